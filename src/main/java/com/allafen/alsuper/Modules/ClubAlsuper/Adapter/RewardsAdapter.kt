/*
 * Binds a nullable list of RewardsModel into RecyclerView rows inflated from template_rewards.
 * Each row shows a title, a description and an image, and a button toggles an expandable detail
 * area with an animated transition inside the card. Binding looks up the item by position and
 * hands it to initHolder, which resets the row to collapsed each time.
 */
package com.allafen.alsuper.Modules.ClubAlsuper.Adapter

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel
import com.allafen.alsuper.R

class RewardsAdapter(val context: Context, var items: ArrayList<RewardsModel>?) : RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>(){
    /**
     * Holds only the most recently created holder, since each onCreateViewHolder call overwrites
     * it.
     */
    private var rewardViewHolder: RewardViewHolder? = null
    /**
     * Shallow copy of items taken at construction, or null when items is null. Later changes to
     * items do not reach it.
     */
    private var copiaItems = items?.let { ArrayList(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        var v = LayoutInflater.from(parent.context).inflate(R.layout.template_rewards, parent, false)
        rewardViewHolder = RewardViewHolder(v)
        return rewardViewHolder!!
    }

    override fun onBindViewHolder(holderAddress: RewardViewHolder, position: Int) {
        val item : RewardsModel? = getItem(position)
        // The cast needs a non-null item. A null items list never reaches this point, because
        // getItemCount then reports zero rows.
        holderAddress.initHolder(item as RewardsModel, context)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): RewardsModel? {
        return items?.get(position)
    }

    class RewardViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private var descriptionRewardTextView = view.findViewById<TextView>(R.id.description_reward_tv)
        private var nameRewardTextView : TextView? = view.findViewById(R.id.name_reward_tv)
        private var rewardImageView : ImageView? = view.findViewById(R.id.rewardsiv)
        private var arrowBtn : Button? = view.findViewById(R.id.arrowBtn)
        private var expandableView : ConstraintLayout? = view.findViewById(R.id.expandableView)
        private var cardView : CardView? = view.findViewById(R.id.cardView)


        fun initHolder(item: RewardsModel, context: Context){
            nameRewardTextView?.text = item.title
            descriptionRewardTextView.text = item.description
            // A missing image clears the drawable, so a recycled row does not keep the previous
            // reward's picture.
            item.image?.let { rewardImageView?.setImageFromUrl(it) } ?: rewardImageView?.setImageDrawable(null)
            // Resets the row to collapsed on every bind, because a reused holder may have been
            // left expanded.
            expandableView?.visibility = View.GONE
            arrowBtn?.setBackgroundResource(R.drawable.ic_arrow)
            arrowBtn?.setOnClickListener{_ ->
                if(expandableView?.visibility == View.GONE){
                    // Records the current layout so the visibility change below animates within
                    // the card.
                    TransitionManager.beginDelayedTransition(cardView as ViewGroup?, AutoTransition())
                    expandableView?.visibility = View.VISIBLE
                    arrowBtn?.setBackgroundResource(R.drawable.ic_arrow_top)
                }else{
                    TransitionManager.beginDelayedTransition(cardView as ViewGroup?, AutoTransition())
                    expandableView?.visibility = View.GONE
                    arrowBtn?.setBackgroundResource(R.drawable.ic_arrow)
                }
            }
        }
    }
}
