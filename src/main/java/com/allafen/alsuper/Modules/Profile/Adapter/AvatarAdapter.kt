/*
 * Shows a list of Avatar items in a RecyclerView as circular images and highlights at most one of
 * them. selectedPosition holds the highlighted index, with -1 meaning none. updateSelectedPosition
 * stores a new index and rebinds every row, and each ViewHolder compares that index with its own
 * adapter position to choose a selected or plain style. Taps on an image report the row position
 * and avatar id through the callback set by setOnclickItem.
 */
package com.allafen.alsuper.Modules.Profile.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Network.Models.Avatar
import com.allafen.alsuper.R

import de.hdodenhof.circleimageview.CircleImageView

class AvatarAdapter(val context: Context, val items: ArrayList<Avatar>): RecyclerView.Adapter<AvatarAdapter.ViewHolder>() {

    private var onClickItem : ((Int, String)-> Unit) ?=null
    private var selectedPosition: Int = -1
    private var viewHolder: ViewHolder? = null

    fun setOnclickItem(onClickItem: ((Int, String)-> Unit) ) {
        this.onClickItem = onClickItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.template_avatar, parent, false)
        viewHolder = ViewHolder(context, view)
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.initHolder(item, selectedPosition)
        // The listener is replaced on each bind, so the captured position and item always match
        // what the row currently shows.
        holder.itemView.findViewById<CircleImageView>(R.id.avatar_iv).setOnClickListener {
            val idAvatar = item.idAvatar
            // Avatars without an idAvatar ignore taps. The tap itself does not change
            // selectedPosition; only updateSelectedPosition does.
            if (idAvatar != null) { this.onClickItem?.invoke(position, idAvatar) }
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    fun getItem(position: Int): Avatar {
        return this.items[position]
    }

    // Falls back to the first position when no avatar has the given id
    fun getPositionItem(avatarId:String):Int{
        this.items.forEachIndexed { index, avatar ->
            if (avatar.idAvatar == avatarId) {
                return index
            }
        }
        return 0
    }

    fun isAvatarSelected(): Boolean {
        return selectedPosition != -1
    }

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // Every row is rebound so that the previously highlighted row also redraws, in the plain
        // style.
        notifyDataSetChanged()
    }

    class ViewHolder(var context: Context, view: View): RecyclerView.ViewHolder(view) {
        private var imageAvatar: CircleImageView? = null
        private var avatarSelectll: LinearLayout? = null

        init {
            imageAvatar = view.findViewById(R.id.avatar_iv)
            avatarSelectll = view.findViewById(R.id.avatar_select_ll)
        }

        fun initHolder(item: Avatar, selectedPosition: Int) {
            // When imageAvatar is null, the recycled view keeps whatever image it showed last.
            item.imageAvatar?.let { imageAvatar?.setImageResource(it) }
            // For example, with selectedPosition 2 the row at adapter position 2 gets a visible
            // selection layout and a 5-wide avatar_selected border, while every other row gets a
            // 0-wide white border.
            if (selectedPosition == adapterPosition) {
                avatarSelectll?.let { it.isVisible(true) }
                imageAvatar?.setBorderColor(context.resources.getColor(R.color.avatar_selected))
                imageAvatar?.setBorderOverlay(false);
                imageAvatar?.setBorderWidth(5);
            } else {
                avatarSelectll?.let { it.isVisible(false) }
                imageAvatar?.setBorderColor(context.resources.getColor(R.color.white))
                imageAvatar?.setBorderOverlay(false);
                imageAvatar?.setBorderWidth(0);
            }
        }
    }
}
