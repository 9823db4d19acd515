/*
 * Renders the home screen as a vertical list of sections, each row showing a title, a "see more"
 * button and a horizontal inner list backed by SectionsHomeItemssAdapter. Screens register
 * callbacks through the set methods, and onBindViewHolder passes their current values and the
 * shared cart object to the holder. The holder builds a fresh inner adapter and relays each inner
 * event back out through those callbacks. Because the relays capture callbacks at bind time,
 * setters should run before rows are bound; only the "see more" handler is read at click time. The
 * section list is shared with the caller, and updateLike changes its products in place before
 * rebinding every row.
 */
package com.allafen.alsuper.Modules.Home.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afdhal_fa.imageslider.model.SlideUIModel
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Modules.Home.View.TYPE_SECTION
import com.allafen.alsuper.Network.Models.Home.SectionStructure
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

/**
 * sectionStructureList may be null, in which case the adapter shows no rows; carProdductList is
 * handed unchanged to every inner adapter.
 */
class HomeAdapter (val context: Context, private var sectionStructureList: ArrayList<SectionStructure>?, val carProdductList: ProductsCartObject?) : RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {


    private var homeViewHolder: HomeViewHolder? = null
    private var copiaSectionStructure: ArrayList<SectionStructure>? = null
    private var onClickDetailProduct: ((ProductModel, Int) -> Unit)? = null
    private var onClickAddProductSection: ((ProductModel, Int) -> Unit)? = null
    private var onCounterValueChange: ((Int, ProductModel) -> Unit)? = null
    private var onClickDepartmentHome: ((ProductModel, Int) -> Unit)? = null
    private var onClickLike: ((Int, Boolean, ProductModel) -> Unit)? = null
    private var onDetailListHome: ((Int, ProductModel) -> Unit)? = null
    private var onclickBannerPromotion: ((String) -> Unit)? = null
    /**
     * Unlike the other callbacks, this one is not passed to the holder. It is read when the "see
     * more" button is clicked and receives the section tag, carrousel id and title.
     */
    private var onClickSection: ((TYPE_SECTION, String, String) -> Unit)? = null

    init {
        copiaSectionStructure = sectionStructureList?.let { ArrayList(it) }
    }
    fun setOnClickDetailProduct(onClickDetailProduct: (ProductModel, Int) -> Unit){
        this.onClickDetailProduct = onClickDetailProduct
    }
    fun setOnClickAddProductSection(onClickAddProductSection: (ProductModel, Int) -> Unit){
        this.onClickAddProductSection = onClickAddProductSection
    }
    fun setOnCounterValueChange(onCounterValueChange: (Int, ProductModel) -> Unit){
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickSection(onClickSection: (TYPE_SECTION, String, String) -> Unit){
        this.onClickSection = onClickSection
    }

    fun setOnClickDepartmentHome(onClickDepartmentHome: (ProductModel, Int) -> Unit){
        this.onClickDepartmentHome = onClickDepartmentHome
    }

    fun setOnclickLike(onClickLike: (Int, Boolean, ProductModel) -> Unit){
        this.onClickLike = onClickLike
    }

    fun setOnClickDetailListHome(onDetailListHome: (Int, ProductModel) -> Unit){
        this.onDetailListHome = onDetailListHome
    }

    fun setOnClickBannerPromotion(onclickBannerPromotion: (String) -> Unit){
        this.onclickBannerPromotion = onclickBannerPromotion
    }


    /**
     * Ignores position and matches by id, so a product shown in several sections gets the same
     * favourite flag in all of them. The full notifyDataSetChanged then rebinds every row, and
     * each rebind builds a new inner adapter from the updated models.
     */
    fun updateLike(position: Int, data: ProductModel, value:Boolean) {
        sectionStructureList?.forEach { sectionStructure ->
            sectionStructure.containerList?.forEach { productModel ->
                // Marks every occurrence of the same product across all sections
                if (productModel.id == data.id) {
                    productModel.isFavorite = value
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.template_home_sections,parent,false)
        // Keeps only the most recently created holder; each call overwrites the previous
        // reference.
        homeViewHolder = HomeViewHolder(view)
        return homeViewHolder!!
    }

    /**
     * Looks up its three views once, at construction, and is rebound to different sections as rows
     * are recycled. For that reason each bind sets visibility in both branches instead of relying
     * on an earlier state.
     */
    class HomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var sectionsItemsAdapter: SectionsHomeItemssAdapter? = null

        private var categoryTitle: TextView? = null
        private var itemRecyclerView: RecyclerView? = null
        private var headLayout: LinearLayout? = null

        init {
            categoryTitle = view.findViewById(R.id.cat_title)
            itemRecyclerView = view.findViewById(R.id.item_recycler)
            headLayout = view.findViewById(R.id.head_ll)
        }

        /**
         * Reads its section by adapterPosition, so it must be called while the holder is bound to
         * a position that is a valid index into sectionStructureList.
         */
        fun initHolderPromotion(context: Context, sectionStructureList: List<SectionStructure>,  onClickDetailProduct: ((ProductModel, Int) -> Unit)?, onClickAddProductSection: ((ProductModel, Int) -> Unit)?, onCounterValueChange: ((Int, ProductModel) -> Unit)?, onClickDepartmentHome: ((ProductModel, Int) -> Unit)?, onClickLike: ((Int, Boolean, ProductModel) -> Unit)?, onDetailListHome: ((Int, ProductModel) -> Unit)?, carProdductList: ProductsCartObject?, onclickBannerPromotion: ((String) -> Unit)?){
            categoryTitle?.setText(sectionStructureList[adapterPosition].sectionTitle)

            this.setCatItemRecycler(
                context,
                sectionStructureList[adapterPosition].tagSection,
                sectionStructureList[adapterPosition].containerList,
                sectionStructureList[adapterPosition].arrayListBanners,
                onClickDetailProduct,
                onClickAddProductSection,
                onCounterValueChange,
                onClickDepartmentHome,
                onClickLike,
                onDetailListHome,
                carProdductList,
                onclickBannerPromotion
            )

            // For BUYS rows, both the list and the header are hidden when the stored isGuess flag
            // is true; every other section type stays visible. The else branch restores VISIBLE
            // because a recycled holder may have been a hidden BUYS row.
            if(sectionStructureList[adapterPosition].tagSection == TYPE_SECTION.BUYS){
                itemRecyclerView?.visibility =  if(AlsuperApplication.preferenceHelper?.isGuess == true) View.GONE else View.VISIBLE
                headLayout?.visibility =  if(AlsuperApplication.preferenceHelper?.isGuess == true) View.GONE else View.VISIBLE
            }else{
                itemRecyclerView?.visibility = View.VISIBLE
                headLayout?.visibility = View.VISIBLE
            }

        }

        private fun setCatItemRecycler(context: Context, section: TYPE_SECTION, productList: ArrayList<ProductModel>?
                                       , bannerList: ArrayList<SlideUIModel>, onClickDetailProduct: ((ProductModel, Int) -> Unit)?, onClickAddProductSection: ((ProductModel, Int) -> Unit)?, onCounterValueChange: ((Int, ProductModel) -> Unit)?, onClickDepartmentHome: ((ProductModel, Int) -> Unit)?, onClickLike: ((Int, Boolean, ProductModel) -> Unit)?, onDetailListHome: ((Int, ProductModel) -> Unit)?, carProdductList: ProductsCartObject?, onclickBannerPromotion: ((String) -> Unit)?) {
            // A new inner adapter is made on every bind. With a null product list the inner
            // RecyclerView gets no adapter, so it shows nothing, and the safe calls below skip
            // wiring every relay.
            sectionsItemsAdapter  = if(productList == null) null else SectionsHomeItemssAdapter(section, context, productList, bannerList, carProdductList)
            itemRecyclerView?.configOrientation(context, RecyclerView.HORIZONTAL)
            itemRecyclerView?.setHasFixedSize(true)
            itemRecyclerView?.adapter = sectionsItemsAdapter
            // For CINTILLO rows, suppressLayout freezes layout and scrolling of the inner list.
            // Passing false for other sections lifts that freeze again on a recycled holder.
            itemRecyclerView?.suppressLayout(section == TYPE_SECTION.CINTILLO)

            sectionsItemsAdapter?.setOnClickDetailProduct { data, position ->
                onClickDetailProduct?.invoke(data, position)
            }

            sectionsItemsAdapter?.setOnCounterValueChange { position, data ->
                onCounterValueChange?.invoke(position, data)
            }

            sectionsItemsAdapter?.setOnClickDepartmentHome { data, position ->
                onClickDepartmentHome?.invoke(data, position)
            }
            // Add is the only event changed on its way out: when a token is present, the inner
            // model is flagged and redrawn first. The outer callback then fires either way.
            sectionsItemsAdapter?.setOnClickAddProduct { data, position ->
                // Only mark the product as in cart when a push token is available
                if(!AlsuperApplication.preferenceHelper?.tokenFirebase.isNullOrBlank()){
                    data.isCart = true
                    setOnclickAddBtn(position, data)
                }
               onClickAddProductSection?.invoke(data, position)
            }

            sectionsItemsAdapter?.setOnclickLike {  position, status , data->
                onClickLike?.invoke(position, status , data)
            }
            sectionsItemsAdapter?.setOnClickDetailListHome { position, data->
                onDetailListHome?.invoke(position, data)
            }

            sectionsItemsAdapter?.setOnClickBannerPromotion { data->
                onclickBannerPromotion?.invoke(data)
            }
        }


        /**
         * Updates the shared model and redraws only that item of the inner adapter, leaving the
         * outer row bound as it is.
         */
        private fun setOnclickAddBtn(position: Int, data: ProductModel) {
            data.isCart = true
            sectionsItemsAdapter?.updateElement(position, data)
        }
    }



    override fun onBindViewHolder(holderHome: HomeViewHolder, position: Int) {
        // Elvis binds tighter than ">", so a null product list counts as zero. Only sections with
        // at least one product are bound and get a "see more" listener; others hide the button
        // and clear the title and inner list that a recycled row still holds.
        if(sectionStructureList?.get(position)?.containerList?.size ?: 0 > 0){
            holderHome.itemView.findViewById<MaterialButton>(R.id.see_more_bt).visibility = (View.VISIBLE)
            if (sectionStructureList != null) {
                holderHome.initHolderPromotion(
                    context,
                    sectionStructureList!!,
                    onClickDetailProduct,
                    onClickAddProductSection,
                    onCounterValueChange,
                    onClickDepartmentHome,
                    onClickLike,
                    onDetailListHome,
                    carProdductList,
                    onclickBannerPromotion
                )
            }
            // The listener captures the bind position but looks up the carrousel id and title only
            // when clicked, and sends nothing unless both are non-null.
            holderHome.itemView.findViewById<MaterialButton>(R.id.see_more_bt).setOnClickListener {
                sectionStructureList?.get(position)?.let { it1 ->
                    val tagSection: TYPE_SECTION = it1.tagSection
                    var carrouselId = sectionStructureList?.get(position)?.carrouselId
                    var titleSection = sectionStructureList?.get(position)?.sectionTitle
                    if (carrouselId != null && titleSection != null) {
                        onClickSection?.invoke(tagSection, carrouselId,titleSection)
                    }
                }
            }
        }else{
            holderHome.itemView.findViewById<MaterialButton>(R.id.see_more_bt).visibility = (View.INVISIBLE)
            holderHome.itemView.findViewById<TextView>(R.id.cat_title).text = ""
            holderHome.itemView.findViewById<RecyclerView>(R.id.item_recycler).adapter = null
        }

        // Runs after the product check, so a CINTILLO row hides the button even when it has
        // products. Other types only get their title back, and their button keeps the state set
        // above.
        if(sectionStructureList?.get(position)?.tagSection == TYPE_SECTION.CINTILLO){
            holderHome.itemView.findViewById<MaterialButton>(R.id.see_more_bt).visibility = (View.GONE)
            holderHome.itemView.findViewById<TextView>(R.id.cat_title).visibility = (View.GONE)
        }else{
            holderHome.itemView.findViewById<TextView>(R.id.cat_title).visibility = (View.VISIBLE)
        }

        // This is the last step, so it overrides the earlier button state. For example, a
        // recommendation section with five products and isSeeMore false ends with the button GONE,
        // not VISIBLE.
        if(sectionStructureList?.get(position)?.recomendations == true){
            holderHome.itemView.findViewById<MaterialButton>(R.id.see_more_bt).visibility = if(sectionStructureList?.get(position)?.isSeeMore == true) (View.VISIBLE) else View.GONE
        }
    }

    override fun getItemCount(): Int {
        // A null section list reports zero rows, so no bind call ever indexes into it.
        return sectionStructureList?.size ?: 0
    }

    /**
     * Returns null only when the list itself is null; a position outside the list throws from
     * ArrayList.get instead of returning null.
     */
    fun getItem(position: Int):SectionStructure?{
        return sectionStructureList?.get(position)
    }

}
