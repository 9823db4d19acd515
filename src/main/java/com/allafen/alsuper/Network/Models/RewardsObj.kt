/*
 * Holds a nullable list of RewardsModel and a nullable total count.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel

class RewardsObj {
    val rewards: ArrayList<RewardsModel>?=null
    val total: Int?=null
}
