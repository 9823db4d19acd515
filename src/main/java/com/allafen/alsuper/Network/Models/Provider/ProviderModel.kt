/*
 * Groups a provider's banners, supplier, subcategory carousels and mini banners; any of them may
 * be null.
 */
package com.allafen.alsuper.Network.Models.Provider

import com.allafen.alsuper.Network.Models.Banner.BannerModel

class ProviderModel {

    var banners: ArrayList<BannerModel>? = null

    var supplier: SupplierObj? = null

    var subcategories: ArrayList<SubcategoriesObj>? = null

    var miniBanners: ArrayList<MiniBannerObj>? = null

}
