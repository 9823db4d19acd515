/*
 * Displays a list of ImageForList pictures loaded from their URLs and marks at most one of them as
 * selected. A caller registers a callback through setOnclickItem, and a tap on an image that has a
 * pictureId reports that row's position and id. The selection lives only in selectedPosition and
 * is changed from outside through updateSelectedPosition. That call rebinds every row, so each
 * holder compares the stored index with its own adapterPosition to show or hide the highlight.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class ImageListAdapter(val context: Context,val items: ArrayList<ImageForList>) :RecyclerView.Adapter<ImageListAdapter.ImageLisViewHolder>() {

    /**
     * Receives the row position and the picture id; stays null until setOnclickItem is called, and
     * taps are then ignored.
     */
    private var onClickImageList: ((Int,Int) -> Unit)? = null
    private var viewHolder: ImageLisViewHolder? = null
    /**
     * -1 is the "nothing selected" sentinel that isImageSelected checks.
     */
    private var selectedPosition = -1

    fun setOnclickItem( onClickImageList:(position:Int,pictureId:Int) -> Unit){
        this.onClickImageList = onClickImageList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageLisViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        inflater.inflate(R.layout.template_image_list, parent, false).let {
            viewHolder = ImageLisViewHolder(context, it)
            return viewHolder as ImageLisViewHolder
        }
    }

    override fun onBindViewHolder(holder: ImageLisViewHolder, position: Int) {
        val item = getItem(position)

        holder.initHolder(
            item = item,
            selectedPosition = selectedPosition
        )

        // The listener is set again on every bind, so a recycled view reports the position
        // captured at this bind; items without a pictureId swallow the tap.
        holder.itemView.findViewById<ImageView>(R.id.image_list_iv).setOnClickListener{
            if (item.pictureId != null) {
                onClickImageList?.invoke(
                    position,
                    item.pictureId
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): ImageForList {
        return items[position]
    }

    /**
     * Linear scan that returns the first match and falls back to 0, e.g. ids [5, 7]: imageId 7
     * gives 1, imageId 9 gives 0.
     */
    fun getPositionItem(imageId: Int):Int{
        for ((index, item) in items.withIndex()) {
            if (item.pictureId == imageId) {
                return index
            }
        }
        return 0
    }

    fun isImageSelected():Boolean {
        return selectedPosition != -1
    }

    /**
     * A full refresh is used because the previously selected row must also lose its highlight, and
     * its index is not kept.
     */
    fun updateSelectedPosition(position:Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class ImageLisViewHolder(var context: Context, view: View): RecyclerView.ViewHolder(view) {

        private val imageList: ImageView? = view.findViewById(R.id.image_list_iv)
        private val imageSelect: LinearLayout? = view.findViewById(R.id.image_select_ll)
        private val containerImageListcard: MaterialCardView? = view.findViewById(R.id.container_image_list_card)

        fun initHolder ( item: ImageForList,selectedPosition:Int) {

            // When picture is null, no URL load is started for this view.
            item.picture?.let {
                imageList?.setImageFromUrl(it)
            }


            // With selectedPosition 2, only the row at adapter position 2 shows the overlay and
            // the verde_fruta stroke; the else branch resets recycled rows to a hidden overlay and
            // a white stroke.
            if(selectedPosition == adapterPosition){
                imageSelect?.isVisible(true)
                containerImageListcard?.setStrokeColor(context.resources.getColor(R.color.verde_fruta))


            }else{
                imageSelect?.isVisible(false)
                containerImageListcard?.setStrokeColor(context.resources.getColor(R.color.white))

            }
        }

    }
}
