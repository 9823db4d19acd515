/*
 * Wraps three AccountManager calls (token refresh, page status and access validation) and passes
 * their results to an optional RefreshTokenInterface listener. refreshToken runs on an IO
 * coroutine and skips guest sessions. Before it notifies the listener, it stores each returned jwt
 * through preferenceHelper. Errors from all three calls go to refreshTokenMessageResponse. With no
 * listener set, results are dropped, but the refreshed jwt is still stored.
 */
package com.allafen.alsuper.Modules.Home.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.ValidateAcces
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReFreshTokenPresenter {

    /**
     * Null when the no-argument constructor is used, and every callback then does nothing.
     */
    var refreshTokenInterface: RefreshTokenInterface? = null


    constructor()

    constructor(refreshTokenInterface: RefreshTokenInterface) : this() {
        this.refreshTokenInterface = refreshTokenInterface
    }

    fun refreshToken(refreshTokenModel: RefreshTokenModel) {

        // A new CoroutineScope is made on each call and nothing holds it, so nothing can cancel
        // the work.
        CoroutineScope(Dispatchers.IO).launch {
            // Guest users have no session token to refresh
            if (AlsuperApplication.preferenceHelper?.isGuess != true) {
                AccountManager.refreshToken(refreshTokenModel,{ refreshTokenResponse ->
                    if (refreshTokenResponse != null) {
                        // Each jwt in the list is written in order; a null response skips storing
                        // but is still forwarded below.
                        refreshTokenResponse.forEach {
                            AlsuperApplication.preferenceHelper?.putTokenFirebase(it.jwt)
                        }
                    }
                    // The listener is called on success even when the response is null.
                    refreshTokenInterface?.refreshTokenResponse(refreshTokenResponse)
                },{ ErrorResponse ->
                    refreshTokenInterface?.refreshTokenMessageResponse(ErrorResponse.message)
                })
            }
        }

    }

    /**
     * Unlike refreshToken, this runs on the caller's thread and has no guest check.
     */
    fun getPageStatus() {
        AccountManager.getPageStatus({ pageStatusResponse ->
            refreshTokenInterface?.pageStatusResponse(pageStatusResponse)
        },{ ErrorResponse ->
            refreshTokenInterface?.refreshTokenMessageResponse(ErrorResponse.message)
        })
    }

    fun postValidateAccess(password: ValidateAcces) {

        // The success string and the error message reach the same callback, so the listener cannot
        // tell them apart by method.
        AccountManager.postvalidateAcces(password,{ refreshTokenResponse ->
            refreshTokenInterface?.refreshTokenMessageResponse(refreshTokenResponse)
        },{ ErrorResponse ->
            refreshTokenInterface?.refreshTokenMessageResponse(ErrorResponse.message)
        })

    }

}
