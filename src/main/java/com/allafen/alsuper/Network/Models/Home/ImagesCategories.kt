/*
 * Holds two image lists, one for categories and one for category detail. Both are created empty in
 * the constructor, so these non-null properties start as empty lists rather than unset.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.AlSuperModel

class ImagesCategories : AlSuperModel{

    var imagesCategory: ArrayList<ArrayImagesCategories>
    var detailCategoryImages: ArrayList<ArrayImagesCategories>

    constructor() : super() {
        imagesCategory = ArrayList()
        detailCategoryImages = ArrayList()
    }

}
