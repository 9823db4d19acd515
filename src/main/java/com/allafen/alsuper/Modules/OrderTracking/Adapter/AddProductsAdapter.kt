/*
 * Shows a paged list of products that can be added to a tracked order, and reports taps back to
 * the screen through two callbacks the caller registers. Each row is built by
 * AddProductTrackingViewHolder from its product and the shared cart object. Rows, their counts and
 * the paging row come from PagingAdapter through the overrides here. addProduct and updateLike
 * change the backing list in place and then redraw every row.
 */
package com.allafen.alsuper.Modules.OrderTracking.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.akiniyalocts.pagingrecycler.PagingAdapter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R

class AddProductsAdapter(val context: Context,
                                       private var itemList: ArrayList<ProductModel>?,
                                       val carProdductList: ProductsCartObject?) :
    PagingAdapter() {

    private var onClickAddProductSection: ((ProductModel, Int) -> Unit)? = null
    private var onClickLikeAdd: ((Int, Boolean, ProductModel) -> Unit)? = null
    /**
     * Starts as the same list object as itemList, not a copy, so adding through it also changes
     * itemList.
     */
    private var itemListCopy: ArrayList<ProductModel>? = itemList

    fun setOnClickAddProductSection(onClickAddProductSection: (ProductModel, Int) -> Unit) {
        this.onClickAddProductSection = onClickAddProductSection
    }

    fun setOnclickLike(onClickLikeAdd: (Int, Boolean, ProductModel) -> Unit){
        this.onClickLikeAdd = onClickLikeAdd
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.template_add_poduct_track_item, parent, false)
        return AddProductTrackingViewHolder(mView)
    }

    /**
     * The super call runs first so PagingAdapter can handle its own paging row before this one
     * binds the product.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewholder = holder as AddProductTrackingViewHolder
        val productModel: ProductModel = this.getItem(position) as ProductModel
        viewholder.initHolder(context, productModel, carProdductList)

        viewholder.addProductIb?.setOnClickListener {
            onClickAddProductSection?.invoke(productModel, position)
        }

        viewholder.productContainerCard?.setOnClickListener {
            onClickAddProductSection?.invoke(productModel, position)
        }

        // The checkbox state is read at tap time; if the checkbox view is missing, the state is
        // null and no callback fires.
        viewholder.containerLikell?.setOnClickListener {
            val isChecked = viewholder.likeCheckBox?.isChecked
            if (isChecked != null) {
                onClickLikeAdd?.invoke(position, isChecked, productModel)
            }
        }
    }

    /**
     * This layout differs from the product row inflated in onCreateViewHolder.
     */
    override fun getPagingLayout(): Int {
        return R.layout.template_advanced_result_item
    }

    /**
     * A null list counts as zero products.
     */
    override fun getPagingItemCount(): Int {
        return itemList?.size ?: 0
    }


    fun getItem(position: Int): ProductModel? {
        return itemList?.get(position)
    }

    fun addProduct(item: ProductModel) {
        itemListCopy?.add(item)
        itemList = itemListCopy
        notifyDataSetChanged()
    }

    /**
     * Matches by id and ignores position, so every entry sharing data's id gets the new flag; the
     * full redraw runs even when the list is null.
     */
    fun updateLike(position: Int, data: ProductModel, value: Boolean) {
        itemList?.let {
            for (product in it) {
                if (product.id == data.id) {
                    product.isFavorite = value
                }
            }
        }
        notifyDataSetChanged()
    }


}
