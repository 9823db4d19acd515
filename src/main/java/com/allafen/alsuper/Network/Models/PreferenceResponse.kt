/*
 * Response body that lists PreferenceModel entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Preferences.PreferenceModel

class PreferenceResponse {
    val data: ArrayList<PreferenceModel> = ArrayList()
}
