package com.allafen.alsuper.Common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.SpinnerObjAdapter
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface , EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface,
    AlSuperConstants {

    companion object {
        /**
         * Companion fields are shared by every BaseActivity subclass instance, so a value set by
         * one screen is seen by all others.
         */
        var isOpenSheetCar: Boolean = false
        var isFirstLaunch: Boolean = true
    }

    private lateinit var viewBottomShetApply: View
    private var bottomSheetDialogApply: BottomSheetDialog?= null

    private var isGrammage : Boolean = false
    private var counterPieceGrammage: Float = 1.0F
    private var counterValue: Float = 1.0F
    private var isBottomShet = false
    private lateinit var selecteditemSpinner: String
    private lateinit var variantDesc: String
    private lateinit var variant: String
    private lateinit var comment: String

    /* las listas de compras */
    var listTopicSpinner : Spinner? = null

    private var listId = 0

    override fun imageForListResponse(images: ArrayList<ImageForList>) {
        dismisLoader()
    }

    override fun listTopicResponse(listTopicResponse: ArrayList<ListTopic>) {
        val listOfTopic = ArrayList<SpinnerModel>()
        val filterTopics = ArrayList<SpinnerModel>()
        // Each SpinnerModel takes its position in the response as its id.
        listTopicResponse.forEachIndexed { index, listTopic ->
            listOfTopic.add(index, SpinnerModel(index, listTopic.topic, "", listTopic.picture) )
        }

        // The placeholder is inserted at index 0 with id -1, so every real topic sits one position
        // after its id in the spinner.
        listOfTopic.add(0, SpinnerModel(-1,getString(R.string.select_category),"",""))
        listOfTopic.forEach { topic ->
            if ( topic.name != "Favoritos") {
                filterTopics.add(topic)
            }
        }

        val adapterType = SpinnerObjAdapter(this, listOfTopic, null)
        listTopicSpinner?.adapter = adapterType
        listTopicSpinner?.onItemSelectedListener =  object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                adapterType.getItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        dismisLoader()
    }

    override fun listFavoritesResponse(listFavorites: ListAlsuperModel) {
        // A null listId becomes 0, and requestAddToFav() runs only for a nonzero id.
        listId = listFavorites.listId ?: 0
        if (listId != 0) {
            requestAddToFav()
        }
    }

    /**
     * These fields outlive a single sheet, so they are reset on every opening; the lateinit
     * strings must be assigned here before any listener reads them.
     */
    private fun initVariablesApply() {
        isBottomShet = true
        isGrammage = false
        counterPieceGrammage = 1.0F
        selecteditemSpinner = getEMPTY()
        variantDesc = getEMPTY()
        variant = getEMPTY()
        counterValue = 1.0F
        comment = getEMPTY()
    }

    fun bottonSheetApplyBase(data: ProductModel) {

        initVariablesApply()

        // A new dialog and view are built on each call, replacing the references from the previous
        // product.
        bottomSheetDialogApply = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        viewBottomShetApply = LayoutInflater.from(this).inflate(
            R.layout.persistent_bottom_sheet_product_apply,
            findViewById<ViewGroup>(R.id.persistent_bottom_sheet)
        )

        // The add button starts disabled; only a granel product without a slice variant enables it
        // right away.
        enabledButon(isComplete = false)

        // Weight is read as kilograms and stored in grams, for example "0.25" gives 250. A weight
        // string that is not numeric makes toFloat() throw NumberFormatException.
        counterValue = if ( data.weight?.isNotEmpty() == true) {
            ((data.weight?.toFloat() ?: 0.0F)*1000)
        } else 1.0F

        // The counter starts from the product's own quantity, not from 1.
        counterPieceGrammage = data.quantity

        if (data.stock <= 0) {
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).apply {
                text = this@BaseActivity.resources.getString(R.string.exhausted)
            }
        } else {
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).apply {
                text = this@BaseActivity.resources.getString(R.string.add_btn)
            }
        }

        variant = data.variant ?: getEMPTY()

        // Units are compared case-insensitively. The upper-cased variant is compared against the
        // constant exactly as returned, so it matches only if that constant is upper case.
        if ((data.unit ?: getEMPTY()).toLowerCase() == getGRANEL().toLowerCase()) {
            if (variant.toUpperCase() == getREBANADA()) {
                val listOfApply: Array<String> = arrayOf("Trozo", "Rebanada Gruesa", "Rebanada Mediana", "Rebanada Delgada")

                if (variant.toUpperCase() == getREBANADA()) {
                    var strDefault = getString(R.string.select_slice)
                    var drawable = resources.getDrawable(R.drawable.ic_atoms_icons_food_knife)
                    setDataSppiner(getREBANADA(),listOfApply,strDefault,drawable,data.weight ?: "0",data.price)
                isGrannelContainer(true, false)
                }

            } else {
                isGrannelContainer(false, false)
                enabledButon(isComplete = true)
            }
        } else if ((data.unit ?: getEMPTY()).toLowerCase() == getGRAMMAGE().toLowerCase()) {
            if (variant.toUpperCase() == getMADUREZ()) {
                val listOfApply: Array<String> = arrayOf("Verde", "Maduro", "Muy maduro")
                var strDefault = getString(R.string.select_madurity)
                var drawable = resources.getDrawable(R.drawable.ic_fresh_apple)
                setDataSppiner(getMADUREZ(), listOfApply , strDefault, drawable, data.weight ?: "0", data.price)

            } else if (variant.toUpperCase() == getREBANADA()) {
                val listOfApply: Array<String> = arrayOf("Trozo", "Rebanada Gruesa", "Rebanada Mediana", "Rebanada Delgada")
                if ( variant.toUpperCase() == getREBANADA() ) {
                    var strDefault = getString(R.string.select_slice)
                    var drawable = resources.getDrawable(R.drawable.ic_atoms_icons_food_knife)
                    setDataSppiner(getREBANADA(), listOfApply , strDefault, drawable, data.weight ?: "0", data.price)
                    isGrannelContainer(true, false)
                }

            } else if (variant.toUpperCase() == "NA") {
                isNaContainer()
            }
        } else if ((data.unit ?: getEMPTY()).toLowerCase() == getPZA().toLowerCase()) {

            if (variant.toUpperCase() == getMADUREZ()) {
                val listOfApply: Array<String> = arrayOf("Verde", "Maduro", "Muy maduro")
                var strDefault = getString(R.string.select_madurity)
                var drawable = resources.getDrawable(R.drawable.ic_fresh_apple)
                setDataSppiner(getMADUREZ(), listOfApply , strDefault, drawable, data.weight ?: "0", data.price)

            } else if (variant.toUpperCase() == "NA") {
                isNaContainer()
            }
        } else if ((data.unit ?: getEMPTY()).toLowerCase() == getCUARTO_PULGADA().toLowerCase()) {
            val listOfApply: Array<String> = arrayOf("")

            if ( variant.toUpperCase() == getCORTE_1() ) {
                val listOfApply: Array<String> = arrayOf("1/2\"", "3/4\"", "1\"", "1 1/2\"", "2\"")
                var strDefault = getString(R.string.select_cut)
                var drawable = resources.getDrawable(R.drawable.ic_steak)
                setDataSppiner(getCORTE_1() , listOfApply , strDefault, drawable, data.weight ?: "0", data.price)
            }else if (variant.toUpperCase() == getCORTE_2()) {
                val listOfApply: Array<String> = arrayOf("1/4\"", "1/2\"", "3/4\"", "1\"", "1 1/2\"")
                var strDefault = getString(R.string.select_cut)
                var drawable = resources.getDrawable(R.drawable.ic_steak)
                setDataSppiner(getCORTE_2() , listOfApply , strDefault, drawable, data.weight ?: "0", data.price)
            }
            applyCutSlice()
        }

        // Captured because inside the listeners below, this refers to the clicked view.
        val activity = this

        viewBottomShetApply.findViewById<ImageButton>(R.id.close_ib).apply {
            setOnClickListener {
                bottomSheetDialogApply?.let { it1 -> activity.destroyBottomShetBase(it1) }
            }
        }

        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).apply {
            setOnClickListener {
                isGrammage = false
                // In piece mode a weight of exactly "1" starts the counter at 0.5; any other
                // weight starts it at 1.
                counterPieceGrammage = if ( data.weight?.isNotEmpty() == true && data.weight == "1") {
                    0.5F
                } else if ( data.weight?.isNotEmpty() == true && data.weight != "1") {
                    1.0F
                } else 1.0F

                counterValue = if ( data.weight.toString().isNotEmpty()) {
                    ((data.weight?.toFloat() ?: 0.0F)*1000)
                } else 1.0F

                viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).apply {
                    strokeColor = if (!isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).apply {
                    strokeColor = if (isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                calculePriceFromCounter(data)
            }
        }

        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).apply {
            setOnClickListener {
                isGrammage = true
                // In weight mode counterValue keeps the raw weight with no gram conversion, for
                // example "0.25" stays 0.25.
                counterPieceGrammage = if ( data.weight?.isNotEmpty() == true && data.weight == "1") {
                    ((data.weight?.toFloat() ?: 0.0F)*.500F)
                } else 1.0F

                counterValue = if ( data.weight?.isNotEmpty() == true) {
                    ((data.weight?.toFloat() ?: 0.0F))
                } else 1.0F

                viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).apply {
                    strokeColor = if (!isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).apply {
                    strokeColor = if (isGrammage) resources.getColorStateList(
                        R.color.brand_yellow) else resources.getColorStateList(R.color.black)
                }

                calculePriceFromCounter(data)
            }
        }

        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view)?.apply {
            addCounterValueChangeListener( object: CounterView.CounterValueChangeListener {
                override fun onValueAdd(count: Float) {
                    // The count is truncated before the stock check, so 2.9 is compared as 2.
                    // enabledStock runs first, so the button reflects the rejected count as well.
                    // A rejected count leaves counterPieceGrammage at the last accepted value.
                    enabledStock(count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage))
                    if ( count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage)) {
                        counterPieceGrammage = count
                        calculePriceFromCounter(data)
                    } else GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                }

                override fun onValueChangedListenerlue(count: Float) {
                }

                override fun onValueDelete(count: Float) {
                    enabledStock(count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage))
                    if ( count.toInt() <= data.getStockEquivalence(isGrammage = isGrammage)) {
                        counterPieceGrammage = count
                        calculePriceFromCounter(data)
                    } else GeneralToast.showMessage(AlsuperApplication.context.getString(R.string.stock_insufficient)).show()
                }
            })
        }

        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).apply {
            setOnClickListener {
                bottomSheetDialogApply?.let { it1 ->
                    var _comment = "" + data.variant + ": " + data.variant_desc + " "
                    // Only the exact lowercase unit "grannel" adds the weight hint. Worked
                    // example: counterValue 250 and two pieces give 250 / 1000 * 2 = 0.5kg.
                    if (data.unit == "grannel") _comment +=  "Pesar aproximadamente: ${counterValue.div(1000) * counterPieceGrammage}kg"
                    // The user's note, if any, follows the generated text after a period.
                    if (comment.isNotEmpty()) _comment += ". $comment"
                    this@BaseActivity.addToShoppingcart(
                        product = data,
                        comment = _comment,
                        variant = data.variant ?: "",
                        quantity = counterPieceGrammage
                    )
                    destroyBottomShetBase(it1)
                }
            }
        }

        val viewNote = viewBottomShetApply.findViewById<LinearLayout>(R.id.add_note_ll)
        viewNote.setOnClickListener {
            // activity is used because this inside the click listener is the note view.
            val builder = AlertDialog.Builder(activity)
            // Pass null as the parent view because it is going in the dialog layout
            val viewDialog: View = layoutInflater.inflate(R.layout.custom_apply_dialog, null)
            builder.setView(viewDialog)
            val alertDialog = builder.create()
            viewDialog.apply {
                // Reopening the note dialog shows the note typed last time.
                findViewById<TextInputEditText>(R.id.comment_et).setText(comment)
                findViewById<MaterialButton>(R.id.native_cancel_btn).apply {
                    setOnClickListener {
                        alertDialog.dismiss()
                    }
                }
                findViewById<MaterialButton>(R.id.native_accept_btn).apply {
                    setOnClickListener {
                        // Accepting the note adds the product straight to the cart with only the
                        // note as comment, without the variant prefix built for the add button.
                        comment = viewDialog.findViewById<TextInputEditText>(R.id.comment_et).text.toString()
                        this@BaseActivity.addToShoppingcart(
                            product = data,
                            comment = comment,
                            variant = data.variant ?: "",
                            quantity = counterPieceGrammage
                        )
                        alertDialog.dismiss()
                        // Closing the sheet after the cart call keeps a second tap from adding the
                        // product twice.
                        bottomSheetDialogApply?.let { it1 -> activity.destroyBottomShetBase(it1) }
                    }
                }
            }
            alertDialog.show()
        }

        // The content is attached only after every listener is wired. STATE_EXPANDED shows the
        // whole sheet without a drag.
        bottomSheetDialogApply?.setContentView( viewBottomShetApply )
        bottomSheetDialogApply?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialogApply?.show()

    }

}
