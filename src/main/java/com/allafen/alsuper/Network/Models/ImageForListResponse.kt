/*
 * Response body whose data starts as an empty ImageForListObj.
 */
package com.allafen.alsuper.Network.Models

class ImageForListResponse {
    val data: ImageForListObj = ImageForListObj()
}
