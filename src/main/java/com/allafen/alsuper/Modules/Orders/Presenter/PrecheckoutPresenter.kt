/*
 * Sends precheckout actions to the network managers with the caller's token: setting a scheduled
 * date, posting tips, and applying or removing a coupon. Each result is passed to an optional
 * PrecheckoutInterface. Successes go to the callback for that action, but a failure in any of
 * these methods goes to responseCouponCode with the error message. With the no-argument
 * constructor there is no interface, and results are dropped.
 */
package com.allafen.alsuper.Modules.Orders.Presenter

import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.ClubAlsuperManager
import com.allafen.alsuper.Network.CouponManager
import com.allafen.alsuper.Network.Models.Cart.ScheduledDate
import com.allafen.alsuper.Network.Models.ClubAlsuper.TipsModel

class PrecheckoutPresenter() {
    private var precheckoutInterface: PrecheckoutInterface? = null

    /**
     * This is the only way to attach an interface, because the field is private and has no setter.
     */
    constructor(precheckoutInterface: PrecheckoutInterface) : this() {
        this.precheckoutInterface = precheckoutInterface
    }

    fun createSheduledDate(token: String, scheduledDate: ScheduledDate) {
        // A successful patch reports through responseSheduleDate, and a failure reports through
        // responseCouponCode.
        CartManager.patchscheduledDate(token, scheduledDate, { messgae ->
            precheckoutInterface?.responseSheduleDate(messgae)
        }, { error ->
            precheckoutInterface?.responseCouponCode(error.message)
        })
    }

    fun postTips(token: String,tipsModel: TipsModel){
        ClubAlsuperManager.postTips(token,tipsModel,{ message ->
            precheckoutInterface?.responseTips(message)
        },{ error ->
            precheckoutInterface?.responseCouponCode(error.message)
        })
    }


    /**
     * Apply and unapply both report success and failure through responseCouponCode, so the
     * receiver cannot tell them apart by callback alone.
     */
    fun applyCoupon(couponCode: String, token: String) {
        CouponManager.postCoupon(couponCode, token, { message ->
            precheckoutInterface?.responseCouponCode(message)
        }, { error ->
            precheckoutInterface?.responseCouponCode(error.message)
        })
    }

    fun unApplyCoupon(couponCode: String, token: String) {
        CouponManager.posUnApplytCoupon(couponCode, token, { message ->
            precheckoutInterface?.responseCouponCode(message)
        }, { error ->
            precheckoutInterface?.responseCouponCode(error.message)
        })
    }

}
