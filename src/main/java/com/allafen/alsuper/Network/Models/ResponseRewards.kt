/*
 * Wraps a rewards response whose data is a nullable RewardsObj.
 */
package com.allafen.alsuper.Network.Models

class ResponseRewards {
    val data: RewardsObj? = null
}
