/*
 * Logs out through AccountManager and passes the result to an optional AccountInterface: the
 * success DTO, or the error message string. An UNAUTHORIZED error instead triggers a token refresh
 * and, when a session exists, one more logout attempt.
 */
package com.allafen.alsuper.Modules.Account.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Services.AlSuperConstants

class AccountPresenter: AlSuperConstants {

    private var accountInterface: AccountInterface? = null

    /**
     * With this constructor accountInterface stays null, so every response is silently dropped.
     */
    constructor()

    constructor(accountInterface: AccountInterface) {
        this.accountInterface = accountInterface
    }

    fun logout(token: String, hasSession: Boolean){
        AccountManager.logout(
            token,
            { accountDTO ->
                accountInterface?.accountResponse(accountDTO)
            },
            { errorDTO ->
                if(errorDTO.message == UNAUTHORIZED){
                    HomeActivity().refreshToken()

                    // Retry once with the stored Firebase token after refreshing
                    if(hasSession)
                        // Passing false means a second UNAUTHORIZED only refreshes again, ending
                        // the recursion.
                        logout(AlsuperApplication.preferenceHelper?.tokenFirebase ?: EMPTY, false)
                }else{
                    accountInterface?.accountResponse(errorDTO.message)
                }
            }
        )
    }
}
