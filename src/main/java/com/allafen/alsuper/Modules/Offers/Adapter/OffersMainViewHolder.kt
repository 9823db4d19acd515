/*
 * Binds one section row: the title text plus a horizontal RecyclerView backed by a
 * SectionsOffersMainAdapter created anew on each bind. Item events from that inner adapter are
 * forwarded to the callbacks received from the outer adapter, with the inner list position. Adding
 * a product also marks it as in the cart locally when a non-blank Firebase token is stored in
 * preferences. Views are looked up once in init, while the inner adapter reference changes at
 * every bind.
 */
package com.allafen.alsuper.Modules.Offers.Adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Modules.Offers.View.TypeOffer
import com.allafen.alsuper.Network.Models.Home.SectionOfferStructure
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R

class OffersMainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var categoryTitle: TextView? = null
    private var itemRecyclerView: RecyclerView? = null
    private var sectionsItemsAdapter: SectionsOffersMainAdapter? = null

    init {
        categoryTitle = view.findViewById(R.id.cat_title)
        itemRecyclerView = view.findViewById(R.id.item_recycler)

    }


    /**
     * Position is the item's index inside this section's product list; the inner adapter from the
     * latest bind is asked to refresh that one item.
     */
    private fun setOnclickAddBtn(position: Int, data:ProductModel){
        data.isCart = true
        sectionsItemsAdapter?.updateElement(position, data)

    }

    /**
     * Precondition: the holder must be bound with a valid adapterPosition that is inside
     * sectionStructureList; RecyclerView.NO_POSITION (-1) or a stale list would throw
     * IndexOutOfBoundsException on the lookups below.
     */
    fun initHolderOffers(
        context: Context,
        sectionStructureList: List<SectionOfferStructure>,
        onClickDetailProduct: ((
            prodcut:ProductModel,
            bindingAdapterPosition:Int) -> Unit)?,
        onClickAddProductSection: ((
            prodcut:ProductModel,
            bindingAdapterPosition:Int) -> Unit)?,
        onCounterValueChange: ((model: ProductModel,bindingAdapterPosition:Int) -> Unit)?,
        onClickBrochure: ((
            prodcut:ProductModel,
            bindingAdapterPosition:Int) -> Unit)?,
        onClickLikeOffersMain: ((
            like:Int,isChecke:
                                  Boolean,bindingAdapterPosition: ProductModel) -> Unit)?,
        carProdductList: ProductsCartObject?

    ) {


        categoryTitle?.text = sectionStructureList[adapterPosition].sectionTitle

        setCatItemRecycler(
            context,
            sectionStructureList[adapterPosition].tagSection,
            sectionStructureList[adapterPosition].containerList,
            onClickDetailProduct,
            onClickAddProductSection,
            onCounterValueChange,
            onClickBrochure,
            onClickLikeOffersMain,
            carProdductList
        )
    }

    /**
     * When productList is null no inner adapter is built, so the recycler gets a null adapter and
     * none of the forwarding callbacks are registered: the row shows no products and no clicks.
     */
    private fun setCatItemRecycler(
        context: Context,
        tagSection: TypeOffer?,
        productList: ArrayList<ProductModel>?,
        onClickDetailProduct: ((
            prodcut:ProductModel,
            bindingAdapterPosition:Int) -> Unit)?,
        onClickAddProductSection: ((
            prodcut:ProductModel,
            bindingAdapterPosition:Int) -> Unit)?,
        onCounterValueChange: ((model: ProductModel,bindingAdapterPosition:Int) -> Unit)?,
        onClickBrochure: ((
            prodcut:ProductModel,
            bindingAdapterPosition:Int) -> Unit)?,
        onClickLikeOffersMain: ((
            like:Int,
            isChecke: Boolean,
            bindingAdapterPosition: ProductModel) -> Unit)?,
        carProdductList: ProductsCartObject?
    ) {
        //Adaptador para llenar los renglones

        sectionsItemsAdapter =
            productList?.let { SectionsOffersMainAdapter(tagSection,context, it,carProdductList) }

        //Define la orientación de la lista
        itemRecyclerView?.configOrientation(
            context,
            RecyclerView.HORIZONTAL
        )
        // Tells RecyclerView that content changes do not change the list's own size, so adapter
        // updates do not trigger a full relayout of the row.
        itemRecyclerView?.setHasFixedSize(true)

        // Assigning even a null adapter replaces whatever a previous bind of this recycled holder
        // left here.
        itemRecyclerView?.adapter = sectionsItemsAdapter

        sectionsItemsAdapter?.setOnClickDetailProduct{prod,bindingAdapterPosition ->
            onClickDetailProduct?.invoke(prod,bindingAdapterPosition)

        }

        sectionsItemsAdapter?.setOnCounterValueChange{model,bindingAdapterPosition ->
            onCounterValueChange?.invoke(model,bindingAdapterPosition)

        }

        // The condition is true only when the preference helper exists and the token is non-null
        // and non-blank; in every other case the local cart mark is skipped, but the outer add
        // callback below still fires.
        sectionsItemsAdapter?.setOnClickAddProduct{model,bindingAdapterPosition ->
            // Solo se marca en el carrito si hay un token de Firebase guardado
            if (AlsuperApplication.preferenceHelper?.tokenFirebase?.isNullOrBlank() == false){
                model.isCart = true
                setOnclickAddBtn(bindingAdapterPosition,model)
            }

            onClickAddProductSection?.invoke(model,bindingAdapterPosition)
        }

        sectionsItemsAdapter?.setOnClickBrochure{model,bindingAdapterPosition ->
            onClickBrochure?.invoke(model,bindingAdapterPosition)
        }

        // Like events pass through unchanged, with the ProductModel as the third argument despite
        // its name.
        sectionsItemsAdapter?.setOnClicklikeOffersMain{like,isChecke,bindingAdapterPosition ->
            onClickLikeOffersMain?.invoke(like, isChecke, bindingAdapterPosition)
        }

    }

}
