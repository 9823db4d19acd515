/*
 * Paged RecyclerView adapter that shows ProductModel items in template_advanced_result_item cells,
 * each bound by CorrouselDetailViewHolder together with the cart object. Taps on the card, the add
 * button and the like area, plus counter changes, are forwarded to lambdas the host registers
 * through the setters. Counter changes are checked against the product's stock before quantity is
 * written and the counter callback fires. itemList and itemListCopy start as the same list object.
 * updateElement and addItem edit that list in place and reassign it, and each mutator ends with
 * notifyDataSetChanged.
 */
package com.allafen.alsuper.Modules.Carrousel.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.akiniyalocts.pagingrecycler.PagingAdapter
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R
import com.google.android.material.card.MaterialCardView

class CarrouselGridAdapter(
    val context: Context,
    private var itemList: ArrayList<ProductModel>?,
    val carProdductList: ProductsCartObject?

) : PagingAdapter() {

    /**
     * Same object as itemList at construction, so an edit made through either name is seen through
     * both.
     */
    private var itemListCopy: ArrayList<ProductModel>? = itemList
    /**
     * Each callback stays null until its setter is called, and events for an unset callback are
     * dropped.
     */
    private var onClickDetailProduct : ((ProductModel,Int) -> Unit)? = null
    private var onClickAddProductSection : ((ProductModel,Int) -> Unit)? = null
    internal var onCounterValueChangeGrid : ((ProductModel, Int) -> Unit)? = null
    private var onClickLikeCarrouselDetail : ((Int,Boolean,ProductModel) -> Unit)? = null

    fun setOnClickDetailProduct(onClickDetailProduct : ((ProductModel,Int) -> Unit)) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProductSection(onClickAddProductSection : ((ProductModel,Int) -> Unit)) {
        this.onClickAddProductSection = onClickAddProductSection
    }

    fun setOnClickCounterValueChange(onCounterValueChangeGrid : ((ProductModel,Int) -> Unit)) {
        this.onCounterValueChangeGrid = onCounterValueChangeGrid
    }

    fun setOnClickLikeCarrouselDetail(onClickLikeCarrouselDetail : ((Int,Boolean,ProductModel) -> Unit)) {
        this.onClickLikeCarrouselDetail = onClickLikeCarrouselDetail
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.template_advanced_result_item, parent, false)
        return CorrouselDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as CorrouselDetailViewHolder
        // Requires a non-null list, because the as cast on getItem's nullable result does not
        // accept null.
        val produt = getItem(position) as ProductModel
        holder.initHolder(context, produt, carProdductList)
        // Listeners are set again on every bind, replacing those of the item the holder showed
        // before, so produt and position always refer to the current row.
        holder.itemView.findViewById<MaterialCardView>(R.id.product_container_card).setOnClickListener {
            onClickDetailProduct?.let {
                it(produt,position)
            }
        }
        holder.productAddBtn?.setOnClickListener {
            onClickAddProductSection?.let {
                it(produt,position)
            }
        }
        holder.containerLikell?.setOnClickListener {
            // The like callback gets the checkbox state as read at tap time. If the holder has no
            // checkbox, nothing is sent.
            holder.likeCheckBox?.isChecked?.let{state->
                onClickLikeCarrouselDetail?.let {
                    it(position, state, produt)
                }
            }
        }
        holder.homeCounterView?.let { counterView ->
            counterView.addCounterValueChangeListener(object : CounterView.CounterValueChangeListener {
                override fun onValueChangedListenerlue(count: Float) {
                }

                override fun onValueAdd(count: Float) {
                    // Example with stock 5: a count of 6 resets the counter to the stored
                    // produt.quantity, shows the toast and skips the callback. A count of 5 sets
                    // quantity to 5 and passes the product and position to
                    // onCounterValueChangeGrid.
                    if(count <= produt.stock) {
                        produt?.let {
                                it.quantity = count
                                onCounterValueChangeGrid?.let { it(produt, position) }
                            }
                        }else{
                        (holder as CorrouselDetailViewHolder).homeCounterView?.let {
                            it.setCounterValue(produt.quantity)
                        }
                        GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                    }
                }

                override fun onValueDelete(count: Float) {
                    // Decreases use the same stock check, but a failed check only shows the toast
                    // and leaves the counter as it is.
                    if(count <= produt.stock) {
                        produt?.let {
                            it.quantity = count
                            onCounterValueChangeGrid?.let { it(produt, position) }
                        }
                    }else{
                        GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                    }
                }
            })
        }
    }

    override fun getPagingItemCount(): Int {
        // Returns zero when the list is null, so an adapter built without a list shows no rows.
        return itemList?.size ?: 0
    }

    override fun getPagingLayout(): Int {
        return R.layout.template_advanced_result_item
    }

    /**
     * Returns null only when the list itself is null. An out-of-range position throws, as
     * ArrayList.get does.
     */
    fun getItem(position: Int): ProductModel? {
        return itemList?.get(position)
    }

    fun updateElement(index: Int, product: ProductModel) {
        // With a null list, set and add do nothing and the item count stays at zero.
        itemListCopy?.set(index, product)
        itemList = itemListCopy
        notifyDataSetChanged()
    }

    fun addItem(item: ProductModel) {
        itemListCopy?.add(item)
        itemList = itemListCopy
        notifyDataSetChanged()
    }

    fun updateLike(position: Int, data: ProductModel, value: Boolean) {
        // Matches entries by id rather than by position, so every entry sharing the product's id
        // receives the new favorite flag.
        itemList?.forEach {
            if(it.id == data.id){
                it.isFavorite = value
            }
        }
        notifyDataSetChanged()
    }

}
