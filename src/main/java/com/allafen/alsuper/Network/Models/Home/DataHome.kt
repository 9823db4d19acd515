/*
 * Holds the home screen payload: four carousels stored under hyphenated JSON keys, header and
 * promo banner lists, shopping lists and departments. All fields are nullable, so any key missing
 * from the JSON leaves its property null.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.google.gson.annotations.SerializedName

class DataHome {

    /**
     * The hyphen in carrousels-1 cannot appear in a Kotlin name, so SerializedName maps that key
     * to carrousels1. Keys 2 to 4 follow the same pattern.
     */
    @SerializedName("carrousels-1")
    var carrousels1: Carrousels? = null
        private set

    @SerializedName("carrousels-2")
    var carrousels2: Carrousels? = null
        get
        private set

    @SerializedName("carrousels-3")
    var carrousels3: Carrousels? = null
        private set

    @SerializedName("carrousels-4")
    var carrousels4: Carrousels? = null
        private set

    @SerializedName("banners_home_mobile")
    var bannersHomeMobile: ArrayList<BannerModel>? = null
       private set

    @SerializedName("banners_promo_mobile")
    var bannersPromoMobile: ArrayList<BannerModel>? = null
        get
        private set

    @SerializedName("als_list")
    var alsList: ArrayList<ListAlsuperModel>? = null
        get
        private set

    var departments: ArrayList<DepartureModel>? = null
        get
        private set
}
