/*
 * Callbacks through which ReFreshTokenPresenter reports results: a possibly null Auth list, a
 * plain message used for both errors and access validation, and the page status.
 */
package com.allafen.alsuper.Modules.Home.Presenter

import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.PageStatusResponse

interface RefreshTokenInterface {
    fun refreshTokenResponse(refreshToken: ArrayList<Auth>?)
    fun refreshTokenMessageResponse(refreshToken: String)
    fun pageStatusResponse(pageResponse: PageStatusResponse)
}
