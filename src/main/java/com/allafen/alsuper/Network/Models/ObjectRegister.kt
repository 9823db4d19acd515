/*
 * Registration result that carries error and message text, both empty by default, plus a list of
 * UserData entries.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Profile.UserData

class ObjectRegister {
    val error: String = ""
    val message: String = ""
    val data: ArrayList<UserData> = ArrayList()

}
