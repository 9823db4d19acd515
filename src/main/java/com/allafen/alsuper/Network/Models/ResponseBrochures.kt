/*
 * Response body that lists BrochureModel entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Banner.BrochureModel

class ResponseBrochures {
    val data : ArrayList<BrochureModel> = ArrayList()
}
