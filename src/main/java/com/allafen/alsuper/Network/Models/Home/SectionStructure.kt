/*
 * Describes one home-screen section: a TYPE_SECTION tag, a carousel id, a title, an optional
 * product list, banner slides and two flags. The constructor assigns all seven arguments, so the
 * false default on recomendations is always overwritten.
 */
package com.allafen.alsuper.Network.Models.Home

import com.afdhal_fa.imageslider.model.SlideUIModel
import com.allafen.alsuper.Modules.Home.View.TYPE_SECTION
import com.allafen.alsuper.Network.Models.Products.ProductModel

class SectionStructure {

    var tagSection: TYPE_SECTION
    var carrouselId: String
    var sectionTitle: String
    var containerList: ArrayList<ProductModel>?
    var arrayListBanners: ArrayList<SlideUIModel>
    var isSeeMore: Boolean

    var recomendations : Boolean = false

    constructor(tagSection: TYPE_SECTION, carrouselId: String, sectionTitle: String, containerList: ArrayList<ProductModel>?,arrayListBanners: ArrayList<SlideUIModel>, recomendations: Boolean, isSeeMore:Boolean) : super() {
        this.recomendations = recomendations
        this.tagSection = tagSection
        this.carrouselId = carrouselId
        this.sectionTitle = sectionTitle
        this.containerList = containerList
        this.arrayListBanners = arrayListBanners
        this.isSeeMore = isSeeMore
    }
}
