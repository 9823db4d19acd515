/*
 * Social login payload with a message that defaults to empty and an optional UserData.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Profile.UserData

class LoginSocial{
    val message: String = ""
    val user_data: UserData? = null

}
