/*
 * Holds a product detail payload and derives display values from it: a media URL, a shortened
 * description, the price to show, promotion and gift flags, and an availability type. Each helper
 * reads the nullable fields directly.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Services.AlSuperConstants
import java.io.Serializable

class ProductDetailResponseDTO: AlSuperConstants, Serializable {
    var categories = arrayListOf<CategoryProductDTO>()
    var code: String? = null
    var codeType: String? = null
    var description: String? = null
    var discountedPrice: DiscountedPriceDTO? = null
    var images: ArrayList<ImagesDTO>? = null
    var longDescription: String? = null
    var model: String? = null

    var name: String? = null
    var price: PriceDTO? = null

    var scheduledBuyPrice: SheduledBuyPriceDTO? = null
    var stock: StockDTO? = null

    // Rebuilds the media URL from the fifth path segment of the first image URL
     fun getFirstImageURL(): String {
        val urlImage = images?.first()?.url?.split("/".toRegex())
        return "https://api2.store.example/v1//medias/" + urlImage?.get(4)
    }
     fun getShortDescription(): String {
        // The end index below simplifies to 300, so longer text is cut to exactly 300 characters;
        // a null description becomes the text "null".
        return if (description.toString().length > 300) {
            description.toString().substring(
                0,
                description.toString().length - (300 - description.toString().length) * -1
            )
        } else {
            description.toString()
        }
    }

    fun getPriceProduct(): String {
        return if (this.discountedPrice?.formattedValue == null) {
            this.price?.formattedValue.toString()
        } else {
            this.discountedPrice?.formattedValue.toString()
        }
    }
    fun havePromotion(): Boolean{
        return this.discountedPrice?.formattedValue?.isNullOrEmpty() == false && this.discountedPrice?.formattedValue != this.price?.formattedValue
    }
    fun isGift(): Boolean {
        // Price and its value must both be set, or the !! throws.
        return this.price?.value!! <= 0f
    }

    fun getAvailableType(): ProductAvailableType{
        val stock = this.stock ?: return ProductAvailableType.NOTAVAILABLE
        val codeTypeF = this.codeType ?: return ProductAvailableType.NOTAVAILABLE
        return when(codeTypeF){
            "01","16","30"-> if(stock.isOutOfStock()) ProductAvailableType.PICKUP else ProductAvailableType.DELIVERY
            else -> ProductAvailableType.DELIVERY

        }
    }

}
