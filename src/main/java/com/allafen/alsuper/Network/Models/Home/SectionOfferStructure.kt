/*
 * Describes one section of the offers screen: its TypeOffer tag, a carousel id, a title and an
 * optional product list. The constructor copies its four arguments unchanged, and a null list
 * stays null.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Modules.Offers.View.TypeOffer
import com.allafen.alsuper.Network.Models.Products.ProductModel

class SectionOfferStructure {

    var tagSection: TypeOffer
    var carrouselId: String
    var sectionTitle: String
    var containerList: ArrayList<ProductModel>?

    constructor(tagSection: TypeOffer, carrouselId: String, sectionTitle: String, containerList: ArrayList<ProductModel>?) : super() {
        this.tagSection = tagSection
        this.carrouselId = carrouselId
        this.sectionTitle = sectionTitle
        this.containerList = containerList
    }
}
