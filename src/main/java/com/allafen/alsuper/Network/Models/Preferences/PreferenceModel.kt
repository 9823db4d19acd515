/*
 * Holds a user's preference flags, ids and extra text for Gson, where each SerializedName gives
 * the snake_case JSON key a property is read from and written to.
 */
package com.allafen.alsuper.Network.Models.Preferences

import com.google.gson.annotations.SerializedName

class PreferenceModel {
    /**
     * Flags default to false and strings to empty, so keys missing from the JSON keep these values
     * when Gson builds the object through the no-argument constructor.
     */
    @SerializedName("change_products")
    var changeProducts = false

    @SerializedName("delivery_without_bags")
    var deliveryWithoutBags = false

    @SerializedName("disability_physical_mental")
    var disabilityPhysicalMental = false

    @SerializedName("receive_messages_calls")
    var receiveMessagesCalls = false

    @SerializedName("preferences_id")
    var preferencesId: kotlin.String = ""

    @SerializedName("user_id")
    var userId: kotlin.String = ""

    @SerializedName("extra_info")
    var extraInfo: kotlin.String = ""

}
