/*
 * Shows a list of AddressModel entries as cards in a RecyclerView and highlights one chosen row.
 * The caller passes the list in the constructor, registers a click callback with
 * setOnClickDetailAddress and moves the highlight with updateSelectedPosition. Each bind hands the
 * current selectedPosition to the holder, which compares it with its own adapterPosition to choose
 * the selected or unselected colors. A tap on a row's container reports the bound item and its
 * position back to the caller.
 */
package com.allafen.alsuper.Modules.Shops.Adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Address.AddressType
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class AddressSelectedAdapter(

    val context: Context,
    var items: ArrayList<AddressModel>?, ) :
    RecyclerView.Adapter<AddressSelectedAdapter.AddressViewHolder>() {

    /**
     * Called with the tapped item and its position. It stays null until setOnClickDetailAddress
     * runs, and until then taps do nothing.
     */
    private var onClickDetailAddress: ((AddressModel, Int) -> Unit)? = null
    private var addressViewHolder : AddressViewHolder? = null
    /**
     * A separate ArrayList copy of items, taken once at construction. Adding to or removing from
     * items, or assigning a new list to it, does not change this copy.
     */
    private var copiaItems: ArrayList<AddressModel>? = items?.let { ArrayList(it) }
    /**
     * Position of the highlighted row. It starts at -1, so no row is highlighted at first.
     */
    private var selectedPosition: Int = -1
    public fun setOnClickDetailAddress(onClickDetailAddress: (AddressModel, Int) -> Unit) {
        this.onClickDetailAddress = onClickDetailAddress
    }

    fun updateSelectedPosition(position: Int) {
        // notifyDataSetChanged rebinds every visible row, so the old row returns to the unselected
        // colors and the new one turns green. For example, moving from 1 to 3 redraws both rows.
        selectedPosition = position
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_address, parent, false)
        addressViewHolder = AddressViewHolder(view)
        return addressViewHolder!!
    }

    override fun onBindViewHolder(holderAddress: AddressViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 when items is null, so binding only happens
        // with a non-null list.
        val item  = getItem(position)!!

        holderAddress.initHolder(selectedPosition,item, context)

        // The listener captures item and position at bind time. Each rebind sets a new listener,
        // which replaces the one left on a recycled row.
        holderAddress.itemView.findViewById<LinearLayout>(R.id.container_address_ll).setOnClickListener {
            onClickDetailAddress?.invoke(
                item,
                position

            )
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (items == null) 0 else items!!.size;
    }

    fun getItem(position: Int): AddressModel? {
        return if (items == null) null else items!!.get(position)

    }



    class AddressViewHolder( view :View) :
        RecyclerView.ViewHolder(view) {
        private var tag:TextView? = null
        private var address:TextView? = null
        private var icon: ImageView? = null
        private var paymentCard:MaterialCardView? = null

        init {
            tag = view.findViewById(R.id.tvTag)
            address = view.findViewById(R.id.tvAddress)
            icon = view.findViewById(R.id.ivIcon)
            paymentCard = view.findViewById(R.id.payments_card)
        }

        fun initHolder(selectedPosition:Int, item: AddressModel, context: Context) {

            tag?.setText(item.tag)
            address?.setText("${item.detail}")

            // The tag is compared with the AddressType names through toString. A tag that matches
            // none of the five names leaves the icon's current image as it is.
            if(item.tag == AddressType.Casa.toString()){
                icon?.setImageResource(R.drawable.ic_house)
            }else if(item.tag == AddressType.Otro.toString()){
                icon?.setImageResource(R.drawable.ic_other)
            }else if(item.tag == AddressType.Oficina.toString()){
                icon?.setImageResource(R.drawable.ic_building)
            }else if(item.tag == AddressType.Padres.toString()){
                icon?.setImageResource(R.drawable.ic_familia)
            }else if(item.tag == AddressType.Pareja.toString()){
                icon?.setImageResource(R.drawable.ic_pareja)
            }

            // Selected rows get a verde_fruta icon tint and stroke, and other rows get a gray icon
            // with a cloud stroke. On API 23+ colors come from Context.getColor. Older versions
            // use ContextCompat for the stroke and a color literal for the icon tint.
            if(adapterPosition == selectedPosition){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    icon?.setColorFilter(context.getColor(R.color.verde_fruta))
                    paymentCard?.strokeColor = context.getColor(R.color.verde_fruta)
                } else {
                    icon?.setColorFilter(Color.parseColor("#7ec543"))
                    paymentCard?.strokeColor = ContextCompat.getColor(context, R.color.verde_fruta)
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    icon?.setColorFilter(context.getColor(R.color.gray))
                    paymentCard?.strokeColor = context.getColor(R.color.cloud)
                } else {
                    icon?.setColorFilter(Color.parseColor("#828282"))
                    paymentCard?.strokeColor = ContextCompat.getColor(context, R.color.cloud)
                }
            }

        }

    }

}
