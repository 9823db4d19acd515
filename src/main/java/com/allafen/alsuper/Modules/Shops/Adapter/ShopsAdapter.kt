/*
 * Displays StoreModel entries as selectable cards that show name, address and distance. The caller
 * registers a click callback with setOnclickStoreItem and moves the highlight with
 * updateSelectedPosition, which redraws every row. Each bind hands selectedPosition to the holder,
 * which compares it with its adapterPosition to style the card through the strokeApply extension.
 * Taps on a row's container report the bound store and its position.
 */
package com.allafen.alsuper.Modules.Shops.Adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.strokeApply
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class ShopsAdapter(

    val context: Context,
    var items: ArrayList<StoreModel>?, ) : RecyclerView.Adapter<ShopsAdapter.ShopViewHolder>() {

    /**
     * Receives the tapped store and its position. While it is null, taps do nothing.
     */
    private var onClickStoreItem: ((StoreModel, Int) -> Unit)? = null
    private var paymentViewHolder: ShopViewHolder? = null
    /**
     * Starts at -1, so no store is highlighted until updateSelectedPosition is called.
     */
    private var selectedPosition: Int = -1

    public fun setOnclickStoreItem(onClickStoreItem: ((StoreModel, Int) -> Unit)){
        this.onClickStoreItem = onClickStoreItem
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_nearby_shops, parent, false)
        // Each holder is built with a reference to the adapter's current items list.
        paymentViewHolder = if (items == null) null
        else ShopViewHolder(view,items!!)
        return paymentViewHolder!!
    }

    override fun onBindViewHolder(shopViewHolder: ShopViewHolder, position: Int) {
        // The !! relies on getItemCount returning 0 for a null list, so no bind happens then.
        val item  = getItem(position)!!

        shopViewHolder.initHolder(item,selectedPosition)
        // item and position are captured at bind time. Each rebind replaces the listener on a
        // recycled row.
        shopViewHolder.itemView.findViewById<LinearLayout>(R.id.container_store_ll).setOnClickListener {
            onClickStoreItem?.invoke(
                item,
                position

            )
        }

    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size;
    }

    fun getItem(position: Int): StoreModel? {
        return if (items == null) null else items!!.get(position)

    }
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds all rows, so the previously selected card gets the white stroke and the new one
        // gets the green stroke.
        notifyDataSetChanged()
    }


    class ShopViewHolder( view: View,  var item: ArrayList<StoreModel>) :
        RecyclerView.ViewHolder(view) {
        private var nameStore:TextView? = null
        private var addressStore:TextView? = null
        private var distanceStore:TextView? = null
        private var linearLayout: LinearLayout? = null
        private var card: MaterialCardView? = null

        init {
            nameStore = view.findViewById(R.id.name_shop_tv)
            addressStore = view.findViewById(R.id.address_shop_tv)
            distanceStore = view.findViewById(R.id.distance_store_tv)
            linearLayout = view.findViewById(R.id.LinearLayoutTienda)
            card = view.findViewById(R.id.container_template)
        }

        fun initHolder(item: StoreModel,selectedPosition:Int) {

            nameStore?.setText(item.name)
            addressStore?.setText(item.address)
            distanceStore?.setText(item.distance)
            // Styling applies only on API 23+. The selected row gets
            // color_solid_identidad_as_verde with last argument 10 and isSelected set to true.
            // Other rows get white with 2 and isSelected set to false. Below M the card keeps
            // whatever stroke it already had.
            if(adapterPosition == selectedPosition){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    card?.strokeApply(R.color.color_solid_identidad_as_verde,10.toFloat(),10)
                    card?.isSelected = (adapterPosition == selectedPosition)
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    card?.strokeApply(R.color.white,10.toFloat(),2)
                    card?.isSelected = false

                }
            }

        }

    }
}
