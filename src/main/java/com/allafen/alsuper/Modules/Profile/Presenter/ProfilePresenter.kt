/*
 * Forwards profile actions (updating user data, changing the password, fetching legal text and
 * deleting the account) to ProfileManager and passes each outcome back to the ProfileInterface
 * view. Success and error messages share profileResponse, except legal text, which goes to
 * legalResponse. A successful password change also saves the new password through the
 * application's preference helper.
 */
package com.allafen.alsuper.Modules.Profile.Presenter

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Profile.ProfileInterface
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.UpadatePassword
import com.allafen.alsuper.Network.Models.UpdateDataUser
import com.allafen.alsuper.Network.ProfileManager
import com.allafen.alsuper.Network.Services.AlSuperConstants

class ProfilePresenter : AlSuperConstants {
    private var profileInterface: ProfileInterface? = null

    constructor(profileInterface: ProfileInterface) {
        this.profileInterface = profileInterface
    }

    /**
     * With this constructor profileInterface stays null, so requests still run but every result is
     * dropped.
     */
    constructor()

    fun updateProfile(token: String, user: UpdateDataUser) {
        ProfileManager.updateProfile(token, user, { resul: ArrayList<ProfileModel> ->
            profileInterface?.profileResponse(resul)

        }, { error: ErrorDTO ->
            profileInterface?.profileResponse(error.message)
        })
    }

    fun changePassword(token: String, newPassword: UpadatePassword) {
        ProfileManager.changePassword(token, newPassword, { resul: String ->
            // Keep the stored password in sync with the new one
            newPassword.new_password?.let {
                // If preferenceHelper is null, nothing is stored, but the view is still notified.
                AlsuperApplication.preferenceHelper?.putPasswordUser(it)
            }
            profileInterface?.profileResponse(resul)
        }, {
            error: ErrorDTO ->
            profileInterface?.profileResponse(error.message)
        })
    }

    fun getLegals(token: String) {
        // A single callback carries both outcomes. A non-null response wins, and the early return
        // skips the error branch. If both values are null, the view hears nothing.
        ProfileManager.getLegal(token, result@{ response: LegalResponse?, dto: ErrorDTO? ->
            if (response != null) {
                profileInterface?.legalResponse(response)
                return@result
            }
            dto?.let {
                profileInterface?.profileResponse(it.message)
            }
        })
    }

    fun accountDelete(token: String) {
        ProfileManager.accountDelete(token, { resul: String ->
            profileInterface?.profileResponse(resul)
        }, { error: ErrorDTO ->
            profileInterface?.profileResponse(error.message)
        })
    }
}
