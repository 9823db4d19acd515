/*
 * Callbacks through which a profile presenter returns a profile list, a status message or legal
 * content.
 */
package com.allafen.alsuper.Modules.Profile

import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.ProfileModel

interface ProfileInterface {
    fun profileResponse(profileModel : ArrayList<ProfileModel>)
    fun profileResponse(message : String)
    fun legalResponse(legal: LegalResponse)
}
