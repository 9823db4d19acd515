/*
 * Shows shopping-list items as RecyclerView rows, using a plain layout for public lists and a
 * swipe-reveal layout for every other list type. The adapter hands each row's delete, add,
 * detail-tap and counter events to callbacks set by the caller. The delete and add callbacks are
 * copied into the row when it binds, while the detail and counter callbacks are read from the
 * adapter when the event fires. The view holder fills in the name, image and prices, and on add
 * decides from the item's unit and variant whether to swap the add button for a counter.
 */
package com.allafen.alsuper.Modules.ShoppingList.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.showStrikeThrougth
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.Home.SectionStructureListById
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

import java.util.Locale

class SectionListByIdItemAdapter(
  val section: SectionStructureListById?,
  val context: Context,
  var itemList: ArrayList<ListByIdItem>
) :
  RecyclerView.Adapter<SectionListByIdItemAdapter.CategoryListByIdItemViewHolder>() {

  /**
   * Delete and add callbacks are passed by value into initHolder, so a setter called after a row
   * binds only affects that row on its next bind.
   */
  private var onclickDeleteProduct: ((Int, ListByIdItem) -> Unit)? = null
  private var onClickAddProduct: ((Int, ListByIdItem) -> Unit)? = null
  internal var onCounterValueChange: ((Int, ListByIdItem, Float) -> Unit)? = null
  private var onClickDetailProduct: ((Int, ListByIdItem) -> Unit)? = null
  /**
   * Both holder fields keep only the most recently created or bound holder and are overwritten on
   * each call.
   */
  private var viewHolder: CategoryListByIdItemViewHolder? = null
  private var categoryItemViewHolder: CategoryListByIdItemViewHolder? = null
  private var copiaItems = arrayListOf<ListByIdItem>()
  private var viewBindeHelper: ViewBinderHelper = ViewBinderHelper()

  init {
    // copiaItems gets the same list object as itemList, not a copy, but reassigning itemList later
    // does not update it.
    copiaItems = itemList
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): CategoryListByIdItemViewHolder {
    // Only PUBLIC_LIST gets the plain layout; a null section or any other type gets the
    // swipe-reveal layout.
    val content = if (section?.typeList == TypeList.PUBLIC_LIST) {
      LayoutInflater.from(context).inflate(R.layout.template_list_byid, parent, false)
    } else {
      LayoutInflater.from(context).inflate(R.layout.template_list_byid_swipe_reveal, parent, false)
    }
    viewHolder = CategoryListByIdItemViewHolder(content)
    return viewHolder!!
  }

  override fun onBindViewHolder(holder: CategoryListByIdItemViewHolder, position: Int) {
    categoryItemViewHolder = holder

    val item = getItem(position)
    var homeCounterValue = 0F

    item?.let { listItem ->
      categoryItemViewHolder?.let { itViewHolder ->
        viewBindeHelper.let {
          itViewHolder.initHolder(
            context,
            listItem,
            viewBindeHelper,
            onclickDeleteProduct,
            onClickAddProduct,
            section?.typeList
          )
        }
      }
    }

    holder.homeCounterView?.let {

      // The listener captures the position from bind time, so the reported index is the one the
      // row had when it was bound.
      it.addCounterValueChangeListener(
        object : CounterView.CounterValueChangeListener {
          override fun changePos(pos: Int) {}
          override fun valueChange(value: Float) {
            homeCounterValue = value
            item?.let {
              onCounterValueChange?.invoke(position, it, homeCounterValue)
            }
          }
        })
    }

    // The clickable container's id differs between the two layouts, so this branch must match the
    // layout choice in onCreateViewHolder.
    if (section?.typeList == TypeList.PUBLIC_LIST) {
      holder.itemView.findViewById<LinearLayout>(R.id.container_list_ll).setOnClickListener {
        item?.let {
          onClickDetailProduct?.invoke(position, it)
        }
      }
    } else {
      holder.itemView.findViewById<LinearLayout>(R.id.container_list_byid_ll).setOnClickListener {
        item?.let {
          onClickDetailProduct?.invoke(position, it)
        }
      }
    }
  }

  override fun getItemCount(): Int {
    return itemList?.let {
      it.size
    } ?: kotlin.run {
      0
    }
  }

  fun getItem(position: Int): ListByIdItem? {
    // The position must lie within itemList, because ArrayList.get throws for an out-of-range
    // index.
    return itemList?.get(position)
  }

  fun setOnClickDeleteProduct(onClickDeleteProduct: (Int, ListByIdItem) -> Unit) {
    this.onclickDeleteProduct = onClickDeleteProduct
  }

  fun setOnClickAddProduct(onClickAddProduct: (Int, ListByIdItem) -> Unit) {
    this.onClickAddProduct = onClickAddProduct
  }

  fun setOnCounterValueChange(onCounterValueChange: (Int, ListByIdItem, Float) -> Unit) {
    this.onCounterValueChange = onCounterValueChange
  }

  fun setOnClickDetailProduct(onClickDetailProduct: (Int, ListByIdItem) -> Unit) {
    this.onClickDetailProduct = onClickDetailProduct
  }

  class CategoryListByIdItemViewHolder(view: View) :
    RecyclerView.ViewHolder(view), AlSuperConstants {
    /**
     * Views are looked up once per holder and may be null when the inflated layout lacks them,
     * which lets one holder class serve both layouts.
     */
    private var swipeRevealFrame: FrameLayout? = view.findViewById(R.id.container_swipe_reveal)
    private var swipeReveal: SwipeRevealLayout? = view.findViewById(R.id.swipe_reveal)
    private var deleteLinear: LinearLayout? = view.findViewById(R.id.delete_ll)
    private var addProduct: MaterialButton? = view.findViewById(R.id.add_product_btn)
    private var containerUpdateProduct: LinearLayout? = view.findViewById(R.id.container_aupdate_product_ll)
    var homeCounterView: CounterView? = view.findViewById(R.id.home_counter_view)
    private var productImageView: ImageView? = view.findViewById(R.id.icon_iv)
    private var nameList: TextView? = view.findViewById(R.id.name_tv)
    private var regularPrice: TextView? = view.findViewById(R.id.regular_price_tv)
    private var price: TextView? = view.findViewById(R.id.price_tv)

    init {
      // The strike-through is applied once at creation, and initHolder only toggles visibility.
      view.findViewById<TextView>(R.id.regular_price_tv).showStrikeThrougth(true)
    }

    fun initHolder(
      context: Context,
      item: ListByIdItem,
      viewBindeHelper: ViewBinderHelper,
      onclickDeleteProduct: ((Int, ListByIdItem) -> Unit)?,
      onClickAddProduct: ((Int, ListByIdItem) -> Unit)?,
      section: TypeList?
    ) {

      if (section == TypeList.MY_LIST) {
        // Binding by item id lets ViewBinderHelper restore each item's open or closed swipe state
        // when holders are recycled.
        viewBindeHelper.bind(swipeReveal, item.id.toString())
      }

      regularPrice?.let { it ->
        it.visibility =
          if (Validator.isDiscount(item.price ?: 0F, item.regularPrice ?: 0F, true)) View.VISIBLE else View.GONE
      }

      item.imageUrl?.let { url ->
        productImageView?.setImageFromUrl(url)
      } ?: productImageView?.setImageDrawable(null)

      // Nombre
      nameList?.text = item.name

      // Precio regular
      regularPrice?.text = Methods.getCurrencyFormat(item.regularPrice ?: 0F)

      // Precio
      price?.text = Methods.getCurrencyFormat(item.price ?: 0F)

      // Eliminar
      deleteLinear?.setOnClickListener {
        // adapterPosition is read at click time, so it reflects the row's current position rather
        // than its position at bind.
        onclickDeleteProduct?.invoke(adapterPosition, item)
      }

      // Agregar producto
      containerUpdateProduct?.visibility = View.GONE
      // Every bind resets the row to show the add button and hide the counter, even if the counter
      // was shown before recycling.
      addProduct?.visibility = View.VISIBLE
      addProduct?.setOnClickListener {
        onClickAddProduct?.invoke(adapterPosition, item)
        // El contador solo se muestra según la unidad y la variante del producto
        val unit = if (!item.variant.isNullOrEmpty()) item.unit ?: EMPTY else ""
        // The unit is lowercased before matching, while variants are uppercased before comparison.
        when (unit.lowercase(Locale.getDefault())) {
          // GRANEL rows keep the add button and never show the counter.
          GRANEL -> {}
          // The counter is shown unless the uppercased variant equals MADUREZ or "NA".
          PZA -> {
            if (item.variant?.uppercase(Locale.getDefault()) != MADUREZ &&
              item.variant?.uppercase(Locale.getDefault()) != "NA"
            )
              showCountterView()
          }
          // The counter is shown only for the CORTE_1 or CORTE_2 variants.
          CUARTO_PULGADA -> {
            if (item.variant?.uppercase(Locale.getDefault()) == CORTE_1 ||
                    item.variant?.uppercase(Locale.getDefault()) == CORTE_2
            )
              showCountterView()
          }
          else -> showCountterView()
        }
      }
    }

    /**
     * Showing the update container and hiding the add button happen together, so only one of the
     * two controls is ever visible.
     */
    private fun showCountterView() {
      containerUpdateProduct?.visibility = View.VISIBLE
      addProduct?.visibility = View.GONE
    }
  }
}
