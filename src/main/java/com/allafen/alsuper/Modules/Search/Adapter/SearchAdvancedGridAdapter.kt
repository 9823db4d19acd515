/*
 * Shows product search results in a paged RecyclerView grid, binding each ProductModel to an
 * AdvancedFiltersViewHolder. Card taps, add-button taps, like toggles and counter changes go to
 * optional callbacks, which the setters install. itemList and itemListCopy start as the same
 * ArrayList reference. addProduct and updateElement edit that list and reassign it, while likes
 * and sorting change itemList in place. Every public mutator ends with notifyDataSetChanged, so
 * the grid is rebound after each change.
 */
package com.allafen.alsuper.Modules.Search.Adapter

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

class SearchAdvancedGridAdapter(
    val context: Context,
    private var itemList: ArrayList<ProductModel>?,
    val carProdductList: ProductsCartObject?
) : PagingAdapter() {
    /**
     * This is the same list reference as itemList, not a copy, so edits through either name change
     * the list the caller passed in.
     */
    private var itemListCopy: ArrayList<ProductModel>? = itemList
    /**
     * Each callback stays null until its setter runs, and the binds call them with ?.invoke, so an
     * unset callback makes the tap do nothing.
     */
    private var onClickDetailProduct: ((product: ProductModel, pos: Int) -> Unit)? = null
    private var onClickLikeSearchAdvancedGrid: ((pos: Int, state: Boolean, product: ProductModel) -> Unit)? =
        null
    private var onClickAddProductSection: ((product: ProductModel, pos: Int) -> Unit)? = null
    private var onCounterValueChange: ((pos: Int, product: ProductModel) -> Unit)? = null

    fun setOnClickDetailProduct(onClickDetailProduct: (product: ProductModel, pos: Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProductSection(onClickAddProductSection: (product: ProductModel, pos: Int) -> Unit) {
        this.onClickAddProductSection = onClickAddProductSection
    }

    fun setOnCounterValueChange(onCounterValueChange: (pos: Int, product: ProductModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnclickLikeSearchAdvancedGrid(onClickLikeSearchAdvancedGrid: (pos: Int, state: Boolean, product: ProductModel) -> Unit) {
        this.onClickLikeSearchAdvancedGrid = onClickLikeSearchAdvancedGrid
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout when view holder created
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.template_advanced_result_item, parent, false)
        return AdvancedFiltersViewHolder(view)
    }

    /**
     * Listeners are attached on every bind and capture this bind's model and position; after
     * notifyDataSetChanged, the rebind gives them fresh values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHold: AdvancedFiltersViewHolder = holder as AdvancedFiltersViewHolder
        // The cast assumes itemList is non-null, which holds whenever getPagingItemCount reported
        // a positive count.
        val model: ProductModel = getItem(position) as ProductModel
        viewHold.initHolder(context, model, carProdductList)
        val productContainer =
            holder.itemView.findViewById<MaterialCardView>(R.id.product_container_card)
        productContainer.setOnClickListener {
            // Call our interface for detail screen
            onClickDetailProduct?.invoke(model, position)
        }
        viewHold.productButton?.setOnClickListener {
            onClickAddProductSection?.invoke(model, position)
        }
        viewHold.containerLikell?.setOnClickListener {
            // If the checkbox is absent, the click ends without calling the callback; otherwise it
            // passes whatever isChecked reports at click time.
            val state: Boolean = viewHold.likeCheckBox?.isChecked ?: return@setOnClickListener
            onClickLikeSearchAdvancedGrid?.invoke(position, state, model)
        }
        viewHold.homeCounterView?.addCounterValueChangeListener(object :
            CounterView.CounterValueChangeListener {
            // Intermediate value changes are ignored; only add and delete events are checked
            // against stock.
            override fun onValueChangedListenerlue(count: Float) {}
            override fun onValueDelete(count: Float) {
                // The count is compared with stock as is. An accepted value is written into the
                // shared model before the callback sees it.
                if (count <= model.stock) {
                    model.quantity = count
                    onCounterValueChange?.invoke(position, model); return
                }
                GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient))
                    .show()
            }

            // With stock 5 and quantity 3, a count of 4 sets quantity to 4 and notifies. A count
            // of 6 resets the counter to 3 and shows the insufficient-stock toast.
            override fun onValueAdd(count: Float) {
                if (count <= model.stock) {
                    model.quantity = count
                    onCounterValueChange?.invoke(position, model); return
                }
                viewHold.homeCounterView?.setCounterValue(model.quantity)
                GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient))
                    .show()
            }
        })
    }

    override fun getPagingItemCount(): Int {
        // Handle the case if our data list is null
        return if (itemList == null) 0 else itemList!!.size
    }

    override fun getPagingLayout(): Int {
        // Return the layout we will use
        return R.layout.template_advanced_result_item
    }

    fun getItem(position: Int): ProductModel? {
        // Return the value of the position in our feed list
        return if (itemList == null) null else itemList!![position]
    }

    /**
     * If the list passed in was null, both references stay null and nothing is added, yet the grid
     * is still refreshed.
     */
    fun addProduct(item: ProductModel) {
        itemListCopy?.add(item)
        itemList = itemListCopy
        notifyDataSetChanged()
    }

    /**
     * The item at index is replaced in place. An index outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun updateElement(index: Int, product: ProductModel) {
        itemListCopy?.set(index, product)
        itemList = itemListCopy
        notifyDataSetChanged()
    }

    /**
     * Items are matched by id rather than position, so every entry sharing the product's id gets
     * the new favorite value.
     */
    fun updateLike(position: Int, data: ProductModel, value: Boolean) {
        if (itemList != null) {
            for (item in itemList!!) {
                if (item.id == data.id) {
                    item.isFavorite = value
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Lists of zero or one item are left unsorted. Because itemListCopy points at the same list,
     * later addProduct calls append to the sorted order.
     */
    fun orderHigherPrice() {
        if (itemList != null && itemList!!.size > 1) {
            (itemList)!!.sortByDescending { it.price }
        }
        notifyDataSetChanged()
    }

    /**
     * Sorts ascending by price, e.g. prices 30, 10, 20 become 10, 20, 30. sortBy is stable, so
     * equal prices keep their relative order.
     */
    fun orderLowerPrice() {
        if (itemList != null && itemList!!.size > 1) {
            (itemList)!!.sortBy { it.price }
        }
        notifyDataSetChanged()
    }

    /**
     * Orders alphabetically by description using its natural ordering, applied in place to the
     * shared list.
     */
    fun orderSortAsc() {
        if (itemList != null && itemList!!.size > 1) {
            (itemList)!!.sortBy { it.description }
        }
        notifyDataSetChanged()
    }

    fun orderSortDesc() {
        if (itemList != null && itemList!!.size > 1) {
            (itemList)!!.sortByDescending { it.description }
        }
        notifyDataSetChanged()
    }
}
