/*
 * Shows one row per subcategory, each with a cleaned-up title, a horizontal product list, an
 * optional banner image and a see-more button. The screen registers callbacks through the setters.
 * Four of them are handed to each row's nested SectionsItemsPromotionsAdapter when the row is
 * bound, so rows bound earlier keep whatever callbacks existed at that moment. The banner and
 * see-more listeners read their callback fields only when clicked. updateLike changes the shared
 * subcategory list in place and then rebinds every row.
 */
package com.allafen.alsuper.Modules.Providers.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Modules.Orders.Adapter.SectionsItemsPromotionsAdapter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.Provider.SubcategoriesObj
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

/**
 * The nullable list is read by position during binding and changed in place by updateLike. When it
 * is null the adapter shows no rows.
 */
class SubCatProviderAdapter(
    val context: Context,
    val sectionsStructurePromotions: ArrayList<SubcategoriesObj>?
) :
    RecyclerView.Adapter<SubCatProviderAdapter.PromotionViewHolder>() {

    /**
     * This and the next three callbacks are copied into each row's nested adapter at bind time, so
     * set them before the list is first bound.
     */
    private var onClickDetailProduct: ((productObj: ProductModel, section: Int) -> Unit)? = null

    fun setOnClickDetailProduct(onClickDetailProduct: (productObj: ProductModel, section: Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    private var onClickAddProductSection: ((ProductModel, section: Int) -> Unit)? = null

    fun setOnClickAddProductSection(onClickAddProductSection: (ProductModel, section: Int) -> Unit) {
        this.onClickAddProductSection = onClickAddProductSection
    }

    private var onCounterValueChange: ((Int, product: ProductModel) -> Unit)? = null

    fun setOnCounterValueChange(onCounterValueChange: (Int, product: ProductModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    private var onClickLikeBeforeContinue: ((position: Int, liked: Boolean, product: ProductModel) -> Unit)? = null

    fun setOnClickLikeBeforeContinue(onClickLikeBeforeContinue: (position: Int, liked: Boolean, product: ProductModel) -> Unit) {
        this.onClickLikeBeforeContinue = onClickLikeBeforeContinue
    }

    /**
     * The banner and see-more listeners read this field and onClickCintillo when clicked, so
     * setting them after binding still takes effect.
     */
    private var onClickSeeMore: ((String, String) -> Unit)? = null

    fun setOnClickSeeMore(onClickSeeMore: (String, String) -> Unit) {
        this.onClickSeeMore = onClickSeeMore
    }

    private var onClickCintillo: ((String, String) -> Unit)? = null

    fun setOnClickCintillo(onClickCintillo: (String, String) -> Unit) {
        this.onClickCintillo = onClickCintillo
    }

    private var onclickBannerPromotion: ((String) -> Unit)? = null

    /**
     * Marks every product whose id equals data.id, in every subcategory, so a product listed twice
     * is updated in both places.
     */
    fun updateLike(position: Int, data: ProductModel, value: Boolean) {
        sectionsStructurePromotions?.forEach { subCat ->
            subCat.items?.forEach { product ->
                if (product.id == data.id) product.isFavorite = value
            }
        }

        // A full rebind gives every row a new nested adapter, so the changed favorite flags appear
        // on screen.
        this.notifyDataSetChanged()
    }


    /**
     * Each row's title and products come from the full subcategory list, indexed by the holder's
     * own adapterPosition.
     */
    class PromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var categoryTitle: TextView? = view.findViewById(R.id.cat_title)
        private var itemRecyclerView: RecyclerView? = view.findViewById(R.id.item_recycler)
        private var headLinearLayout: LinearLayout? = view.findViewById(R.id.head_ll)

        fun initHolderPromotion(
            context: Context,
            sectionsStructurePromotions: ArrayList<SubcategoriesObj>,
            onClickDetailProduct: ((ProductModel, Int) -> Unit)?,
            onClickAddProductSection: ((ProductModel, Int) -> Unit)?,
            onCounterValueChange: ((Int, ProductModel) -> Unit)?,
            onClickLikeBeforeContinue: ((Int, Boolean, ProductModel) -> Unit)?
        ) {

            categoryTitle?.visibility = View.VISIBLE
            // Each underscore, comma or hyphen becomes a space, so "frutas_y-verduras" shows as
            // "frutas y verduras". A null title leaves the text null.
            categoryTitle?.text = sectionsStructurePromotions[adapterPosition].carrouselTitle?.replace("[_,-]".toRegex(), " ")


            // A nested adapter is built only when the subcategory's item list is non-null.
            sectionsStructurePromotions[adapterPosition].items.let {
                if (it != null) setSectionsItemRecycler(
                    context,
                    promotionList = it,
                    onClickDetailProduct,
                    onClickAddProductSection,
                    onCounterValueChange,
                    onClickLikeBeforeContinue
                )
            }
        }

        private fun setSectionsItemRecycler(context: Context, promotionList: ArrayList<ProductModel>, onClickDetailProduct: ((ProductModel, Int) -> Unit)?, onClickAddProductSection: ((ProductModel, Int) -> Unit)?, onCounterValueChange: ((Int, ProductModel) -> Unit)?, onClickLikeBeforeContinue: ((Int, Boolean, ProductModel) -> Unit)?) {
            // A new nested adapter is created on every bind, so product state is rebuilt from the
            // shared list each time.
            val sectionsItemsAdapter = SectionsItemsPromotionsAdapter(context, promotionList)
            itemRecyclerView?.configOrientation(context, RecyclerView.HORIZONTAL)
            itemRecyclerView?.adapter = sectionsItemsAdapter

            sectionsItemsAdapter.setOnClickDetailProduct { product, position ->
                onClickDetailProduct?.invoke(product, position)
            }

            sectionsItemsAdapter.setOnCounterValueChange { count, product ->
                onCounterValueChange?.invoke(count, product)
            }

            sectionsItemsAdapter.setOnClickAddProduct { product, position ->

                // Only mark the product as in the cart when a push token is stored
                if (AlsuperApplication.preferenceHelper?.tokenFirebase != null && !AlsuperApplication.preferenceHelper?.tokenFirebase.isNullOrBlank()) {
                    // Setting isCart on the product object also changes the copy held in the
                    // shared list, and updateElement refreshes just that cell.
                    product.isCart = true
                    sectionsItemsAdapter.updateElement(position, product)
                }

                // The outer callback runs whether or not the cart flag was set.
                onClickAddProductSection?.invoke(product, position)
            }

            sectionsItemsAdapter.setOnClickLikeBeforeContinue { posititon, value, product ->
                onClickLikeBeforeContinue?.invoke(posititon, value, product)
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.template_provider_sectionns,
                parent,
                false
            )
        return PromotionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        // Nothing in the row is initialised when the list is null.
        sectionsStructurePromotions?.let {
            holder.initHolderPromotion(
                context,
                it,
                onClickDetailProduct,
                onClickAddProductSection,
                onCounterValueChange,
                onClickLikeBeforeContinue
            )
        }


        // The banner container is hidden when cintilloBanner is null or empty, and shown
        // otherwise.
        holder.itemView.findViewById<LinearLayout>(R.id.container_promotion_ll).visibility =
            if (sectionsStructurePromotions?.get(position)?.cintilloBanner.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A missing banner URL is passed as an empty string, not as null.
        holder.itemView.findViewById<ImageView>(R.id.product_promotion_iv)
            .setImageFromUrl(sectionsStructurePromotions?.get(position)?.cintilloBanner ?: "")

        val imageView = holder.itemView.findViewById<ImageView>(R.id.product_promotion_iv)

        // The click uses the position captured at bind time and sends the carousel id and title,
        // with "" for either one that is missing.
        imageView.setOnClickListener {

            onClickCintillo?.invoke(
                sectionsStructurePromotions?.get(position)?.carrouselId ?: "",
                sectionsStructurePromotions?.get(position)?.carrouselTitle ?: ""
            )
        }


        // This sends the same id and title pair as the banner click, but to onClickSeeMore.
        holder.itemView.findViewById<MaterialButton>(R.id.see_more_bt).setOnClickListener {
            onClickSeeMore?.invoke(
                sectionsStructurePromotions?.get(position)?.carrouselId ?: "",
                sectionsStructurePromotions?.get(position)?.carrouselTitle ?: ""
            )
        }

    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = sectionsStructurePromotions?.size ?: 0

}
