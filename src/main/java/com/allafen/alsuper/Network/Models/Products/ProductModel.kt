/*
 * Holds one product record. Gson fills it from the JSON keys named in @SerializedName, and fields
 * without that annotation are matched by their own names; the secondary constructor can fill it
 * instead. The helper methods only read these fields to derive display values: image URLs
 * rewritten from imageUrl or built from id, HTML text from characteristics and longDescription, a
 * formatted regular price, and a stock limit in pieces or grams taken from stock, weight and unit.
 */
package com.allafen.alsuper.Network.Models.Products

import android.util.Log
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.google.gson.annotations.SerializedName

open class ProductModel() {
  @SerializedName("item_id")
  var itemId = 0

  @SerializedName("id")
  var id = 0

  @SerializedName("family")
  var family = 0

  @SerializedName("regular_price")
  var regularPrice = 0f

  var restriction: Int? = null

  @SerializedName("price")
  var price = 0f

  @SerializedName("offer_type")
  var offerType: Int? = null

  @SerializedName("smart_offer")
  var smartOffert: String? = null

  @SerializedName("total_price")
  var totalPrice = 0f

  @SerializedName("name")
  var name = ""

  @SerializedName("department")
  var department = ""

  @SerializedName("id_department")
  var idDepartment = 0

  @SerializedName("category_id")
  var categoryId = 0

  @SerializedName("club_price")
  var clubPrice = 0f

  @SerializedName("price_per_pcs")
  var pricePerPcs = 0f

  @SerializedName("short_description")
  var shortDescription = ""

  @SerializedName("description")
  var description = ""

  @SerializedName("nutritional_information")
  var nutritionalInformation = ""

  @SerializedName("brand")
  var brand = ""

  @SerializedName("promotion")
  var promotion = ""

  @SerializedName("characteristics")
  var characteristics = ""

  @SerializedName("attributes")
  var attributes = ""

  @SerializedName("format")
  var format = ""

  @SerializedName("status")
  var status = ""

  @SerializedName("image_url")
  var imageUrl = ""

  @SerializedName("packing")
  var packing = ""

  @SerializedName("order")
  var order = ""

  @SerializedName("equivalence")
  var equivalence = ""

  /**
   * Defaults to one unit, so a product never given a quantity counts as 1.
   */
  var quantity = 1f

  @SerializedName("share_url")
  var shareUrl = ""

  @SerializedName("stock")
  var stock = 0

  @SerializedName("apply_madurity")
  var applyMadurity = false

  @SerializedName("apply_grammage")
  var applyGrammage = false

  @SerializedName("apply_slice")
  var applySlice = false

  @SerializedName("apply_cut")
  var applyCut = false

  @SerializedName("madurity")
  var madurity: Array<String>? = null

  @SerializedName("slice")
  var slice: Array<String>? = null

  @SerializedName("cut")
  var cut: Array<String>? = null

  @SerializedName("grammage")
  var grammage = false

  @SerializedName("long_description")
  var longDescription: String? = null

  var itemsCommentsQuantity: ItemsCommentsQuantity? = null

  //Banderas de Cart
  var isCart = false

  @SerializedName("unit_equivalence")
  var unitEquivalence = 0f

  @SerializedName("unit")
  var unit: String? = null

  @SerializedName("variant")
  var variant: String? = null

  @SerializedName("weight")
  var weight: String? = null

  //Favoritos
  var isFavorite = false

  //Listas
  var isList = false

  /**
   * Runs the empty primary constructor first, then overwrites each field it receives; itemId,
   * restriction, offerType, smartOffert, totalPrice, shareUrl and longDescription keep their
   * defaults. The arrays are stored by reference.
   */
  constructor(
    id: Int, name: String, idDepartment: Int, department: String,
    categoryId: Int, family: Int, shortDescription: String, description: String,
    nutritionalInformation: String, brand: String, promotion: String, regularPrice: Float,
    price: Float, clubPrice: Float, pricePerPcs: Float, characteristics: String,
    attributes: String, format: String, stock: Int, status: String,
    imageUrl: String, packing: String, order: String, applyMadurity: Boolean,
    applyGrammage: Boolean, applySlice: Boolean, applyCut: Boolean,
    madurity: Array<String>?, slice: Array<String>?, cut: Array<String>?, grammage: Boolean,
    equivalence: String, itemsCommentsQuantity: ItemsCommentsQuantity?, isCart: Boolean,
    quantity: Float, unitEquivalence: Float, unit: String,
    variant: String, weight: String, isFavorite: Boolean, isList: Boolean
  ) : this() {
    this.id = id
    this.name = name
    this.idDepartment = idDepartment
    this.department = department
    this.categoryId = categoryId
    this.family = family
    this.shortDescription = shortDescription
    this.description = description
    this.nutritionalInformation = nutritionalInformation
    this.brand = brand
    this.promotion = promotion
    this.regularPrice = regularPrice
    this.price = price
    this.clubPrice = clubPrice
    this.pricePerPcs = pricePerPcs
    this.characteristics = characteristics
    this.attributes = attributes
    this.format = format
    this.stock = stock
    this.status = status
    this.imageUrl = imageUrl
    this.packing = packing
    this.order = order
    this.applyMadurity = applyMadurity
    this.applyGrammage = applyGrammage
    this.applySlice = applySlice
    this.applyCut = applyCut
    this.madurity = madurity
    this.slice = slice
    this.cut = cut
    this.grammage = grammage
    this.equivalence = equivalence
    this.itemsCommentsQuantity = itemsCommentsQuantity
    this.isCart = isCart
    this.quantity = quantity
    this.unitEquivalence = unitEquivalence
    this.unit = unit
    this.variant = variant
    this.weight = weight
    this.isFavorite = isFavorite
    this.isList = isList
  }

  fun getImagePdp(): String {
    val urlpdp = imageUrl.split(".png")
    Log.d("redimension->", "${urlpdp[0]}_c.png")
    return "${urlpdp[0].replace("https", "http")}_p.png"
  }

  fun getImageCard(): String {
    id
    imageUrl.split(".png").also {
      Log.d("redimension->", "${it[0]}_c.png")
      return "${it[0].replace("https", "http")}_c.png"
    }
  }

  /**
   * Applies the "_c.png" rewrite only when regularPrice is nonzero; with regularPrice 0 the stored
   * imageUrl is returned unchanged.
   */
  fun getImageCardOfer(): String = if (regularPrice != 0f) {id
    imageUrl.split(".png").let {
      Log.d("redimension->", "${it[0]}_c.png")
      "${it[0].replace("https", "http")}_c.png"
    }
  }else imageUrl

  fun getImage130(): String {
    return imageUrl
  }

  /**
   * Builds the URL from id and ignores imageUrl, so id 42 gives ".../42_400.webp".
   */
  fun getImage350(): String {
    return "https://images.example/${id}_400.webp"
  }

  fun getImage400(): String {
    return "https://images.example/${id}_400.webp"
  }

  fun getCurrentCharacteristics(): String {
    // Parentheses are removed, and each "+" starts a bulleted line, so "(a+b)" becomes
    // "&#8226a<br/> &#8226b".
    characteristics.replace("[()]".toRegex(), "").let {
      // Gives "NA" when nothing is left after removing parentheses and plus signs, so "(+)" also
      // yields "NA".
      return if (isEmptyCharacteristics()) "NA"
      // Cada "+" se convierte en un salto de linea con bullet
      else "&#8226${it.replace("+", "<br/> &#8226").trim()}"

    }
  }

  /**
   * Each newline becomes "<br/>"; a null description gives "NA", while an empty one stays empty.
   */
  fun getCurentLongDescription(): String {
    return longDescription?.replace("\n", "<br/>") ?: "NA"
  }

  /**
   * Visible whenever characteristics has real content; otherwise only when longDescription is
   * non-empty.
   */
  fun isVisibleDescription(): Boolean {
    return if (isEmptyCharacteristics()) {
      longDescription != null && longDescription?.isNotEmpty() == true
    } else {
      true
    }
  }

  /**
   * True for an empty string or one made only of '(', ')' and '+'.
   */
  private fun isEmptyCharacteristics(): Boolean {
    characteristics.replace("[()+]".toRegex(), "").let {
      return it.isEmpty()
    }
  }

  fun getRegularPrice_2(): String {
    // Formatting of regularPrice is left entirely to Methods.getCurrencyFormat.
    return Methods.getCurrencyFormat(regularPrice)
  }

  fun getStockEquivalence(isGrammage: Boolean): Int {
    // This branch runs before the other unit checks, so a weighed request converts whatever the
    // unit, except a bulk product with weight 0, which keeps the special rule below.
    if (isGrammage) {
      // Unit is compared case-insensitively. toFloat throws NumberFormatException on non-numeric
      // weight text, and a null weight never matches 0f.
      if (unit?.lowercase() == "granel" && weight?.toFloat() == 0f) {
        return 2100000000
      }
      // Weight is in kilograms and is converted to whole grams before multiplying: stock 3, weight
      // "0.5" gives 3 * 500 = 1500. Fractions of a gram are truncated, and the Int product wraps
      // if it exceeds the Int range.
      return stock * ((weight?.toFloat() ?: 0f) * 1000f).toInt()
    }
    // A piece product with a weight set is counted in plain units.
    if (!isGrammage && (weight?.isNotEmpty() == true)) {
      when (unit?.lowercase()) {
        "pza" -> { // pieza
          return stock
        }
      }
    }
    // Without a weight there is nothing to convert, so raw stock is returned.
    if (weight.isNullOrEmpty()) {
      return stock
    } else {
      when (unit?.lowercase()) {
        "granel" -> {// granel
          if (weight?.toFloat() == 0f) { // regla especial si un producto es a granel y tiene un peso en 0 entonces nunca se podra acabar el producto simulando un producto de peso infinito
            return 2100000000
          }
          // Same kilogram-to-gram conversion as the weighed branch, e.g. stock 2, weight "1.2"
          // gives 2 * 1200 = 2400.
          return stock * ((weight?.toFloat() ?: 0f) * 1000f).toInt()
        }
      }
    }
    // Reached for any other unit when a weight is present, so those products count in plain stock
    // units.
    return stock
  }
}
