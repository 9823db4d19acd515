/*
 * Help screen for an order that links to questions, legal terms and a phone call, and lets the
 * user ask to cancel the order. The order id and status come from the launching intent, and the
 * order type comes from stored preferences. cancelOrder checks these values, OrderPresenter sends
 * the request, and orderMessageResponse reports the result and returns home on success.
 */
package com.allafen.alsuper.Modules.OrderTracking.View

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.OrderTracking.Factory.TypeStatusOrderPickup
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class HelpActivty : BaseActivity(),OrderInterface {


    /**
     * Set in onCreate from the launching intent; stays 0 when PARAM_ORDER_ID is absent.
     */
    private var orderId=0
    private var statusOrder=EMPTY
    /**
     * Built with this activity as the OrderInterface callback, so presenter results arrive in the
     * overrides below.
     */
    private val presenterOrder= OrderPresenter(this)
    private var typeOrder=EMPTY
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_help)
        initToolbar(getString(R.string.title_help_activity))
        enableBack()
        goToolbarHome()
        initListeners()

        statusOrder =intent.getStringExtra(STATUS_ORDER)?: EMPTY
        orderId=intent.getIntExtra(PARAM_ORDER_ID,0)
        typeOrder= AlsuperApplication.preferenceHelper?.orderType ?: EMPTY
    }

    private fun initListeners() {
        findViewById<LinearLayout>(R.id.container_help_ll).setOnClickListener {
            startActivity(Intent(this,QuestionsActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.container_legales_ll).setOnClickListener {
            val intent= Intent(this, LegalActivity::class.java)
            intent.putExtra(LEGAL,TERM_CONIDITIONS)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivCall).setOnClickListener {
            try {
                // Tries a direct call first; if the call permission is missing, the
                // SecurityException handler opens the dialer with the number filled in instead.
                startActivity ( Intent("android.intent.action.CALL", Uri.parse("tel:" + PHONE_ALSUPER)))
            } catch (e: SecurityException) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE_ALSUPER)))
            }

        }
        findViewById<TextView>(R.id.cancel_order_tv).setOnClickListener {
            showDialogCancelOrder()
        }
    }

    private fun showDialogCancelOrder(){
        val mDialog=MaterialDialog(this).customView(R.layout.dialog_location_not_found)
                .cornerRadius(literalDp =15f )
        // The dialog cannot be dismissed by tapping outside, so the user has to choose one of its
        // buttons.
        mDialog.cancelable(false)
        val btAcept=mDialog.findViewById<MaterialButton>(R.id.next_btn)

         mDialog.findViewById<TextView>(R.id.title_message_tv).text=
            getString(R.string.cancel_order)
        mDialog.findViewById<TextView>(R.id.message_tv).text=
            getString(R.string.order_cancel_message)

        // Confirming runs the cancel checks and closes the dialog; cancelOrder or the presenter
        // callback shows the outcome afterwards.
        btAcept.setOnClickListener {
            cancelOrder()
            mDialog.dismiss()
        }

        mDialog.findViewById<MaterialButton>(R.id.cancel_btn).setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            mDialog.dismiss()

        }

        mDialog.show()
    }

    /**
     * Cancelling is allowed only for a PICKUP order that is still PENDING, or a SHIPPING order
     * that is PENDING or SHOPPER_GOING_TO_BRANCH. Any other combination, including an unrecognised
     * order type, only shows order_not_cancel. Example: a PICKUP order in PICKING gets the message
     * and sends no request.
     */
    private fun cancelOrder() {
        when{
            typeOrder==TypeLocation.PICKUP.toString()->{

                if(statusOrder==TypeStatusOrderPickup.PENDING.toString())
                    requestCancelOrder()
                else
                    showMessageSnackBar(window.decorView.rootView,getString(R.string.order_not_cancel))

            }
            typeOrder==TypeLocation.SHIPPING.toString()->{
                if(statusOrder==TypeStatusOrder.PENDING.toString()
                        ||statusOrder==TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString())
                    requestCancelOrder()
                else
                    showMessageSnackBar(window.decorView.rootView,getString(R.string.order_not_cancel))

            }
            else-> showMessageSnackBar(window.decorView.rootView,
                                            getString(R.string.order_not_cancel))
        }

    }

    private fun requestCancelOrder(){
        // The loader stays up until orderMessageResponse dismisses it.
        showLoader()
        presenterOrder.putCancelOrder(tokenAlsuper,orderId)
    }
    private fun goHome(){
        val intent= Intent(this,HomeActivity::class.java)
        // Clearing the task makes HomeActivity the new root, so Back cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun orderMessageResponse(message: String) {

        // Only the exact SUCCESS_CANCEL_ORDER message counts as success; any other text is shown
        // to the user as is.
        if(message== SUCCESS_CANCEL_ORDER){
            showMessageSnackBar(window.decorView.rootView,getString(R.string.order_cancel_success))
            // Waits 1800 ms so the success snackbar can be read before navigating home.
            Handler().postDelayed({ goHome()},1800)
        }else{
            showMessageSnackBar(window.decorView.rootView,message)
        }
        // Runs in both branches to close the loader opened by requestCancelOrder.
        dismisLoader()
    }

    /**
     * This screen only sends cancel requests, so the remaining OrderInterface callbacks have empty
     * bodies.
     */
    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
    }

    override fun orderNewResponse(orderList: OrderHistorial) {
    }

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {
    }

    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {
    }

    override fun oderCall() {
    }

    override fun stock(ids: ArrayList<ProductsCartModel>) {

    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {
    }

}
