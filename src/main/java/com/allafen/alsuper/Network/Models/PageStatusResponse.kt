/*
 * Response body whose data starts as a default PageStatusObj.
 */
package com.allafen.alsuper.Network.Models

class PageStatusResponse {
    var data: PageStatusObj = PageStatusObj()
}
