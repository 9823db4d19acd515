/*
 * Response body holding a LoginSocial under data, non-null by default.
 */
package com.allafen.alsuper.Network.Models

class LoginObjResponse{
    val data: LoginSocial = LoginSocial()
}
