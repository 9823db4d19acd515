/*
 * Holds the header and footer banner image lists. Each is created empty in the constructor, so
 * both non-null properties are initialized before any caller reads them.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.AlSuperModel

class ImagesHome : AlSuperModel {

    var imagesBannerHeader: ArrayList<ArrayImagesHomeHeader>
    var imagesBannerFooter: ArrayList<ArrayImagesHomeFooter>

    constructor() : super() {
        imagesBannerHeader = ArrayList()
        imagesBannerFooter = ArrayList()
    }

}
