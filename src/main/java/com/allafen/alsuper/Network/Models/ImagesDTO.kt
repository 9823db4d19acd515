/*
 * Image metadata with a derived media URL and a flag that marks gallery images.
 */
package com.allafen.alsuper.Network.Models

import java.io.Serializable

class ImagesDTO :Serializable{
    val URL : String
        get() {
            // Uses the fifth slash-separated segment of url: "/a/b/c/id" splits into "", a, b, c
            // and id, which gives id. A null url puts the text null into the result.
            val urlArr = url?.split("/")
            return "https://api2.alsuper.com/v1//medias/${urlArr?.get(4)}"
        }
    var altText : String?=null
    var format : String?=null
    var imageType : String?=null
    var url : String?=null

    val imagesFinal : Boolean
        get() {
            // True only when url is non-null and contains the marker text, and imageType is
            // exactly GALLERY.
            return (url!=null && url!!.contains("515ftw") && imageType!=null && imageType.equals("GALLERY"))
        }
}
