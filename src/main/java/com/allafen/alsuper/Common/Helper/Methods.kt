/*
 * Stateless helpers for the app's screens. They format prices, quantities, hours, card numbers and
 * localized messages into display strings, build ProductModel, CarrouselModel and CartModel
 * objects from network models, and check whether points can be redeemed. A product's unit,
 * compared against the GRANEL, GRAMMAGE, PZA and CUARTO_PULGADA constants inherited from
 * AlSuperConstants, decides whether a quantity is scaled by 1000, multiplied by a weight or left
 * as is, and which equivalence string goes into the CartModel. Several builders repeat one
 * favorites pass that sets isFavorite by matching product ids to the numeric sku of favorites
 * items, mutating the objects passed in. The object keeps no state of its own; only the cart and
 * points helpers touch analytics, preferences or the log.
 */
package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.getDateAfterTomorrow
import com.allafen.alsuper.Common.Extension.getDateNow
import com.allafen.alsuper.Common.Extension.getDateTomorrow
import com.allafen.alsuper.Common.Extension.isDateAvailable
import com.allafen.alsuper.Common.Extension.lastDayMonthCurrent
import com.allafen.alsuper.Common.Extension.lastDayMonthNext
import com.allafen.alsuper.Common.Extension.monthNumberOfYear
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.Carrousel.CarrouselModel
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Home.SectionStructurePromotions
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdObj
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.gms.maps.model.LatLng
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

object Methods: AlSuperConstants {

    /**
     * Discount percentage of the price against the regular price, rounded up.
     */
    fun getPercentage(price: Float, regularPrice: Float): Int {
        // Worked example: price 66.5 and regularPrice 100 give 100 - 66.5 = 33.5, and ceil makes
        // it 34. When both prices are 0 the division is NaN and the method returns 0.
        return  ceil(100 - (price * 100f / regularPrice)).let { number -> if (!number.isNaN()) number.roundToInt() else 0 }
    }

    fun getCurrencySmartOfferFormat(format: String,smartOffer:String,restriction:Int): String {
        val smartOfferFormat = if (smartOffer.isEmpty()) 0.0f else {
            smartOffer.toFloat() * restriction
        }
        val umSmartOffer = "$restriction${format.lowercase(Locale.getDefault()).replaceFirstChar { umSmartOff ->
            umSmartOff.titlecase()
        }} x ${getCurrencyFormat(smartOfferFormat)}"
        // Only this string is returned, as "Max. " plus restriction plus the PZ constant if format
        // contains "PZ", otherwise the KG constant, lower-cased and then title-cased. A non-empty
        // smartOffer that is not a number makes toFloat throw before this line is reached.
        return "Max. $restriction${ when {
            format.contains("PZ") -> { PZ } format.contains("KG") -> { KG } else ->{ KG}
        }.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase() }}"
    }
    fun getCurrencyFormat(value : Float): String{
        // The pattern gives a literal "$" prefix, grouping every three digits and exactly two
        // decimals, so 1234.5 prints as "$1,234.50". The separator characters follow the default
        // locale.
        val formatter = DecimalFormat("$###,##0.00")
        return formatter.format(value)
    }
    fun getFormatMinutes(
        contex: Context,
        minutes: Int
    ):String {
        return String.format( contex.getString(R.string.minutes_delivery), minutes)
    }
    fun getCardClubFormat(cardNumber:String?):String?{
        // The regex matches each run of four characters that is not at the end of the string, and
        // appends a space after it. For example, "1234567890123456" becomes "1234 5678 9012 3456".
        // A null card number returns null.
        return cardNumber?.replace(".{4}(?!$)".toRegex(), "$0" + ' ')
    }
    // FORMAT DA HOUR FULLFILL 9 -> 09
    fun getFormatHour(value: Int): String {
        // Only 1 to 9 get the leading zero: 0 stays "0", and 10 or more are returned unchanged.
        if (value in 1..9){
           return  "0$value"
        }
        return  "$value"
    }
    // "am" when the text contains it, otherwise "pm"
    fun getContainsFormatHour(valueSearch: String): String {
        // The check is case-sensitive, so "AM" returns "pm".
        if (valueSearch.contains("am")){
            return  "am"
        }
        return  "pm"
    }


    //FORMAT ROUND FLOAT
    fun getRoundFloat(value: Float): String{
        // Rounds up before converting: 2.1 gives "3", and -2.5 gives "-2".
        return Math.ceil(value.toDouble()).roundToInt().toString()
    }

    //FORMAT AMMOUNT PRODUCT MINUS
    fun getCurrencyFormatAmmountMin(
        contex: Context,
        value: Float) : String {
        return String.format( contex.getString(R.string.ammount_total), value)
    }
    //FORMAT AMMOUNT PRODUCT  CAR
    fun getCurrencyFormatAmmountCar(
        contex: Context,
        value: Float) : String{
        return String.format( contex.getString(R.string.update_total_car), value)
    }
    //Format Points Club Alsuper
    fun getFormatPointsClubAlsuper(contex: Context, value: String): String{
        return String.format(value+" "+contex.getString(R.string.total_points)+" ")
    }
    //FORMAT AMMOUNT PRODUCT  TOTAL PRODUCT SUBMENU
    fun getCurrencyFormatTotalProducts(contex: Context,value: Int) : String{
        // Uses the same resource as getCurrencyFormatTotalProductsInt, so both methods return the
        // same text for the same value.
        return String.format( contex.getString(R.string.total_products_int), value)
    }

    //FORMAT AMMOUNT PRODUCT  TOTAL PRODUCT SUBMENU INT
    fun getCurrencyFormatTotalProductsInt(contex: Context,value: Int) : String{
        return String.format( contex.getString(R.string.total_products_int), value)
    }

    //FORMAT SCHEDULED DATE
    fun getCurrencyDateScheduled(contex: Context,value: String): String{
        return String.format( contex.getString(R.string.schudel_date), value)
    }

    //FORMAT TIME PICKUP
    fun getFormatSelectTimePickup(
        contex: Context,
        value: String): String{
        return String.format( contex.getString(R.string.msj_timpe_pickup), value)
    }


    fun calculeTotal(quantity : Float?, price : Float): String {
        // A null quantity counts as one unit: (null, 12.5) gives "$12.50".
        return getCurrencyFormat(price.times(quantity ?: 1.0f))
    }

    fun getCurrencyFormantInt(value: Float?): String {
        // toInt truncates toward zero (3.9 gives "3"), and a null value yields the text "null".
        return value?.toInt().toString()
    }

    fun getFormatProductTypeOrder(unit: String, quantity: Float, weight: Float, context:Context): String {
        var udm: String
        var quantityAux: Float
        // This first pass chooses the unit label and a gram-scaled quantity: GRAMMAGE is compared
        // as written and GRANEL after lower-casing. Both multiply by 1000 and use the gram label;
        // every other unit keeps the quantity and uses the piece label.
        when {
            unit == GRAMMAGE -> {
                quantityAux = (quantity*1000f)
                udm = context.getString(R.string.udm_gr)
            }
            unit.lowercase(Locale.getDefault()) == GRANEL -> {
                quantityAux = (quantity*1000f)
                udm = context.getString(R.string.udm_gr)
            }
            else -> {
                udm = context.getString(R.string.udm_pz)
                quantityAux = quantity
            }
        }
        var quantityFinal = quantity
        // This second pass compares the upper-cased unit to each constant and decides the number
        // that is shown. For PZA, a positive weight divides the quantity: 2 with weight 0.5 gives
        // 4. A zero weight keeps the raw quantity, and units that match nothing fall back to
        // quantityAux.
        when (unit.uppercase(Locale.getDefault())) {
            GRANEL.uppercase(Locale.getDefault()) -> {
                quantityFinal = (quantity*1000f)
            }
            CUARTO_PULGADA.uppercase(Locale.getDefault()) -> {
                quantityFinal = quantity
            }
            GRAMMAGE -> {
                quantityFinal = (quantity*1000f)
            }
            else -> {
                if (unit.equals(PZA, true)) {
                    if (weight > 0.0) {
                        quantityFinal = (quantity/weight)
                    }
                } else {
                    quantityFinal = quantityAux
                }
            }
        }
        // The result is rounded to the nearest whole number, so 0.2504 of GRANEL gives 250.4 and
        // then "250" with the gram label.
        return "${quantityFinal.roundToInt()} $udm"
    }

    fun getTotalProductsFormat( text : String, total : String) : String {
        // The total comes first: ("items", "5") gives "5 items".
        return java.lang.String.format( "%s %s", total, text)
    }

    fun strSplit(split: String, value: String): List<String> {
        // The delimiter is matched literally, not as a regex, and an empty value returns a list
        // with one empty string.
        return value.split(split)
    }

    fun getCurrencyFormatTypeCard(brand: String): String {
        return java.lang.String.format( "%s", brand)
    }

    fun getCurrencyFormatMaskLastFourCard( lastFourt : String) : String {
        return String.format( "**%s", lastFourt)
    }

    fun formatMaskLasFourClubAlsuper( value: String) : String {
        // max keeps the index at 0 or above, so a value shorter than four characters is shown
        // whole: "12" gives "****12".
        val sub = value.substring(max(0, value.length - 4))
        return  java.lang.String.format( "****%s", sub)
    }
    fun formatCurrenDateCardAlsuper( contex: Context,value : String) : String {
        return  java.lang.String.format(contex.getString(R.string.expired_club_alsuper), value)
    }

    fun formatNameAccount( contex: Context,value : String) : String {
        return  java.lang.String.format(contex.getString(R.string.name_account), value)
    }

    fun getCurrencyFormatMaskCardNumber( lastFourt : String?) :String {
        // A null lastFourt is printed by %s as "null".
        return String.format( "**** **** ****%s", lastFourt)
    }

    fun getCurrencyFormatAddress( addres : String, number : String) : String {
        return String.format( "%s %s", addres, number)
    }
     fun getFormatString( contex: Context,copy:Int, value : String) : String {
        return String.format( contex.getString(copy), value)
    }

    fun getFormatMakeOrdenButton(
        contex: Context,
        value : String) : String {
        // The resource text and value are joined with four spaces before formatting.
        return String.format( contex.getString(R.string.make_order)+"    "+value)
    }
    fun getFormatOrderReceiver(
        contex: Context,
        value : String) : String {
        return String.format( contex.getString(R.string.msj_order_reciver), value)
    }

    fun getFormatOrderGoingToBranch(
        contex: Context,
        value : String) : String {
        return String.format( contex.getString(R.string.msj_order_reciver_title), value)
    }
    fun deliveringtFormat(contex: Context, value : String) : String {
        return String.format( contex.getString(R.string.msj_order_delivering), value)
    }

    fun getFormatWeigthDescription(weigth:String): String{
        // Example: "250" gives "1 pza = 250 gr".
        return String.format("1 pza = "+weigth+" gr")
    }
    fun getFormatRateNameService(contex: Context,value: String):String{
        return String.format(contex.resources.getString(R.string.rate_name_shopper)+" "+value)
    }
    fun strToLatLng(strLatLng: String): LatLng {
        // Expects "lat,lng", for example "25.5,-103.4". A string without a comma throws an index
        // error, and a part that is not a number throws NumberFormatException.
        val strLatLngArray = strLatLng.split((",").toRegex()).toTypedArray()
        return LatLng(strLatLngArray[0].toDouble(), strLatLngArray[1].toDouble())
    }
    fun convertToKm(value: Float): String {
        val kmValue = value.div(1000.0)
        if (kmValue > 0) {
            // Example: 2500 gives kmValue 2.5 and "2.5 Km ", with the decimal separator of the
            // default locale.
            return String.format("%.1f Km ",kmValue)
        }
        // Reached when value is 0 or negative: 0 gives "0.000000 m ".
        return String.format("%f m ", value.div(1000.0))
    }
    fun parseHourShippingAvailability(hour: String?): String {

        var AVAILBILTY_HOUR = ""
        // A range such as "9_14" gives "09:00 hrs - 14:00 hrs". A single hour such as "8" gives
        // "08:00 hrs". A null hour takes the else branch and gives "0:00 hrs". A part that is not
        // an integer throws NumberFormatException.
        if ((hour?.split("_")?.size ?: 0) > 1) {

            val initTime: String? = hour?.split("_")?.get(0)
            val finishTime: String? = hour?.split("_")?.get(1)

            AVAILBILTY_HOUR = "${getFormatHour(initTime?.toInt() ?: 0)}:00 hrs - ${getFormatHour(finishTime?.toInt() ?: 0)}:00 hrs"

            return AVAILBILTY_HOUR
        } else {
            AVAILBILTY_HOUR = "${getFormatHour(hour?.toInt() ?: 0)}:00 hrs"

            return  AVAILBILTY_HOUR
        }
    }
    fun parseHourPickupAvailability(hour: String?): String {

        var AVAILBILTY_HOUR = ""
        if ((hour?.split("_")?.size ?: 0) > 1) {

            // Commas are stripped before each part is checked, and the split yields at least two
            // parts here, so initTime and finishTime are never null in this branch.
            val initTime: String? = hour?.split("_")?.get(0)?.replace(",","")
            val finishTime: String? = hour?.split("_")?.get(1)?.replace(",","")

            // A part holding ".30" is kept as text instead of being parsed as an hour, so it is
            // not zero-padded.
            if (initTime != null && !initTime.contains(".30")) {
                AVAILBILTY_HOUR = "${getFormatHour(initTime.toInt())}:00 hrs - "
            }else{
                AVAILBILTY_HOUR = "${initTime} hrs - "
            }
            if (finishTime != null && !finishTime.contains(".30")) {
                AVAILBILTY_HOUR = AVAILBILTY_HOUR+"${getFormatHour(finishTime.toInt())}:00 hrs"
            }else{
                AVAILBILTY_HOUR = AVAILBILTY_HOUR+"${finishTime} hrs"
            }

            // Every dot in the assembled text becomes a colon: "9_13.30" gives "09:00 hrs - 13.30
            // hrs" and then "09:00 hrs - 13:30 hrs".
            return AVAILBILTY_HOUR.replace(".",":")
        } else {
            // A value without "_" is used as is: "8.30" gives "8:30 hrs", and null gives "null
            // hrs".
            AVAILBILTY_HOUR = "$hour hrs"
            return AVAILBILTY_HOUR.replace(".",":")
        }
    }
    fun parseStatusAvailability(contex: Context?, status: String): String {
        // The statuses are matched exactly, including case. With a null Context the safe call
        // yields null, and toString turns it into the text "null".
        when (status) {
            "slots not available" -> return contex?.getString(R.string.not_available).toString()
            "avaliable slots" -> return contex?.getString(R.string.available).toString()
            "last slots" -> return contex?.getString(R.string.last_slots).toString()

        }
        // Any status not listed above maps to an empty string.
        return ""
    }
    fun matchFavoitesHome(listFavorites: ListAlsuperModel?, items: ArrayList<ProductModel>): ArrayList<ProductModel> {
        // The list passed in is changed in place and returned. isFavorite is only ever set to
        // true, never cleared, and a null favorites list leaves every item unchanged.
        items.forEach { item_home ->
            var idHome = item_home.id
            listFavorites?.items?.forEach { item_favorite ->
                item_favorite?.items?.forEach { item_items_favorite ->
                    if ((item_items_favorite.sku?.toInt() ?: 0) == idHome){
                        item_home.isFavorite = true
                    }
                }
            }
        }
        return items
    }
    /**
     * Builds the products of a carrousel and marks the favorites.
     */
    fun getDataResponseCarrousel(
        contex: Context,
        itemsResponse: ArrayList<CarrouselModel>?,
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?
    ): ArrayList<ProductModel> {

        val products: ArrayList<ProductModel> = arrayListOf()
        // Each carrousel entry is copied into a new ProductModel by constructor position. Missing
        // ids, prices and stock become 0, missing texts become empty, and missing apply flags
        // become false. The entry's own isFavorite and isList are carried over.
        itemsResponse?.forEach {item_banner->
            val product =ProductModel(item_banner.itemId?:0, item_banner.name?:"",0,"",0,0,item_banner.shortDescription?:"",item_banner.description?: EMPTY,"","","",item_banner.regularPrice?:0f,item_banner.price?:0f,0f,0f,"","", item_banner.format?:"", item_banner.stock?:0,"",item_banner.imageUrl?:"","","",item_banner.applyMadurity?:false,item_banner.applyGrammage?:false,item_banner.applySlice?:false,item_banner.applyCut?:false,item_banner.madurity,item_banner.slice,item_banner.cut,item_banner.grammage?:false,item_banner.equivalence?: "" ,null,false,0f, unitEquivalence = item_banner.unitEquivalence?:0f, unit = item_banner.unit?: EMPTY, variant = item_banner.variant?: EMPTY, weight = item_banner.weight?: EMPTY, isFavorite = item_banner.isFavorite, isList = item_banner.isList)
            products.add(product)
        }
        // The favorites pass runs after all products are built, so it can only turn a copied
        // isFavorite on, never off.
        products.forEach { item_home ->
            var idHome = item_home.id
            listFavorites?.items?.forEach { item_favorite ->
                item_favorite?.items?.forEach { item_items_favorite ->
                    if ((item_items_favorite.sku?.toInt() ?: 0) == idHome){
                        item_home.isFavorite = true
                    }
                }
            }
        }

        return products
    }

    /**
     * Copies the recommended products and marks the favorites.
     */
    fun getDataResponseRecomendationDetail(
        itemsResponse: ArrayList<ProductModel>?,
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?
    ): ArrayList<ProductModel> {
        var products: ArrayList<ProductModel> = arrayListOf()

        // Unlike the carrousel builder, the id, prices, stock and apply flags are passed through
        // without defaults. A null itemsResponse yields an empty list.
        itemsResponse?.forEach {item_recomendation->
            var product =ProductModel(item_recomendation.itemId,item_recomendation.name?:"",0,"",0,0,item_recomendation.shortDescription ?: "",item_recomendation.description?: EMPTY,"","","",item_recomendation.regularPrice,item_recomendation.price,0f,0f,"","",item_recomendation.format?: "",item_recomendation.stock,"",item_recomendation.imageUrl?: "","","",item_recomendation.applyMadurity,
                item_recomendation.applyGrammage,
                item_recomendation.applySlice,
                item_recomendation.applyCut,
                item_recomendation.madurity,
                item_recomendation.slice,
                item_recomendation.cut,
                item_recomendation.grammage,
                item_recomendation.equivalence?: "" ,null,false,0f, unitEquivalence = item_recomendation.unitEquivalence, unit = item_recomendation.unit?: EMPTY, variant = item_recomendation.variant?: EMPTY, weight = item_recomendation.weight?: EMPTY, isFavorite = item_recomendation.isFavorite, isList = item_recomendation.isList)
            products.add(product)
        }
        products.forEach { item_home ->
            var idHome = item_home.id
            listFavorites?.items?.forEach { item_favorite ->
                item_favorite?.items?.forEach { item_items_favorite ->
                    if ((item_items_favorite.sku?.toInt() ?: 0) == idHome){
                        item_home.isFavorite = true
                    }
                }
            }
        }

        return products
    }

    /**
     * Marks the search results that are in the favorites list.
     */
    fun getDataResponseSearchDetail(
        itemList:  ArrayList<ProductModel>,
        listUser:  ArrayList<ListAlsuperModel>,
        listFavorites:  ListAlsuperModel
    ): ArrayList<ProductModel> {
        // Works on the caller's list and returns that same list, with favorites marked.
        itemList.forEach {item_home ->
            var idHome = item_home.id
            listFavorites?.items?.forEach { item_favorite ->
                item_favorite?.items?.forEach { item_items_favorite ->
                    if ((item_items_favorite.sku?.toInt() ?: 0) == idHome){
                        item_home.isFavorite = true
                    }
                }
            }
        }
        return itemList
    }

    /**
     * Marks the product as in a user list and as favorite.
     */
    fun getDataResponseProductDetail(
        item: ProductModel?,
        listUser:  ArrayList<ListAlsuperModel>,
        listFavorites:  ListAlsuperModel
    ): ProductModel? {

        // A product becomes isList when any item of any user list has a matching sku. The
        // favorites list is checked next, on its own.
        listUser.forEach { listAlsuper ->
            listAlsuper.items?.forEach { listItem ->
                listItem?.items?.forEach { listProduct ->
                    if ((listProduct.sku?.toInt() ?: 0) == item?.id){
                        item?.isList = true
                    }
                }
            }
        }

        listFavorites?.items?.forEach { listAlsuper ->
            listAlsuper?.items?.forEach { listItemUser ->
                if ((listItemUser.sku?.toInt() ?: 0) == item?.id){
                    item?.isFavorite = true
                }
            }
        }
        return item
    }

    /**
     * Builds a ProductModel from a cart product.
     */
    fun convertProductsCartModelToProductModel(
        cartModel: ProductsCartModel?
    ): ProductModel {
        // Only the id, name and image are filled in. The name comes from the cart line's
        // description, and all other fields keep the no-argument constructor defaults.
        val model = ProductModel()
        model.id = cartModel?.itemId?: 0
        model.name = cartModel?.description ?: EMPTY
        model.imageUrl = cartModel?.imageUrl?: EMPTY
        return model
    }

    /**
     * Builds a ProductModel from a list item.
     */
    fun convertProductsListlToProductModel(
        list: ListByIdItem
    ): ProductModel {
        val model = ProductModel()
        // The list item's id is converted with toInt; a null id gives 0.
        model.id = list.id?.toInt()?: 0
        model.name = list.description ?: EMPTY
        model.imageUrl = list.imageUrl?: EMPTY
        return model
    }

    /**
     * Builds the carrousel of user lists, favorites and store lists.
     */
    fun getDataListCarrousel(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?,
        listAlsuper: ArrayList<ListAlsuperModel>,
    ): ArrayList<CarrouselModel> {
        var products: ArrayList<CarrouselModel> = arrayListOf()

        // Entries come out in a fixed order: user lists, then one favorites entry, then store
        // lists. The sixth argument tags each group ("USUARIO", "FAVORITOS", "ALSUPER"). Every
        // entry takes variant, weight and unit from listFavorites.
        listUser?.forEach {item_recomendation->
            var product =CarrouselModel(item_recomendation.listId.toString(),item_recomendation.name?:EMPTY,item_recomendation.listId?:0,item_recomendation.name?:EMPTY,item_recomendation.description?: EMPTY,"USUARIO",0f,0f,"",item_recomendation.picture ?: EMPTY,0f,false,false,false,false,false,null,null,null,"", stock = 0, isFavorite = false, variant = listFavorites?.variant ?: EMPTY, weight = listFavorites?.weight ?: EMPTY, unit = listFavorites?.unit ?: EMPTY, isList = false)
            products.add(product)
        }
        // The favorites entry is added even when listFavorites is null. In that case its first
        // argument is the text "null", its id is 0 and its texts are empty.
        var product = CarrouselModel(listFavorites?.listId.toString(),listFavorites?.name?:EMPTY,listFavorites?.listId?:0,listFavorites?.name?:EMPTY,listFavorites?.description?: EMPTY,"FAVORITOS",0f,0f,"",listFavorites?.picture?: EMPTY,0f,false,false,false,false,false,null,null,null,"", stock = 0, isFavorite = false, variant = listFavorites?.variant ?: EMPTY, weight = listFavorites?.weight ?: EMPTY, unit = listFavorites?.unit ?: EMPTY, isList = false)
        products.add(product)
        listAlsuper.forEach { item_recomendation ->
            var product =CarrouselModel(item_recomendation.listId.toString(),item_recomendation.name?:EMPTY,item_recomendation.listId?:0,item_recomendation.description?:EMPTY,item_recomendation.description?: EMPTY ,"ALSUPER",0f,0f,"",item_recomendation.picture?: EMPTY,0f,false,false,false,false,false,null,null,null,"", stock = 0, isFavorite = false, variant = listFavorites?.variant ?: EMPTY, weight = listFavorites?.weight ?: EMPTY, unit = listFavorites?.unit ?: EMPTY, isList = false)
            products.add(product)
        }
        return products
    }
    /**
     * Builds the recommendation and banner sections, marking the favorites.
     */
    fun getDataResponseBeforeContinue(
        responseListBanner: ArrayList<BannerModel>,
        responseListUser: ArrayList<ListAlsuperModel>,
        responseListFavoritos: ListAlsuperModel,
        recomendationMessage: RecomendationMessage
    ):  ArrayList<SectionStructurePromotions> {

        val promotions : ArrayList<SectionStructurePromotions> = arrayListOf()
        // Recommendation items are marked in place before being wrapped, so the section shares the
        // same objects.
        recomendationMessage.items?.forEach { item_banner_home ->
            var idHome = item_banner_home.id
            responseListFavoritos.items?.forEach { item_favorite ->
                item_favorite?.items?.forEach { item_items_favorite ->
                    if ((item_items_favorite.sku?.toInt() ?: 0) == idHome){
                        item_banner_home.isFavorite = true
                    }
                }
            }
        }
        // The recommendation section goes first, with an empty route and true as its third
        // argument. It is added only when its items list is non-null.
        recomendationMessage.items?.let {
            val sectionPromo = SectionStructurePromotions( recomendationMessage.name ?: EMPTY,"", true, it)
            promotions.add(sectionPromo)
        }
        // Favorites are marked in every banner's items, including inactive banners, but only
        // active banners become sections, kept in input order with their route as text.
        responseListBanner.forEach { item_banner ->
            item_banner.items.forEach { item_recomendation ->
                responseListFavoritos.items?.forEach { item_favorite ->
                    item_favorite?.items?.forEach { item_items_favorite ->
                        if ((item_items_favorite.sku?.toInt() ?: 0) == item_recomendation.id){
                            item_recomendation.isFavorite = true
                        }
                    }
                }
            }
            if (item_banner.active) {
                val sectionPromo = SectionStructurePromotions( item_banner.name ?: EMPTY,item_banner.route.toString(), false, item_banner.items)
                promotions.add(sectionPromo)
            }
        }
        return promotions
    }

    fun getDataResponseList(productData: ListByIdItem): ProductModel {
        // Only id, name, quantity, variant, weight, unit and stock are copied. The id and stock go
        // through toInt and the quantity through toFloat, with 0 for missing values.
        val product = ProductModel()
        product.id = productData.id?.toInt()?: 0
        product.name = productData.description ?: EMPTY
        product.quantity = productData.quantity?.toFloat() ?: 0f
        product.variant = productData.variant
        product.weight = productData.weight
        product.unit = productData.unit
        product.stock = productData.stock?.toInt()?: 0
        return product
    }

    fun getIdsFromList(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?
    ): ArrayList<Int> {
    var listIds = ArrayList<Int>()
        // The favorites id, when present, comes first, followed by user list ids in order. Null
        // ids are skipped and duplicates are kept.
        listFavorites?.listId?.let{
            listIds.add(it)
        }

        listUser?.forEach { listAux ->
            listAux.listId?.let{
                listIds.add(it)
            }
        }
        return listIds
    }

    fun getIdsFromMyList( listUser: ArrayList<ListAlsuperModel>): ArrayList<Int> {
        var listIds = ArrayList<Int>()
        listUser.forEach { listAux ->
            listAux.listId?.let{
                listIds.add(it)
            }
        }
        return listIds
    }
    fun getIdsFromListFav(
        listFavorites: ListAlsuperModel
    ): ArrayList<Int> {
        var listIds = ArrayList<Int>()
        // Returns a list with zero or one id.
        listFavorites.listId?.let{
            listIds.add(it)
        }
        return listIds
    }
    fun getFormatOrder(
        folio: Int, statusDescip: String
    ): String {
        // Example: (1024, "Ready") gives "#1024 Ready".
        return "#$folio $statusDescip"
    }
    fun getFormatOrderTraking(
        contex: Context,value: Int
    ): String {
        return String.format( contex.getString(R.string.order_dolio), value)
    }

    fun getCalculateCut(selecteditem: String, weight: Float, totalPrice: Float,quantity: Int,isGrammage: Boolean): Float {

        // With grammage the price is taken per thousand units of quantity: 80 and 250 give 0.08 ×
        // 250 = 20.
        if (isGrammage) {
            return (totalPrice/1000.0f) * quantity
        } else {
           // The weight factor equals the cut thickness in quarter inches, from 1/4" = 1 up to 2"
           // = 8. For example "1/2\"", weight 0.25, price 100 and quantity 2 give 0.25 × 2 × 100 ×
           // 2 = 100. An unknown label gives 0.
           return when(selecteditem){
                "1\"" -> (weight * 4) * totalPrice * quantity
                "1 1/2\"" -> (weight * 6 ) * totalPrice * quantity
                "3/4\"" -> (weight * 3 ) * totalPrice * quantity
                "2\"" -> (weight * 8 ) * totalPrice * quantity
                "1/4\"" -> (weight * 1 ) * totalPrice * quantity
                "1/2\"" -> (weight * 2 ) * totalPrice * quantity
                else -> 0.0f
            }
        }
    }
    /**
     * quantity and equivalenceAux live outside the loop, and every branch sets them for each
     * product. A weight that is not a number throws
     * NumberFormatException.
     */
    fun gedDataAllAddProductFromList( listProducsAux: ArrayList<ListByIdObj>,branchId: String ): ItemsCart {
        val list: ArrayList<CartModel> = arrayListOf()
        var productAddCar: CartModel
        var quantity = 1.0f
        var equivalenceAux = PZA
        // Every item of every list becomes one CartModel, and nothing is merged; the same sku in
        // two lists yields two lines.
        listProducsAux.forEach { product ->
            product.items?.forEach { products ->
                if(products.unit.isNullOrEmpty()){
                    equivalenceAux= PZA
                    quantity=1.0f
                }else{
                    // unknown units are added as one piece
                    when (products.unit?.lowercase(Locale.getDefault())?.trim()) {
                        GRANEL.lowercase(Locale.getDefault()) -> {
                            equivalenceAux= products.unit!!.trim()
                            // Bulk items are always added with a fixed quantity of 0.05, whatever
                            // the list holds.
                            quantity=1f * 0.05f
                        }
                        GRAMMAGE.lowercase(Locale.getDefault()) -> {
                            equivalenceAux= products.unit!!.trim()
                            // A weight of "0" counts as missing for GRAMMAGE and falls back to 1.
                            if( !products.weight.isNullOrEmpty() && products.weight != "0"){
                                quantity =  1f * (products.weight?:"0").toFloat()
                            }else{
                                quantity=1.0f
                            }
                        }
                        CUARTO_PULGADA.lowercase(Locale.getDefault()) -> {
                            equivalenceAux= products.unit!!.trim()
                            quantity=1.0f
                        }
                        PZA.lowercase(Locale.getDefault()) -> {
                            // For PZA any non-empty weight is used, so "0" gives a quantity of 0.
                            if( !products.weight.isNullOrEmpty()){
                                quantity =  1f * (products.weight?:"0").toFloat()
                            }else{
                                quantity=1.0f
                            }
                            // The trimmed unit keeps its original case as the equivalence, unlike
                            // the lower-cased value used for matching.
                            equivalenceAux= products.unit!!.trim()
                        }
                        else -> {
                            equivalenceAux= PZA
                            quantity=1.0f
                        }
                    }
                }

                // A missing sku becomes item id 0.
                productAddCar = CartModel(products.sku?.toInt() ?: 0, "", "", quantity.toFloat(), branchId, equivalenceAux, "")
                list.add(productAddCar)
            }
        }
        return  ItemsCart(list)
    }
    fun getDataAddProductCar(itemId: Int, quantity: Float, branchId: String, product: ProductModel?, variantDesc: String, isGrammage: Boolean): ItemsCart {
        val list: ArrayList<CartModel> = arrayListOf()
        var amountQuantity = quantity
        var equivalenceAux = EMPTY
        // The add-to-cart analytics event is sent before the quantity is worked out, so it fires
        // even when the unit later resolves to 0. With a null product, the "value" entry holds the
        // text "null".
        val bundle =  Bundle()
        bundle.putString("item_id", itemId.toString())
        bundle.putString("item_name", product?.name)
        bundle.putString("item_category", product?.department)
        bundle.putString("value", product?.price.toString())
        RegisterEvent().registerEvent(EVENT_ADD_TO_CART, product?.name?:"", bundle)
        val unitAux = product?.unit
        // A missing unit sends the quantity unchanged as PZA.
        if(unitAux.isNullOrEmpty()){
            equivalenceAux=PZA
        }else{
            // Each unit maps the entered quantity to the amount sent. GRANEL divides by 1000 (500
            // gives 0.5). GRAMMAGE and non-grammage PZA multiply by the product weight when it is
            // present (3 × "0.25" gives 0.75). With isGrammage, CUARTO_PULGADA and PZA divide by
            // 1000 and send GRAMMAGE. Any other unit sends 0 with an empty equivalence.
            when (unitAux.lowercase(Locale.getDefault()).trim()) {
                GRANEL.lowercase(Locale.getDefault()) -> {
                    equivalenceAux=unitAux.trim()
                    amountQuantity = quantity/1000
                }
                GRAMMAGE.lowercase(Locale.getDefault()) -> {
                    equivalenceAux = unitAux.trim()
                    // A weight of "0" or an empty weight leaves the quantity as entered. A weight
                    // that is not a number throws on toFloat.
                    if (!product?.weight.isNullOrEmpty() && product?.weight != "0"){
                        amountQuantity = product?.weight?.toFloat()!!.times(quantity)
                    }
                }
                CUARTO_PULGADA.lowercase(Locale.getDefault()) -> {
                    if (isGrammage) {
                        amountQuantity = quantity/1000
                        equivalenceAux=GRAMMAGE
                    } else {
                        equivalenceAux= unitAux.trim()
                    }
                }
                PZA.lowercase(Locale.getDefault()) -> {
                    if (isGrammage) {
                        amountQuantity = quantity/1000
                        equivalenceAux=GRAMMAGE
                    } else {
                        if (!product?.weight.isNullOrEmpty()){
                            amountQuantity = product?.weight?.toFloat()!!.times(quantity)
                        }
                        equivalenceAux= unitAux.trim()
                    }
                }
                else -> amountQuantity = 0f
            }
        }
        // variantDesc is passed as both the third and the last CartModel argument.
        list.add(CartModel(itemId, "", variantDesc, amountQuantity, branchId, equivalenceAux, variantDesc))
        return  ItemsCart(list)
    }
    fun updateQuantityProductCar( data: ProductsCartModel, branchId: String): CartModel {
        var amountQuantity = data.quantity
        val variant = data.variant ?: EMPTY
        var equivalenceAux = EMPTY
        val id = data.itemId

        if(data.unit.isNullOrEmpty()){
            equivalenceAux= PZA
        }else {
            // The lower-cased unit is compared with each constant as written. The GRAMMAGE check
            // in the else branch compares the unit in its original case.
            when(data.unit?.lowercase(Locale.getDefault())) {
                GRANEL -> {
                    equivalenceAux=data.unit.toString()
                    amountQuantity /= 1000f
                }
                CUARTO_PULGADA -> {
                    equivalenceAux= data.unit.toString()
                }
                PZA -> {
                    // A whole quantity with no positive weight is sent as is. Otherwise the
                    // quantity is multiplied by the weight: 3 and 0.5 give 1.5, while 1.5 with
                    // weight 0 gives 0.
                    if (!isFloat(data.quantity) && !(data.weight > 0f)){
                        equivalenceAux= data.unit.toString()
                    }else {
                        equivalenceAux= data.unit.toString()
                        amountQuantity = data.quantity * data.weight
                    }
                }
                else -> {
                    if (data.unit == GRAMMAGE) {
                        equivalenceAux=data.unit ?: EMPTY
                        amountQuantity /= 1000
                    } else {
                        // An unmatched unit sends a quantity of 0 with an empty equivalence.
                        amountQuantity=0.0f
                    }
                }
            }
        }

        return  CartModel(id, EMPTY, EMPTY, amountQuantity, branchId, equivalenceAux, variant)
    }

    fun updateQuantityProductCarCarrousel( data: ProductModel, branchId: String): CartModel {
        var amountQuantity = data.quantity
        val variant = data.variant ?: EMPTY
        var equivalenceAux = EMPTY
        val id = data.id

        if(data.unit.isNullOrEmpty()){
            equivalenceAux=PZA
        }else {
            // Same mapping as updateQuantityProductCar, except that PZA never multiplies by
            // weight: GRANEL and GRAMMAGE divide by 1000, and an unknown unit sends 0.
            when(data.unit?.lowercase(Locale.getDefault())) {
                GRANEL -> {
                    equivalenceAux=data.unit.toString()
                    amountQuantity /= 1000f
                }
                CUARTO_PULGADA -> {
                    equivalenceAux=data.unit.toString()
                }
                PZA -> {
                    equivalenceAux=data.unit.toString()
                }
                else -> {
                    if (data.unit == GRAMMAGE) {
                        equivalenceAux=data.unit ?: EMPTY
                        amountQuantity /= 1000
                    } else {
                        amountQuantity=0f
                    }
                }
            }
        }
        return  CartModel(id, EMPTY, EMPTY, amountQuantity, branchId, equivalenceAux, variant)
    }


    fun isAvailableReedmePoints(contex: Context,dayy:String): Boolean{
        // An even month number from monthNumberOfYear selects the last day of the current month as
        // the limit; an odd one selects the last day of the next month.
        val days = if ((DateExtension().monthNumberOfYear(contex)) % 2 == 0) {
            DateExtension().lastDayMonthCurrent()
        } else {
            DateExtension().lastDayMonthNext()
        }
        // The pickup tab header from preferences picks the day to check, with "/" turned into " de
        // ". When the preference is missing, "Hoy" is assumed.
        var day = AlsuperApplication.preferenceHelper?.pickupTabHead?.replace("/"," de ") ?: "Hoy"
        Log.d("fe_pun_va", day)
        var dayServer = ""
        // The checks are case-sensitive, so "Pasado mañana" does not match "Mañana" and reaches
        // the third branch. A header matching none of them leaves dayServer empty.
        if (day.contains("Hoy")){
            dayServer = DateExtension().getDateNow()
        }else if (day.contains("Mañana")){
            dayServer = DateExtension().getDateTomorrow()
        }else if (day.contains("Pasado mañana")) {
            dayServer = DateExtension().getDateAfterTomorrow()
        }
        return  DateExtension().isDateAvailable(dayServer,days)
    }
    fun getCalclateGranel(totalPrice: Float,quantity: Float): Float{
        // Example: 120 and 250 give 0.12 × 250 = 30.
        return (totalPrice/1000.0f) * quantity
    }
    fun isFloat(number: Float) : Boolean{
        // Checks for a fractional part: 2.0 gives false and 2.5 gives true. NaN gives true,
        // because NaN % 1 is NaN.
        return number % 1f != 0f
    }
}
