/*
 * Forwards Club Alsuper requests (balance, discount, membership update, reward zones, rewards) to
 * ClubAlsuperManager and relays each result to the attached ClubAlsuperInterface. Every failure
 * callback passes only the error's message to clubAlsuperResponse, so the view receives errors
 * through the same method that carries balance and discount results. Only the balance query starts
 * its own coroutine on the IO dispatcher; the other methods call the manager directly on the
 * caller's thread.
 */
package com.allafen.alsuper.Modules.ClubAlsuper.Presenter

import com.allafen.alsuper.Modules.ClubAlsuper.ClubAlsuperInterface
import com.allafen.alsuper.Network.ClubAlsuperManager
import com.allafen.alsuper.Network.Models.ClubAlsuper.DiscountModel
import com.allafen.alsuper.Network.Models.UpdateMembership

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClubAlsuperPresenter {

    /**
     * While null, every result and error is silently dropped by the safe calls.
     */
    var clubAlsuperInterface : ClubAlsuperInterface? = null

    constructor()

    constructor(clubAlsuperInterface: ClubAlsuperInterface){
        this.clubAlsuperInterface = clubAlsuperInterface
    }

    fun getSaldoClubAlsuper(token: String, memebership: String) {
        // A new scope is created for each call.
        CoroutineScope(Dispatchers.IO).launch {
            ClubAlsuperManager.getSaldoClubAlsuper(token, memebership,
                {
                    clubAlsuperInterface?.clubAlsuperResponse(it)
                },
                {
                    clubAlsuperInterface?.clubAlsuperResponse(it.message)
                })
        }
    }

    fun postApplyDiscount(token: String, discount: DiscountModel){
        ClubAlsuperManager.postDiscountClubAlsuper(token, discount, {
            clubAlsuperInterface?.clubAlsuperResponse(it)
        },{
            clubAlsuperInterface?.clubAlsuperResponse(it.message)
        })
    }

    fun updateMembership(token: String, membership: UpdateMembership) {
        ClubAlsuperManager.updateMembership(token, membership, {
            // Success goes to membershipResponse, while failures still go to clubAlsuperResponse.
            clubAlsuperInterface?.membershipResponse(it)
        }, {
            clubAlsuperInterface?.clubAlsuperResponse(it.message)
        })
    }

    fun getZonesRewards(){
        ClubAlsuperManager.getZonesRewards({
            clubAlsuperInterface?.zonesRewardsResponse(it)
        },{
            clubAlsuperInterface?.clubAlsuperResponse(it.message)
        })
    }

    fun getRewards(zona:String, page:Int, limit:Int){
        // Page and limit reach the manager unchanged.
        ClubAlsuperManager.getRewards(zona, page, limit, {
            clubAlsuperInterface?.rewardsResponse(it)
        },{
            clubAlsuperInterface?.clubAlsuperResponse(it.message)
        })
    }

}
