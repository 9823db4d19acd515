/*
 * Shows a list of saved payment methods, each a swipe-to-reveal row that is either a card (brand
 * text, masked last four digits, brand icon) or a PayPal account (PayPal icon and email).
 * onBindViewHolder fills each holder through initHolder and wires the row's delete and tap areas
 * to callbacks registered through the two setters. removeAt drops an entry from an internal copy
 * of the list, makes that copy the shown list, and redraws everything.
 */
package com.allafen.alsuper.Modules.PayPal.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.PayPal.TypeCard
import com.allafen.alsuper.Modules.PayPal.TypePayment
import com.allafen.alsuper.Network.Models.Paypal.PaymentObjAdapter
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView
import java.util.Locale

class PaymentAdapter(
    val context: Context, var items: ArrayList<PaymentObjAdapter>?
): RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    private var onClickDeleteCard:((pos: Int, infoCard: PaymentObjAdapter) -> Unit)?=null
    private var onClickCardItem:((pos: Int, infoCard: PaymentObjAdapter) -> Unit)? = null
    /**
     * Keeps swipe open/closed state per key, so the state follows the item rather than the
     * recycled row view.
     */
    private val viewBindeHelper = ViewBinderHelper()

    /**
     * Copy of the constructor list, taken once in init; removeAt edits this copy and then shows
     * it, so removals leave the caller's original list unchanged.
     */
    private var copiaItems: ArrayList<PaymentObjAdapter>? = null
    private var addressViewHolder: PaymentViewHolder? = null

    init {
        copiaItems = items?.let { ArrayList(it) }
    }

    class PaymentViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var swipeReveal: SwipeRevealLayout? = null
        private var numberCard: TextView? = null
        private var iconCard: ImageView? = null
        private var typeCard: TextView? = null

        init {
            swipeReveal = view.findViewById(R.id.swipe_reveal)
            numberCard = view.findViewById(R.id.number_card_tv)
            iconCard = view.findViewById(R.id.icon_card_iv)
            typeCard = view.findViewById(R.id.type_card_tv)
        }

        fun initHolder(item: PaymentObjAdapter?, context: Context, viewBindeHelper: ViewBinderHelper) {
            // Keys the swipe state by the string form of the item id, so each item keeps its own
            // open or closed state.
            viewBindeHelper.bind(swipeReveal, item?.id.toString())
            // Only CARD and ACCOUNT items fill the row's text and icon; a null item or any other
            // type only binds the swipe state.
            if(item?.typePaymen == TypePayment.CARD){
                holderCard(item)
            }else if((item?.typePaymen ?: null) == TypePayment.ACCOUNT){
                holderAccount(item)
            }
        }

        private fun holderCard(item: PaymentObjAdapter?) {
            // Underscores in the brand become spaces before formatting; a null brand sets the text
            // to null.
            typeCard?.text = item!!.brand?.let { Methods.getCurrencyFormatTypeCard(it.replace("_", " ")) }
            numberCard?.text = Methods.getCurrencyFormatMaskLastFourCard(item!!.lastDigits ?: "")
            // Picks the icon by comparing the upper-cased brand with the TypeCard names; any other
            // brand sets no background here.
            if(item!!.brand?.uppercase(Locale.ROOT) == TypeCard.VISA.toString()){
                iconCard?.setBackgroundResource(R.drawable.ic_visa)
            }else if(item!!.brand?.uppercase(Locale.getDefault()) == TypeCard.MASTERCARD.toString()){
                iconCard?.setBackgroundResource(R.drawable.ic_mastercard)
            }else if(item!!.brand?.uppercase(Locale.getDefault()) == TypeCard.AMEX.toString()){
                iconCard?.setBackgroundResource(R.drawable.ic_amex)
            }
        }

        private fun holderAccount(item: PaymentObjAdapter?) {
            iconCard?.setBackgroundResource(R.drawable.ic_paypal)
            // Accounts have no type label, and the email takes the place of the card number.
            typeCard?.text = ""
            numberCard?.text = item?.email
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val holder = PaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.template_payment_list, parent, false)
        )
        addressViewHolder = holder

        return holder
    }

    override fun onBindViewHolder(holderCard: PaymentViewHolder, position: Int) {
        val item = getItem(position)
        holderCard.initHolder(item, context, viewBindeHelper)
        // Both listeners are set again on every bind and capture this bind's position and item;
        // nothing is invoked while no callback is registered or the item is null.
        holderCard.itemView.findViewById<LinearLayout>(R.id.delete_ll).setOnClickListener {
            if (item != null) onClickDeleteCard?.invoke(position, item)
        }
        holderCard.itemView.findViewById<MaterialCardView>(R.id.payments_card).setOnClickListener {
            if(item != null) onClickCardItem?.invoke(position, item)
        }

    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Returns null when there is no list; a position outside the list throws from ArrayList.get.
     */
    fun getItem(position: Int): PaymentObjAdapter? = items?.get(position)

    /**
     * Example: with three entries, removeAt(1) leaves two entries in the copy, items then points
     * at that copy, and the whole list redraws, so getItemCount returns 2.
     */
    fun removeAt(index: Int){
        copiaItems?.removeAt(index)
        items = copiaItems
        notifyDataSetChanged()
    }

    fun setOnClickDeleteCard(onClickDeleteCard:((pos: Int, infoCard: PaymentObjAdapter) -> Unit)){
        this.onClickDeleteCard = onClickDeleteCard
    }

    fun setOnClickCardItem(onClickCardItem:((pos: Int, infoCard: PaymentObjAdapter) -> Unit)){
        this.onClickCardItem = onClickCardItem
    }

}
