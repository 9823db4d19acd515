package com.allafen.alsuper.Common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Helper.ApplySpinnerAdapter
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(),
    ShoppingCartInterface,
    RateInterface,
    EasyPermissions.PermissionCallbacks,
    ShoppingListInterface, BaseInterface, AlSuperConstants {

    private var presenterCartBase: CartPresenter? = null

    //---------------------------------------------------------------------------------------------
    // Declaration variable controller global
    //---------------------------------------------------------------------------------------------
    private var counterValue = 0F
    /**
     * Set only when a real spinner entry is picked, never for the placeholder, and sent with the
     * cart item.
     */
    private var variantDesc: String? = null
    private var variant: String? = null
    private var counterPieceGrammage = 0F
    private var isGrammage = false
    private var isSelectSpinner = false
    private var isBottomShet = false
    private var selecteditemSpinner: String? = null
    /**
     * Every helper below reads views from this sheet, so it must be assigned before any of them
     * runs, or a lateinit access exception is thrown.
     */
    private lateinit var viewBottomShetApply: View

    /** Slection spinner on click */
    //---------------------------------------------------------------------------------------------
    // Set data to the spinner
    //---------------------------------------------------------------------------------------------
    private fun setDataSppiner(variantName: String, listOfApply: Array<String>?, strDefault: String, drawable: Drawable?, weight: String, totalPrice: Float) {
        var adapter: ApplySpinnerAdapter? = null
        listOfApply?.let {
            val list = it.toMutableList()
            // Position 0 is always the placeholder text, so real entries start at 1. When
            // listOfApply is null no adapter is built and the spinner gets a null adapter.
            list.add(0, strDefault)
            adapter = ApplySpinnerAdapter(this, list, drawable)
        }

        //-----------------------------------------------------------------------------------------
        // Select the item on spinner
        //-----------------------------------------------------------------------------------------
        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapter: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Validation runs for every position, including the placeholder, so choosing
                    // the placeholder disables the add button again.
                    selecteditemSpinner = adapter.getItemAtPosition(position).toString()
                    validateSpinner()

                    //---------------------------------------------------------------------------------
                    // Calcula DATA
                    //---------------------------------------------------------------------------------
                    if (position != 0) {
                        variantDesc = selecteditemSpinner
                        if (variantName == getCORTE_1()){
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            // Both cut variants price the same way. A weight string that is not
                            // numeric makes toFloat throw here.
                            val summation = Methods.getCalculateCut(selecteditemSpinner, weight.toFloat(), totalPrice, counterPieceGrammage.toInt(), isGrammage)
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
                        }else if (variantName == getCORTE_2()) {
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            val summation = Methods.getCalculateCut(selecteditemSpinner, weight.toFloat(), totalPrice, counterPieceGrammage.toInt(), isGrammage)
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
                        } else if (variantName == getREBANADA() ) {
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            // Slices are priced from the quantity alone; the chosen spinner text
                            // is only used as the label.
                            val summation = Methods.getCalclateGranel(totalPrice, counterPieceGrammage)
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
                        }
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    // Code to perform some action when nothing is selected
                }
            }

        /*** Set the defaut at maturity */
        if (variantName == getMADUREZ()) {
            // Posted so the selection runs after the adapter is assigned below. Index 2 counts the
            // placeholder at 0, so it picks the second real entry.
            viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).post {
                viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).setSelection(2)
            }
        }

        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).adapter = adapter
    }


    /*** Select the spinner item equal to the given value */
    private fun selectValue(spinner: Spinner, value: Any?) {
        var count = spinner.count
        for (i in 0 until count) {
            // Items are compared with equals and only the first match is selected. If nothing
            // matches, the current selection stays.
            if (spinner.getItemAtPosition(i) == value) {
                spinner.setSelection(i)
                break
            }
        }
    }

    /*** Validate  actual ofer/corte/rebanada */
    private fun validateSpinner() {
        // The non-null assertion throws if variant is unset. Callers include the spinner listener
        // and the piece and gram handlers. The value is upper-cased before it is compared with the
        // constants.
        isSelectSpinner = when (variant!!.toUpperCase()) {
            // For these variants a choice counts only if it is non-empty and is not one of the
            // placeholder prompts; every other variant passes.
            getCORTE_1(), getCORTE_2(), getREBANADA(), getMADUREZ() -> !(selecteditemSpinner.isNullOrEmpty()
                    || selecteditemSpinner == getString(R.string.select_slice)
                    || selecteditemSpinner == getString(R.string.select_cut)
                    || selecteditemSpinner == getString(R.string.select_madurity))
            else -> true
        }
        enabledButon(isSelectSpinner)
    }

    /**Enable button to add shopping cart  */
    private fun enabledButon(isComplete: Boolean) {
        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).isEnabled = isComplete
    }

    //---------------------------------------------------------------------------------------------
    // Calculate grammage
    //---------------------------------------------------------------------------------------------
    private fun calculePriceFromCounter(data: ProductModel) {
        // A null or empty variant leaves the label unchanged, and so do variants other than the
        // cuts and slice, such as maturity.
        if (!variant.isNullOrEmpty()) {
            when (variant!!.toUpperCase()) {
                getCORTE_1(), getCORTE_2() -> { calculePricecut(data) }
                getREBANADA() -> { calculePriceGranel(data) }
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    // Calculate price on grammage or on piece
    //---------------------------------------------------------------------------------------------
    private fun calculePricecut(data: ProductModel?) {
        val summation = Methods.getCalculateCut(
            selecteditemSpinner = selecteditemSpinner,
            sliceweight = (data?.getWeight() ?: "0.0").toFloat(),
            totalPrice = data?.getPrice() ?: 0F,
            counterPieceGrammage = counterPieceGrammage.toInt(),
            isGrammage
        )
        viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
    }

    private fun calculePriceGranel(data: ProductModel?) {
        val summation = Methods.getCalclateGranel(data?.getPrice() ?: 0F, counterPieceGrammage)
        viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(summation)}"
    }

    private fun isGrannelContainer(isSpinner: Boolean, isPieceGrammage: Boolean){
        // Bulk items start at 50 g. The stored quantity and the counter view are both set to 50 so
        // they match from the first display.
        counterPieceGrammage = 50f
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(getString(R.string.udm_gr))
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(50F)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(50f)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(isSpinner)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(isPieceGrammage)
    }

    //---------------------------------------------------------------------------------------------
    // Container on piece grammage
    //---------------------------------------------------------------------------------------------
    private fun isNaContainer(){
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(false)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
        // With no spinner shown there is nothing to choose, so the add button is enabled right
        // away.
        enabledButon(true)
    }

    //---------------------------------------------------------------------------------------------
    // Events for container cutting and grammage
    //---------------------------------------------------------------------------------------------
    private fun applyCutSlice() {
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
    }

    /** Dismiss the bottom sheet */
    private fun destroyBottomShetBase(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
        // The flag is cleared only after dismissing, so it stays true while the sheet is closing.
        isBottomShet = false
    }

    //---------------------------------------------------------------------------------------------
    // Apply on piece
    //---------------------------------------------------------------------------------------------
    private fun onApplyPieceClick(data: ProductModel, it: View){
        isGrammage = false
        // Switching to pieces resets the quantity to one piece.
        counterPieceGrammage = 1f
        validateSpinner()
        changeUdm(getString(R.string.udm_pz), data)
        calculePriceFromCounter(data)
    }

    //---------------------------------------------------------------------------------------------
    // Apply on grammage
    //---------------------------------------------------------------------------------------------
    private fun onApplyGramClick(data: ProductModel, it: View){
        isGrammage = true
        // Switching back to grams uses counterValue instead of keeping the piece count.
        counterPieceGrammage = counterValue
        validateSpinner()
        changeUdm(getString(R.string.udm_gr), data)
        calculePriceFromCounter(data)
    }

    //---------------------------------------------------------------------------------------------
    // Click add shopping cart
    //---------------------------------------------------------------------------------------------
    private fun onAddToCartClick(data: ProductModel, it: View){
        // If the cart presenter is null, nothing is posted and no error is shown.
        presenterCartBase?.postProductCart(tokenAlsuper,
            Methods.getDataAddProductCar(
                data.getId(),
                counterPieceGrammage,
                "${getSelectedStore()?.getId()}",
                data,
                variantDesc,
                grammage = isGrammage
            ), this
        )
    }

    //---------------------------------------------------------------------------------------------
    // On click add note to product on bottom sheet
    //---------------------------------------------------------------------------------------------
    private fun onAddNoteClick(data: ProductModel, it: View){ dialogNote(data) }

    //---------------------------------------------------------------------------------------------
    // Feature of the button increase or decrease (+ and -) according to the stock
    //---------------------------------------------------------------------------------------------
    private fun enabledStock(enable: Boolean) {
        // Only the increase button is blocked, so the quantity can still be lowered when stock
        // runs out.
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).findViewById<AppCompatImageButton>(R.id.btn_increase).isClickable = enable
        // The add button needs both enough stock and a valid spinner choice.
        enabledButon(enable && isSelectSpinner)
        if (!enable) {
            val text = AlsuperApplication.context.getString(R.string.stock_insufficient)
            GeneralToast.showMessage(text).show()
        }
    }
}
