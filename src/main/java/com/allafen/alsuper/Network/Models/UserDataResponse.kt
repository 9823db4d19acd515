/*
 * Wraps a user data response whose data is a list of UserData.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Profile.UserData

class UserDataResponse {
    val data = ArrayList<UserData>()
}
