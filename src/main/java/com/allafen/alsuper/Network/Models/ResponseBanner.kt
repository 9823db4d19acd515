/*
 * Response body that lists BannerModel entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Banner.BannerModel

class ResponseBanner {
    var data : ArrayList<BannerModel> = ArrayList()
}
