/*
 * Shows saved addresses in a RecyclerView. Each row gives the tag, the street detail and an icon
 * chosen from the tag, and the icon is tinted by whether the address is the default. The owning
 * screen builds the adapter with a list and registers a tap callback through
 * setOnClickDetailAddress. It later edits rows by position with removeAt and updateItem; both go
 * through the working copy copiaItems and then redraw every row. Binding a default row also writes
 * it to the app preferences as JSON and as its detail text, so the stored default follows
 * whichever default row was bound last.
 */
package com.allafen.alsuper.Modules.Address.Adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Address.AddressType
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.R
import com.google.gson.Gson

class AddressAdapter(val context: Context, var items: ArrayList<AddressModel>?) :
    RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    private var addressViewHolder: AddressViewHolder? = null
    /**
     * Set by setOnClickDetailAddress; until then, taps on a row do nothing.
     */
    private var onClickDetailAddress: ((AddressModel, Int) -> Unit)? = null
    /**
     * Copy of the constructor list, taken once. Later changes made directly to the caller's list
     * show in items but not here, and the next removeAt or updateItem discards them. When items
     * starts null this is null too: both edit methods then change nothing, set items to null and
     * leave getItemCount at 0.
     */
    private var copiaItems: ArrayList<AddressModel>? = items?.let { ArrayList(it) }

    fun setOnClickDetailAddress(onClickDetailAddress: (AddressModel, Int) -> Unit) {
        this.onClickDetailAddress = onClickDetailAddress
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_address, parent, false)
        addressViewHolder = AddressViewHolder(view)
        return addressViewHolder as AddressViewHolder
    }

    override fun onBindViewHolder(holderAddress: AddressViewHolder, position: Int) {
        // The item and position are captured when the row binds. removeAt and updateItem call
        // notifyDataSetChanged, so every row rebinds and picks up its current position.
        val item = getItem(position)
        holderAddress.initHolder(item!!, context)
        holderAddress.itemView.findViewById<LinearLayout>(R.id.container_address_ll).setOnClickListener {
            onClickDetailAddress?.invoke(item, position)
        }
    }


    /**
     * 0 when no list was given.
     */
    override fun getItemCount(): Int = items?.size ?: 0


    /**
     * Returns null only when items is null; a position outside the list throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    fun getItem(position: Int): AddressModel? = items?.get(position)

    /**
     * Example: copiaItems [A, B, C] and removeAt(1) leave [A, C]. items then refers to that same
     * list object, not to a copy.
     */
    fun removeAt(position: Int) {
        copiaItems?.removeAt(position)
        items = copiaItems
        notifyDataSetChanged()
    }

    fun updateItem(index: Int, newItem: AddressModel) {
        copiaItems?.set(index, newItem)
        // Unlike removeAt, items gets a fresh copy here, so it no longer shares the list object
        // with copiaItems.
        items = copiaItems?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var tag: TextView? = view.findViewById(R.id.tvTag)
        private var address: TextView? = view.findViewById(R.id.tvAddress)
        private var icon: ImageView? = view.findViewById(R.id.ivIcon)


        fun initHolder(item: AddressModel, context: Context) {

            tag?.text = item.tag
            address?.text = item.detail.toString()

            // Tags are compared with the enum constant names; for example, a tag "Casa" gets
            // ic_house. Only Padres also replaces the shown text, using the localized parents
            // string.
            when (item.tag) {
                AddressType.Casa.toString() -> icon?.setImageResource(R.drawable.ic_house)
                AddressType.Otro.toString() -> icon?.setImageResource(R.drawable.ic_other)
                AddressType.Oficina.toString() -> icon?.setImageResource(R.drawable.ic_building)
                AddressType.Padres.toString() -> {
                    tag?.text = context.resources.getString(R.string.parents)
                    icon?.setImageResource(R.drawable.ic_familia)
                }
                AddressType.Pareja.toString() -> icon?.setImageResource(R.drawable.ic_pareja)
            }
            if (item.default) {
                // Context.getColor needs API 23 (M); older devices get a literal color instead of
                // the resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    icon?.setColorFilter(context.getColor(R.color.verde_fruta))
                } else {
                    icon?.setColorFilter(Color.parseColor("#7ec543"))
                }

                // This runs on every bind of a default row, including rebinds after scrolling or
                // notifyDataSetChanged.
                var json: String = Gson().toJson(item)
                AlsuperApplication.preferenceHelper?.putAddressJSON(json)

                AlsuperApplication.preferenceHelper?.putAddressDefault(item.detail.toString())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    icon?.setColorFilter(context.getColor(R.color.gray))
                } else {
                    icon?.setColorFilter(Color.parseColor("#828282"))
                }
            }

        }
    }
}
