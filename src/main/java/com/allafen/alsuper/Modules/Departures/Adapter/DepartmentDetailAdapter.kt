/*
 * Shows a vertical list of product categories, one row per CategoriesModel, each with its category
 * name and a "see more" button. Screens register callbacks through the setters; binding reads the
 * shared productsByCategories list and hands the current callbacks to the row's ViewHolder. The
 * holder can also build a nested three-column grid of products backed by
 * ProductsByCategoriesAdapter, whose product events are forwarded to these outer callbacks.
 * Register callbacks before rows are bound, since binding uses the values held at that moment.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class DepartmentDetailAdapter(
    val context: Context,
    private var productsByCategories: ArrayList<CategoriesModel>,
    val carProdductListAux : ProductsCartObject?
) : RecyclerView.Adapter<DepartmentDetailAdapter.ViewHolder>() {

    /**
     * Points to the same ArrayList instance as productsByCategories, not a copy, so a change made
     * through either name shows through both.
     */
    private var copyProoducts: ArrayList<CategoriesModel> = productsByCategories
    /**
     * All callback fields start null until their setter runs; each is invoked through ?.let, so an
     * unset callback makes the event do nothing.
     */
    private var onClickAddProductSection: ((ProductModel, Int) -> Unit)? = null
    private var onClickDetailProduct: ((ProductModel, Int) -> Unit)? = null
    private var onCounterValueChange: ((Int, ProductModel) -> Unit)? = null
    private var onClickLikeDepartmentt: ((Int, Boolean, ProductModel) -> Unit)? = null
    private var onClickSeeMore:((Int,CategoriesModel) ->Unit)? =null
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever refers to the most recently
     * inflated row.
     */
    private var viewHolder: ViewHolder? = null

    fun setOnClickDetailProduct(onClickDetailProduct: (ProductModel, Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProductSection(onClickAddProductSection: (ProductModel, Int) -> Unit) {
        this.onClickAddProductSection = onClickAddProductSection
    }

    fun setOnCounterValueChange(onCounterValueChange: (Int, ProductModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickSeeMore(onClickSeeMore: (Int, CategoriesModel) -> Unit) {
        this.onClickSeeMore = onClickSeeMore
    }

    fun setOnClickLikeDepartment(onClickLikeDepartmentt: (Int, Boolean, ProductModel) -> Unit) {
        this.onClickLikeDepartmentt = onClickLikeDepartmentt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_departments_detail_item, parent, false)

        viewHolder = ViewHolder(v)
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Passes the callbacks held at bind time, so a row bound before a setter ran keeps the
        // older values until it is rebound.
        holder.initHolder(
            context,
            productsByCategories,
            onClickDetailProduct,
            onClickAddProductSection,
            onCounterValueChange,
            onClickLikeDepartmentt,
            carProdductListAux
        )
        // The listener is replaced on each bind. Position is captured now, but onClickSeeMore is
        // read at click time, so a callback set after binding still fires.
        holder.itemView.findViewById<MaterialButton>(R.id.see_more_bt).setOnClickListener {
                    onClickSeeMore?.let { click -> click(position,productsByCategories[position]) }
        }

    }

    override fun getItemCount() = productsByCategories.size

    /**
     * Indexes the list directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): CategoriesModel {
        return productsByCategories[position]
    }
    fun updateLike(position: Int,data : ProductModel, value : Boolean){
        for(item in productsByCategories){
        }
        // Rebinds every row rather than a single item, so every visible category section redraws.
        notifyDataSetChanged()
    }

    /**
     * Looks up the title and nested list views once, when the holder is created, so bindings reuse
     * them.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var categoryTitle: TextView?
        private var itemRecyclerView: RecyclerView?

        init {
            categoryTitle = v.findViewById(R.id.cat_title)
            itemRecyclerView = v.findViewById(R.id.item_recycler)
        }

        fun initHolder(
            context: Context,
            productsByCategories: ArrayList<CategoriesModel>,
            onClickDetailProduct: ((ProductModel, Int) -> Unit)? = null,
            onClickAddProductSection: ((ProductModel, Int) -> Unit)? = null,
            onCounterValueChange: ((Int, ProductModel) -> Unit)? = null,
            onClickLikeDepartmentt: ((Int, Boolean, ProductModel) -> Unit)? = null,
            carProdductListAux: ProductsCartObject?


        ) {
            // Indexes the list by the holder's adapterPosition rather than by a position passed
            // in.
            categoryTitle?.text = productsByCategories[adapterPosition].categoryName
        }

        /**
         * Gives one category its own ProductsByCategoriesAdapter and wires that inner adapter's
         * events to the outer callbacks, so the parent screen receives product events from every
         * section.
         */
        private fun setCatItemRecycler(
            context: Context,
            section: String,
            recyclerView: RecyclerView,
            productList: ArrayList<ProductModel>,
            onClickDetailProduct: ((ProductModel, Int) -> Unit)? = null,
            onClickAddProductSection: ((ProductModel, Int) -> Unit)? = null,
            onCounterValueChange: ((Int, ProductModel) -> Unit)? = null,
            onClickLikeDepartmentt: ((Int, Boolean, ProductModel) -> Unit)? = null,
            carProdductListAux: ProductsCartObject?

        ) {
            val productsByCategoriesAdapter =
                ProductsByCategoriesAdapter(section, context, productList,carProdductListAux)
            // Lays the products out in a three-column grid.
            recyclerView.configGridLayout(context, 3)
            // getDimension returns the spacing in pixels for the current screen density.
            recyclerView.centerGrid(context.resources.getDimension(R.dimen.recycler_spacing_13dp))
            recyclerView.adapter = productsByCategoriesAdapter

            productsByCategoriesAdapter.onClickDetailProduct =
                { productModel, position ->
                    onClickDetailProduct?.let { click -> click(productModel, position) }
                }

            productsByCategoriesAdapter.onCounterValueChange =
                { position, productModel ->
                    onCounterValueChange?.let { click ->
                        click(
                            position,
                            productModel
                        )
                    }
                }

            productsByCategoriesAdapter.onClickAddProduct =
                { item, position ->

                    if (!AlsuperApplication.preferenceHelper?.tokenFirebase.isNullOrBlank()) {
                        item.isCart = true
                        productsByCategoriesAdapter.updateElement(position,item)
                    }

                    onClickAddProductSection?.let { click ->
                        click(item, position)
                    }
                }

            productsByCategoriesAdapter.onClickLikeDepartment =
                {position, isFavorite, model ->
                    onClickLikeDepartmentt?.let { click ->
                        click(position, isFavorite, model)
                    }
                }
        }
    }

}
