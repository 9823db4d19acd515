/*
 * Shows promotion sections, each with an optional header, a banner image and a horizontal row of
 * products drawn by a nested SectionsItemsPromotionsAdapter. Callbacks are stored through the
 * setters and handed to the view holder on every bind, which wires them into a fresh inner
 * adapter. A handler set after a section is bound reaches its product row only on the next bind.
 * The section list is the caller's own ArrayList, and updateLike changes the products inside it in
 * place before redrawing everything.
 */
package com.allafen.alsuper.Modules.Orders.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Network.Models.Home.SectionStructurePromotions
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.template_promotion_sectionns.view.*

class PromotionsAdapter(
    val context: Context,
    val sectionsStructurePromotions: ArrayList<SectionStructurePromotions>
) :
    RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder>() {

    // Nullable handlers passed down to the product rows; every call uses ?.invoke, so an unset
    // handler turns that action into a no-op.
    private var onClickDetailProduct: ((ProductModel, position: Int) -> Unit)? = null
    private var onClickLikeBeforeContinue: ((Int, Boolean, product: ProductModel) -> Unit)? = null
    // Receives the section's name, not its route, when the banner image is tapped.
    private var onclickBannerPromotion: ((String) -> Unit)? = null
    private var onClickAddProductSection: ((ProductModel, Int) -> Unit)? = null
    private var onCounterValueChange: ((Int, ProductModel) -> Unit)? = null

    fun setOnClickDetailProduct(onClickDetailProduct: (ProductModel, position: Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProductSection(onClickAddProductSection: (ProductModel, Int) -> Unit) {
        this.onClickAddProductSection = onClickAddProductSection
    }

    fun setOnCounterValueChange(onCounterValueChange: (Int, ProductModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickLikeBeforeContinue(onClickLikeBeforeContinue: (Int, Boolean, product: ProductModel) -> Unit) {
        this.onClickLikeBeforeContinue = onClickLikeBeforeContinue
    }

    fun setOnClickBannerPromotion(onclickBannerPromotion: (String) -> Unit) {
        this.onclickBannerPromotion = onclickBannerPromotion
    }

    // Sets isFavorite on every product with a matching id across all sections, so a product listed
    // in several sections stays consistent; notifyDataSetChanged then rebinds every section, which
    // builds new inner adapters too.
    fun updateLike(position: Int, data: ProductModel, value: Boolean) {
        sectionsStructurePromotions.forEach {
            it.productList.forEach { item ->
                if (item.id == data.id)
                    item.isFavorite = value
            }
        }
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.template_promotion_sectionns, parent, false))
    }

    override fun getItemCount(): Int {
        return sectionsStructurePromotions.size
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.initHolderPromotion(
                context,
                sectionsStructurePromotions,
                onClickDetailProduct,
                onClickAddProductSection,
                onCounterValueChange,
                onClickLikeBeforeContinue
        )
        // initHolderPromotion has just hidden the header, so only recommendation sections show it
        // again; for them the title is the section name and the see-more button is hidden.
        if(sectionsStructurePromotions[position].recomendations) {
            holder.itemView.cat_title.text=sectionsStructurePromotions[position].name
            holder.headLinearLayout?.visibility = View.VISIBLE
            val seeMore : MaterialButton = holder.itemView.findViewById(R.id.see_more_bt)
            seeMore.visibility=View.GONE
        }

        // The banner container is shown only when route is neither null nor empty; the image load
        // below still receives the route in both cases.
        holder.itemView.container_promotion_ll.visibility =
                if (!sectionsStructurePromotions[position].route.isNullOrEmpty()) View.VISIBLE else View.GONE

        holder.itemView.product_promotion_iv.setImageFromUrl(sectionsStructurePromotions[position].route)
        // The listener is replaced on every bind, so a recycled holder never keeps the handler of
        // an earlier section.
        holder.itemView.product_promotion_iv.setOnClickListener {
            onclickBannerPromotion?.invoke(sectionsStructurePromotions[position].name)
        }
    }

    class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both lookups are nullable and are used only through safe calls, so a layout without
         * these ids leaves the holder without a header or product row instead of failing.
         */
        private val itemRecyclerView: RecyclerView? = view.findViewById(R.id.item_recycler)
        var headLinearLayout: LinearLayout?=view.findViewById(R.id.head_ll)

        fun initHolderPromotion(
                context: Context,
                sectionsStructurePromotions: ArrayList<SectionStructurePromotions>,
                onClickDetailProduct: ((ProductModel, position: Int) -> Unit)?,
                onClickAddProductSection: ((ProductModel, Int) -> Unit)?,
                onCounterValueChange: ((Int, ProductModel) -> Unit)?,
                onClickLikeBeforeContinue: ((Int, Boolean, product: ProductModel) -> Unit)?

        ) {
            // The header is reset to hidden first, so a recycled holder that showed a
            // recommendation header does not carry it into a plain section.
            headLinearLayout?.isVisible(false)
            setSectionsItemRecycler(
                    context,
                    sectionsStructurePromotions[adapterPosition].productList,
                    onClickDetailProduct,
                    onClickAddProductSection,
                    onCounterValueChange,
                    onClickLikeBeforeContinue
            )
        }

        private fun setSectionsItemRecycler(
                context: Context,
                promotionList: ArrayList<ProductModel>,
                onClickDetailProduct: ((ProductModel, position: Int) -> Unit)?,
                onClickAddProductSection: ((ProductModel, Int) -> Unit)?,
                onCounterValueChange: ((Int, ProductModel) -> Unit)?,
                onClickLikeBeforeContinue: ((Int, Boolean, product: ProductModel) -> Unit)?

        ) {
            // A new inner adapter is built on each bind over the section's own product list, so
            // product changes it makes, such as isCart, are seen in sectionsStructurePromotions.
            val sectionsItemsPromotionsAdapter = SectionsItemsPromotionsAdapter(context, promotionList)
            itemRecyclerView?.configOrientation(context, orientation = LinearLayoutManager.HORIZONTAL)
            itemRecyclerView?.adapter = sectionsItemsPromotionsAdapter
            sectionsItemsPromotionsAdapter.onClickDetailProduct = { product, position ->
                onClickDetailProduct?.invoke(product, position)
            }
            sectionsItemsPromotionsAdapter.onCounterValueChange = { position, product ->
                onCounterValueChange?.invoke(position, product)
            }
            // The outer add handler is called whether or not the cart flag was set: with a blank
            // or missing token the product is left unchanged but is still reported.
            sectionsItemsPromotionsAdapter.onClickAddProduct = { product, position ->
                // Mark the product as in the cart only when a session token is present
                if (!AlsuperApplication.preferenceHelper?.tokenFirebase.isNullOrBlank()) {
                    product.isCart = true
                    sectionsItemsPromotionsAdapter.updateElement(position, product)
                }
                onClickAddProductSection?.invoke(product, position)
            }
            sectionsItemsPromotionsAdapter.onClickLikeBeforeContinue = { position, value, product ->
                onClickLikeBeforeContinue?.invoke(position, value, product)
            }
        }
    }
}
