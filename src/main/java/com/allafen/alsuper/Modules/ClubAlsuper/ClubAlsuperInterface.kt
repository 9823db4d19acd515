/*
 * Callback contract for club results: three clubAlsuperResponse overloads take balances, a
 * discount object or a message, and separate methods take zone rewards, membership profiles and
 * rewards lists.
 */
package com.allafen.alsuper.Modules.ClubAlsuper

import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards
import com.allafen.alsuper.Network.Models.DiscountObj
import com.allafen.alsuper.Network.Models.ProfileModel

interface ClubAlsuperInterface{

    fun clubAlsuperResponse(saldoList : ArrayList<SaldoModel>)
    fun clubAlsuperResponse(discountObj: DiscountObj)
    fun clubAlsuperResponse(message : String)

    fun zonesRewardsResponse(zoneRewards : ArrayList<ZonesRewards>)

    fun membershipResponse(profileModel: ArrayList<ProfileModel>)
    fun rewardsResponse(rewards: ArrayList<RewardsModel>)

}
