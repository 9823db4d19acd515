/*
 * Adapter that renders one home-screen section as a list of rows, where the section type picks one
 * layout for every row and decides which fields and listeners get bound. Binding calls the
 * holder's initHolder, which fills name, prices, discount badge, image, stock state and the
 * counter-or-button switch after merging quantities from the cart object into the product. Clicks
 * are forwarded to callbacks that the screen registers through the setters beforehand.
 * updateElement swaps one product and rebinds all rows.
 */
package com.allafen.alsuper.Modules.Home.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.afdhal_fa.imageslider.ImageSlider
import com.afdhal_fa.imageslider.interface_.ItemClickListener
import com.afdhal_fa.imageslider.model.SlideUIModel
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Extension.stockIn
import com.allafen.alsuper.Common.Extension.stockOut
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Home.View.TYPE_SECTION
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import java.util.Locale

class SectionsHomeItemssAdapter(
    val section: TYPE_SECTION?,
    val context: Context,
    var itemList: ArrayList<ProductModel>,
    var bannerList: ArrayList<SlideUIModel>,
    val carProdductList: ProductsCartObject?
) : RecyclerView.Adapter<SectionsHomeItemssAdapter.CategoryItemViewHolder>() {

    /**
     * Callbacks stay null until the matching setter runs; every call site goes through ?.let, so
     * an unregistered event is dropped.
     */
    private var onClickDetailProduct: ((_Item: ProductModel, position: Int) -> Unit?)? = null
    private var onClickAddProduct: ((_Item: ProductModel, position: Int) -> Unit?)? = null
    private var onDetailListHome: ((_Section: Int, _ProductModel: ProductModel) -> Unit?)? = null
    private var onClickBannerPromotion: ((_Promotion: String) -> Unit?)? = null
    private var onClickLike: ((position: Int, checked: Boolean, _ProductModel: ProductModel) -> Unit?)? = null
    private var onClickDepartmentHome: ((_ProductModel: ProductModel, position: Int) -> Unit?)? = null

    /**
     * Internal, unlike the other callbacks, so code elsewhere in the module can read it.
     */
    internal var onCounterValueChange: ((_Index: Int, item: ProductModel) -> Unit?)? = null


    /**
     * Hold the most recently created and bound holder; each is overwritten on every create or bind
     * call.
     */
    private lateinit var viewHolder: CategoryItemViewHolder
    private lateinit var categoryItemViewHolder: CategoryItemViewHolder

    /**
     * Starts as the very same list object as itemList, not a copy, so updateElement writes into
     * the list the caller passed in.
     */
    private var copiaItems: ArrayList<ProductModel> = itemList

    init {
        this.copiaItems = this.itemList
    }

    fun setOnClickDetailProduct(onClickDetailProduct: (ProductModel, Int) -> Unit) {
        this.onClickDetailProduct = onClickDetailProduct
    }

    fun setOnClickAddProduct(onClickAddProduct: (ProductModel, Int) -> Unit) {
        this.onClickAddProduct = onClickAddProduct
    }

    fun setOnCounterValueChange(onCounterValueChange: (Int, ProductModel) -> Unit) {
        this.onCounterValueChange = onCounterValueChange
    }

    fun setOnClickDepartmentHome(onClickDepartmentHome: (ProductModel, Int) -> Unit) {
        this.onClickDepartmentHome = onClickDepartmentHome
    }

    fun setOnclickLike(onClickLike: (Int, Boolean, ProductModel) -> Unit) {
        this.onClickLike = onClickLike
    }

    fun setOnClickDetailListHome(onDetailListHome: (Int, ProductModel) -> Unit) {
        this.onDetailListHome = onDetailListHome
    }

    fun setOnClickBannerPromotion(onClickBannerPromotion: (String) -> Unit) {
        this.onClickBannerPromotion = onClickBannerPromotion
    }

    /**
     * viewType is ignored, so every row in one adapter uses the same layout; a null section falls
     * through to the generic product item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {


        val layoutId = when (section) {
            TYPE_SECTION.BUYS -> R.layout.template_buy
            TYPE_SECTION.DEPARTMENTS -> R.layout.template_department_home
            TYPE_SECTION.CINTILLO -> R.layout.template_cintillo_home
            else -> R.layout.template_home_item
        }
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        viewHolder = CategoryItemViewHolder(view)


        return viewHolder
    }


    /**
     * Listeners are set again on each bind because holders are recycled; every lambda captures the
     * item and position of this bind, not of the row's earlier use.
     */
    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {


        this.categoryItemViewHolder = holder

        val item:ProductModel = getItem(position)

        // Must run before the listeners below so the views they act on already show this item's
        // state.
        categoryItemViewHolder.initHolder(context, section, item, carProdductList)



        categoryItemViewHolder.productContainerCard?.setOnClickListener {
            onClickDetailProduct?.let { it1 -> it1(item, position) }
        }

        categoryItemViewHolder.productButton?.setOnClickListener {
            onClickAddProduct?.let { it1 -> it1(item, position) }
        }

        // The checkbox itself is made non-clickable in isProductCart, so taps land on this
        // container and report the box's current state, which only changes on a later bind from
        // isFavorite.
        holder.containerLikell?.setOnClickListener {
            onClickLike?.let { it1 ->
                it1(
                    position,
                    holder.likeCheckBox?.isChecked ?: false,
                    item
                )
            }

        }

        // The listener receives the item, the adapter, the position and the holder.
        holder.homeCounterView?.addCounterValueChangeListener(SectionsHomeItemssAdapterOnBindListener(item, this, position, holder))


        if (section == TYPE_SECTION.DEPARTMENTS) {

            // Unlike the holder's nullable fields, this lookup has no safe call, so the
            // departments layout is expected to contain this card.
            holder.itemView.findViewById<CardView>(R.id.departure_item_card).setOnClickListener {
                onClickDepartmentHome?.let { it1 -> it1(item, position) }
            }

        } else if (section == TYPE_SECTION.BUYS) {

            holder.itemView.findViewById<LinearLayout>(R.id.container_buy_ll).setOnClickListener {

                onDetailListHome?.let { it1 ->
                    it1(
                        position,
                        item
                    )
                }
            }


            holder.itemView.findViewById<TextView>(R.id.product_name_tv).text = item.name


            holder.itemView.findViewById<TextView>(R.id.list_description_tv).text =
                item.shortDescription


            val imageView = holder.itemView.findViewById<ImageView>(R.id.list_iv)
            imageView.setImageFromUrl(item.imageUrl)
        }

        if (section == TYPE_SECTION.CINTILLO) {


            // Every banner row gets the whole bannerList, while the row count still comes from
            // itemList.
            holder.itemView.findViewById<ImageSlider>(R.id.imageSlide)
                .setImageList(this.bannerList)


            holder.itemView.findViewById<ImageSlider>(R.id.imageSlide)
                .setItemClickListener(object : ItemClickListener {
                    override fun onItemClick(model: SlideUIModel, position: Int) {
                        val title = model.title
                        // Slides without a title produce no callback.
                        if (title != null) {
                            onClickBannerPromotion?.let { it -> it(title) }
                        }
                    }
                })
        }

    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside itemList.
     */
    fun getItem(position: Int): ProductModel {
        return itemList[position]
    }


    /**
     * Writes into copiaItems, then replaces itemList with a fresh copy of it; notifyDataSetChanged
     * rebinds every row rather than just the one at index.
     */
    fun updateElement(index: Int, product: ProductModel) {

        this.copiaItems.set(index, product)

        this.itemList = ArrayList<ProductModel>(this.copiaItems)

        notifyDataSetChanged()
    }

    /**
     * All view references are nullable because each section layout holds only some of these views;
     * safe calls skip the absent ones.
     */
    class CategoryItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        AlSuperConstants {

        var productImageView: ImageView? = null
        var productPrice: TextView? = null
        var secondFormat: TextView? = null

        var productPriceDiscount: TextView? = null

        var percentageDiscount: TextView? = null

        var percentage_container_card: MaterialCardView? = null



        var productName: TextView? = null
        var productButton: MaterialButton? = null
        var productContainerCard: MaterialCardView? = null

        var homeCounterView: CounterView? = null


        var likeCheckBox: CheckBox? = null
        var containerLikell: LinearLayout? = null

        private var smartOfferTv : TextView? = null
        private var smartOfferCard: MaterialCardView? = null


        var layoutPriceNormalDiscount : LinearLayout? = null


        var layoutGrammageBtn : LinearLayout? = null

        /**
         * The regular price view is struck through once here; prepareView only toggles its
         * visibility.
         */
        init {
            productImageView = view.findViewById(R.id.product_iv) as ImageView?
            productPrice = view.findViewById(R.id.product_price_tv) as TextView?
            secondFormat = view.findViewById(R.id.second_format_tv) as TextView?
            productPriceDiscount = view.findViewById(R.id.product_price_disccount_tv) as TextView?
            percentageDiscount = view.findViewById(R.id.percentage_tv) as TextView?
            percentage_container_card = view.findViewById(R.id.percentage_container_card)
                    as MaterialCardView?
            productName = view.findViewById(R.id.product_name_tv) as TextView?
            productButton = view.findViewById(R.id.product_btn) as MaterialButton?
            productContainerCard = view.findViewById(R.id.product_container_card)
                    as MaterialCardView?

            homeCounterView = view.findViewById(R.id.home_counter_view)
                    as CounterView?

            likeCheckBox = view.findViewById(R.id.like_checkbox) as AppCompatCheckBox?

            containerLikell = view.findViewById(R.id.container_like_ll) as LinearLayout?

            smartOfferTv = view.findViewById(R.id.smartOfferTv) as TextView?
            smartOfferCard = view.findViewById(R.id.smartOfferCard) as MaterialCardView?

            layoutPriceNormalDiscount = view.findViewById(R.id.show_product_pricedis) as LinearLayout?

            productPrice?.showStrikeThrougth(true)
        }

        /**
         * Fills the holder according to the section type.
         */
        fun initHolder(
            context: Context,
            section: TYPE_SECTION?,
            item: ProductModel,
            carProdductList: ProductsCartObject?
        ) {

            when (section) {

                // Buy rows are filled in onBindViewHolder instead.
                TYPE_SECTION.BUYS -> {
                }
                TYPE_SECTION.DEPARTMENTS -> {
                    productName?.text = item.department
                    productImageView?.setImageFromUrl(item.imageUrl)
                }

                else -> {


                    prepareView(item, context)
                    // Mutates the shared ProductModel: any cart entry with the same id marks it as
                    // in the cart and copies its quantity; with duplicate ids the last match wins.
                    // This must run before isProductCart, which reads both fields.
                    carProdductList?.items?.forEach { it: ProductsCartModel ->
                        if (it.itemId == item.id) {
                            item.isCart = true
                            item.quantity = it.quantity
                        }
                    }

                    isProductCart(item, context)
                }
            }
        }

        /**
         * Binds the price block, image, counter units and add button for a normal product row.
         */
        private fun prepareView(item: ProductModel, context: Context) {


            productName?.setText(item.name)

            var isDiscount =
                Validator.isDiscount(item.price, item.regularPrice, item.offerType == 0)


            // Shows the regular price, struck through; it is hidden further down when there is no
            // markdown.
            var price = Methods.getCurrencyFormat(item.regularPrice)
            productPrice?.setText(price)

            percentageDiscount?.visibility = if (isDiscount) View.VISIBLE else View.GONE
            percentage_container_card?.visibility = if (isDiscount) View.VISIBLE else View.GONE


            // The second format label appears only when the upper-cased format equals the KG
            // constant.
            secondFormat?.let { it->
                it.visibility =  if (item.format.uppercase(Locale.getDefault()) == KG) View.VISIBLE else View.GONE
            }


            smartOfferCard?.visibility = if ( item.offerType == 1  )  View.VISIBLE else View.GONE

            // Offer type 1 replaces the sale price with the smart offer value; a null smart offer
            // sets null text, which leaves the field empty.
            if (item.offerType != 1) {
                val priceDiscount = Methods.getCurrencyFormat(item.price)
                productPriceDiscount?.setText(priceDiscount)
            }else{

                productPriceDiscount?.setText(
                    item.smartOffert?.let {
                        Methods.getCurrencyFormat(it.toFloat())
                    }
                )
            }

            smartOfferTv?.setText(
                Methods.getCurrencySmartOfferFormat(item.format,
                    item.smartOffert?:"0",
                    item.restriction?:0)
            )

            // %d needs an integer from getPercentage; a result of 25 renders as "-25%".
            percentageDiscount?.setText(
                String.format(
                    "-%d%%",
                    Methods.getPercentage(item.price, item.regularPrice)
                )
            )

            // For example, price 80 and regular price 100 shows 80 in red above a struck-through
            // 100; equal prices show only the price in dark gray.
            if (item.price < item.regularPrice) {

                productPriceDiscount?.setTextColor(context.getColor(R.color.rojo_principal));

                productPrice?.visibility = View.VISIBLE

            } else {

                productPriceDiscount?.setTextColor(context.getColor(R.color.dark_gray));

                productPrice?.visibility = View.GONE
            }



            // Clearing the drawable keeps a recycled row from showing the previous product's
            // picture.
            if(! item.imageUrl.isNullOrEmpty() ) {
                productImageView?.setImageFromUrl(item.getImageCard())
            } else {
                productImageView?.setImageDrawable(null)
            }

            // Weighed products count in 0.5 steps with the gram unit, others in whole pieces.
            if( item.grammage || item.applyGrammage) {
                homeCounterView?.setEquivalenceValue(0.5F)
                homeCounterView?.setUnitValue(context.getString( R.string.udm_gr) )
            }
            else{

                homeCounterView?.setUnitValue(context.getString( R.string.udm_pz) )
                homeCounterView?.setEquivalenceValue(1.0F)
            }



            // Zero or negative stock disables the add button and shows the exhausted label;
            // otherwise the button is re-enabled, since a recycled holder may carry the disabled
            // state.
            if (item.stock <= 0) {

                productButton?.setText(context.resources.getString(R.string.exhausted))
                productButton?.isEnabled = false

                productButton?.stockOut()

            } else {

                productButton?.setText(context.resources.getString(R.string.add_btn))
                productButton?.isEnabled = true

                productButton?.stockIn()
            }
        }



        /**
         * Swaps the add button for the quantity counter.
         */
        private fun showCounterView(){

            layoutGrammageBtn?.isVisible( false  )
            homeCounterView?.visibility = View.VISIBLE
            productButton?.visibility = View.GONE
        }

        /**
         * Swaps the quantity counter back for the add button.
         */
        private fun hideCounterView(){

            homeCounterView?.visibility = View.GONE
            productButton?.visibility = View.VISIBLE
        }


        /**
         * Decides whether an in-cart product shows the counter or the add button, and syncs the
         * like box.
         */
        fun isProductCart(item: ProductModel, context: Context) {

            // A zero quantity is raised to 1 on the model itself, so the counter never starts at
            // zero.
            if( item.quantity  == 0F ){
                item.quantity  = 1F
            }

            homeCounterView?.setCounterValue( item.quantity  )

            if (item.isCart) {


                // The unit is only considered when a variant is set; with no variant it is empty,
                // falls to the else branch and the counter is shown.
                var unit = if( !item.variant.isNullOrEmpty() ){ (item.unit ?: EMPTY) } else{ "" }

                when( unit.lowercase(Locale.getDefault()) ){


                    // Bulk products keep the add button.
                    GRANEL -> {
                        hideCounterView()
                    }

                    PZA -> {

                        // Piece products with variant "NA" or the MADUREZ variant keep the button;
                        // any other variant shows the counter.
                        when (item.variant?.uppercase(Locale.getDefault())) {

                            "NA",MADUREZ -> { hideCounterView() }

                            else -> { showCounterView() }
                        }



                    }


                    // Both branches hide the counter, so every variant of this unit keeps the add
                    // button.
                    CUARTO_PULGADA -> {

                        when (item.variant?.uppercase(Locale.getDefault())) {

                            CORTE_1,CORTE_2 -> { hideCounterView() }

                            else -> { hideCounterView() }
                        }

                    }


                    else ->  {
                        showCounterView()
                    }

                }

            }else{

                // Products not in the cart always show the add button.
                hideCounterView()
            }

            // Taps are handled by containerLikell in the adapter, so the box only mirrors the
            // model's favorite flag.
            likeCheckBox?.isClickable = false
            likeCheckBox?.isChecked = item.isFavorite

        }

    }

}
