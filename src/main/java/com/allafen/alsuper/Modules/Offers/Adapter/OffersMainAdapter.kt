/*
 * Shows one row per SectionOfferStructure, inflating template_home_sections for each and handing
 * the whole section list to OffersMainViewHolder, which picks its own section by adapter position
 * and builds that section's product list. Click callbacks are kept in nullable fields through the
 * set methods and passed to the holder at bind time, so a callback set after a row is bound
 * reaches that row only after it binds again. The see-more button is wired here and reports the
 * section's tag, carousel id and title. updateLike changes favorite flags in every section and
 * then redraws every row.
 */
package com.allafen.alsuper.Modules.Offers.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Common.Extension.show
import com.allafen.alsuper.Modules.Offers.View.TypeOffer
import com.allafen.alsuper.Network.Models.Home.SectionOfferStructure
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class OffersMainAdapter(
    val context: Context,
    private var sectionStructureList:ArrayList<SectionOfferStructure>,
    val carProdductList: ProductsCartObject?
) : RecyclerView.Adapter<OffersMainViewHolder>(){

    /**
     * Shallow snapshot of the list taken at construction: later adds or removes on
     * sectionStructureList do not show here, but the section objects themselves are shared.
     */
    private var copiaSectionStructure:ArrayList<SectionOfferStructure>? = if (sectionStructureList == null) null else ArrayList(
        sectionStructureList!!
    )
    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently created
     * holder, not to any particular row.
     */
    private var offersMainViewHolder: OffersMainViewHolder? = null
    /**
     * Each callback field stays null until its setter runs; every call site uses ?.invoke, so an
     * unset callback makes that click a no-op.
     */
    private var onClickDetailProduct: ((
        prodcut:ProductModel, position:Int
    ) -> Unit)? = null

    private var onSeeMoreOnCliick:((typeOffer: TypeOffer, carrouselId:String?,
                                        title:String?) -> Unit)? = null

    private var onClickAddProductSection:((model: ProductModel, position:Int) -> Unit)? = null

    private var onCounterValueChange:((model: ProductModel,counter:Int) -> Unit)? = null
    private var onClickBrochure:((model: ProductModel,position:Int) -> Unit)? = null
    private var onClickLikeOffersMain:((like:Int,isChecke:Boolean,bindingAdapterPosition: ProductModel) -> Unit)? = null

    fun setOnClickDetailProduct(onClickDetailProduct: ((
        prodcut:ProductModel, position:Int
    ) -> Unit)){
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProductSection(onClickAddProductSection: ((
        prodcut:ProductModel,position: Int
    ) -> Unit)){
        this.onClickAddProductSection = onClickAddProductSection
    }

    fun setOnClickSeeMore(onSeeMoreOnCliick: ((typeOffer: TypeOffer,
                                        carrouselId:String?,
                                        title:String?) -> Unit)){
        this.onSeeMoreOnCliick = onSeeMoreOnCliick
    }

    fun setOnCounterValueChange(onCounterValueChange:((model: ProductModel,counter:Int) -> Unit)){
        this.onCounterValueChange = onCounterValueChange
    }


    fun setOnClickBrochure(onClickBrochure:((model: ProductModel,bindingAdapterPosition:Int) -> Unit)){
        this.onClickBrochure = onClickBrochure
    }

    fun setOnClicklikeOffersMain(onClickLikeOffersMain:((like:Int,isChecke:Boolean,bindingAdapterPosition: ProductModel) -> Unit)){
        this.onClickLikeOffersMain = onClickLikeOffersMain
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersMainViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.template_home_sections, parent, false)

        offersMainViewHolder = OffersMainViewHolder(view)
        return offersMainViewHolder as OffersMainViewHolder
    }

    override fun onBindViewHolder(holder: OffersMainViewHolder, position: Int) {

        // The full list goes down, not one section: the holder indexes it with its own
        // adapterPosition, so the list and the holder position must agree when this runs.
        sectionStructureList?.let {
            holder.initHolderOffers(
                context,
                it,
                onClickDetailProduct,
                onClickAddProductSection,
                onCounterValueChange,
                onClickBrochure,
                onClickLikeOffersMain,
                carProdductList
            )
        }

        // The listener is replaced on every bind and captures this bind's position; the section is
        // read from the list at click time, so a list change between bind and click changes which
        // section is reported.
        holder.itemView.findViewById<MaterialButton>(R.id.see_more_bt).setOnClickListener {

            sectionStructureList?.get(position)?.let { structure ->
                onSeeMoreOnCliick?.invoke(
                    structure.tagSection,
                    sectionStructureList?.get(position)?.carrouselId,
                    sectionStructureList?.get(position)?.sectionTitle
                )
            }
        }

        // El botón "ver más" solo se muestra en las secciones de ofertas
        if (sectionStructureList?.get(position)?.tagSection == TypeOffer.OFFER){
            // Both branches run on every bind because holders are recycled: a row that showed the
            // button for an OFFER section must hide it again when rebound to any other tag,
            // including a null tag.
            holder.itemView.findViewById<MaterialButton>(R.id.see_more_bt).show()
        }else{
            holder.itemView.findViewById<MaterialButton>(R.id.see_more_bt).hide()
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return sectionStructureList?.size ?: 0
    }

    /**
     * Matches by product id across every section, so a product that appears in two carousels gets
     * both copies flagged; notifyDataSetChanged then rebinds every row, which rebuilds each inner
     * product adapter with the updated flags.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLike(position: Int, data:ProductModel, isLike:Boolean){
        sectionStructureList?.forEach {section ->
            section.containerList?.forEach {products ->
                if (products.id ==data.id){
                    products.isFavorite = isLike
                }
            }

        }
        notifyDataSetChanged()
    }

}
