package com.allafen.alsuper.Common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Helper.ApplySpinnerAdapter
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

open class BaseFragment : Fragment(), AlSuperConstants, RateInterface, ShoppingListInterface,
    ShoppingCartInterface {

    private var presenterCartBase : CartPresenter = CartPresenter(this)
    private var bottomSheetDialogApply: BottomSheetDialog? = null
    private lateinit var viewBottomShetApply: View
    private var counterPieceGrammage:Float = 0F

    private var isBottomShet = false
    private var selecteditemSpinner : String? = null
    private var isGrammage:Boolean = false
    private var counterValue:Float = 0F
    private var variantDesc:String? = null
    private var variant:String? = null
    private fun bottomSheetCancelClick(fragment: BaseFragment, view: View) {
        fragment.bottomSheetDialogApply?.let { fragment.destroyBottomShetBase(it) }
    }

    private fun bottomSheetPieceClick(fragment: BaseFragment, data: ProductModel, view: View) {
        fragment.isGrammage = false
        fragment.counterPieceGrammage = 1F
        fragment.validateSpinner()
        var udm = fragment.getString(R.string.udm_pz)
        fragment.changeUdm(udm, data)
        fragment.calculePriceFromCounter(data)
    }

    private fun bottomSheetGramClick(fragment: BaseFragment, data: ProductModel, view: View) {
        fragment.isGrammage = true
        // Grams mode takes the current counter value, while piece mode resets the quantity to 1.
        fragment.counterPieceGrammage = fragment.counterValue
        fragment.validateSpinner()
        var udm = fragment.getString(R.string.udm_gr)
        fragment.changeUdm(udm, data)
        fragment.calculePriceFromCounter(data)
    }

    private fun bottomSheetAddClick(
        fragment: BaseFragment,
        data: ProductModel,
        view: View
    ) {
        val isGrammage = fragment.isGrammage
        fragment.showLoader()
        // The request sends counterPieceGrammage and isGrammage as they are at tap time, so a unit
        // change made just before is included.
        fragment.presenterCartBase.postProductCart(
            fragment.getTokenAlsuper(),
            Methods.getDataAddProductCar(
                data.id,
                fragment.counterPieceGrammage,
                fragment.getSelectedStore()?.id.toString(),
                data,
                fragment.variantDesc,
                fragment.isGrammage
            ),
            fragment.context
        )
    }

    private fun bottomSheetNoteClick(fragment: BaseFragment, data: ProductModel, view: View) {
        fragment.dialogNote(data)
    }


    private fun calculePriceFromCounter(data:ProductModel?){
        // A null variant matches no branch, so the equivalence text is left unchanged.
        when(variant?.uppercase()){
            //Calculate value for product cut
            getCORTE_1(),getCORTE_2(),->{
                calculePricecut(data)
            }

            //Calculate value for product granel as cut
            getREBANADA()->{
               calculePriceGranel(data)
            }
        }
    }

    private fun calculePricecut(data:ProductModel?){
        // A missing weight defaults to "0.0". A non-numeric weight string makes toFloat throw.
        val weight = data?.weight ?: "0.0"
        val price = data?.price ?:0F
        //GET FORMATTED VALUE
        var equivalence = Methods.getCalculateCut(selecteditemSpinner,
            weight.toFloat(),
            totalPrice = price,
            counterValue = counterPieceGrammage.toInt(),
            isGrammage = isGrammage)
        //set value on text
        viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
    }

    private fun calculePriceGranel(data:ProductModel?){
        var price = data?.price ?:0F
        val equivalence = Methods.getCalclateGranel(price, counterPieceGrammage)
            //set value on text
            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
    }


    private fun isGrannelContainer(isSpinner:Boolean,isPieceGrammage:Boolean,data:ProductModel?){
        // A weight above zero is multiplied by 1000 (e.g. "0.25" gives 250). A null weight passes
        // the check and falls back to 0.5 × 1000 = 500, and zero or negative gives 50. A
        // non-numeric weight throws NumberFormatException.
        val gramage = if((data?.weight?.toFloat() ?:50F) > 0F) (data?.weight?.toFloat() ?: .5F) * 1000F else 50F
        counterPieceGrammage = gramage
        //set unit gramage
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(getString(R.string.udm_gr))
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(gramage)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(gramage)
        // The counter is set to the same grammage as both its equivalence and its starting value
        // before the rows are shown.
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(isSpinner)
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(isPieceGrammage)
        }

    private fun isNaContainer(){
        viewBottomShetApply.findViewById<LinearLayout>(R.id.container_apply_ll).isVisible(false)
        // Here there is no option to pick, so the spinner row is hidden and the add button is
        // enabled at once.
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
        enabledButon(true)
    }


    private fun applyCutSlice(){
        viewBottomShetApply.findViewById<LinearLayout>(R.id.linear_apply_gramage).isVisible(true)
    }

    private fun destroyBottomShetBase(bottomSheetDialog: BottomSheetDialog){
        bottomSheetDialog.dismiss()
        // Clears the flag together with dismissing, so both stay in step.
        isBottomShet = false
    }


    private fun setDataSppiner(variant:String,listOfApply: Array<String>?,strDefault:String,icon:Drawable?,weight:String,totalPrice:Float) {
        var arrayApply = listOfApply?.toMutableList()
        // The prompt goes at index 0. onItemSelected skips index 0 for variantDesc, and
        // validateSpinner treats the select_* prompt strings as "nothing chosen".
        arrayApply?.add(0,strDefault)
        // The adapter stays null when there is no list or the fragment has no context, so the
        // spinner gets no items.
        var adapter: ApplySpinnerAdapter? = if (arrayApply != null && context != null) ApplySpinnerAdapter(context!!,arrayApply,icon) else null
        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, i: Int, lng: Long) {
                selecteditemSpinner = parent.getItemAtPosition(i).toString()
                validateSpinner()
                // Only a real option, not the prompt, is stored as variantDesc and priced.
                if(i != 0){
                    variantDesc = selecteditemSpinner
                    //GET TOTAL NET VALUE IN CURRENCY FORMAT IF NECESARY
                    when(variant){
                        //Calculate value for product cut
                        getCORTE_1()->{
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            //GET FORMATTED VALUE
                            var equivalence = Methods.getCalculateCut(selecteditemSpinner,weight.toFloat(),totalPrice,counterPieceGrammage.toInt(),isGrammage)
                            //set value on text
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
                        }
                        getCORTE_2()->{
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            //GET FORMATTED VALUE
                            var equivalence = Methods.getCalculateCut(selecteditemSpinner,weight.toFloat(),totalPrice,counterPieceGrammage.toInt(),isGrammage)
                            //set value on text
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
                        }
                        //Calculate value for product granel as cut
                        getREBANADA()->{
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).visibility = View.VISIBLE
                            // Slice pricing uses the current counter as a float, not truncated
                            // like the cut path.
                            val equivalence = Methods.getCalclateGranel(totalPrice, counterPieceGrammage)
                            //set value on text
                            viewBottomShetApply.findViewById<TextView>(R.id.equivalence_product_tv).text = "$selecteditemSpinner = ${Methods.getCurrencyFormat(equivalence)}"
                        }
                        else->{ }
                    }
                }
            }
            override fun onNothingSelected(parentView: AdapterView<*>) { }
        }
        //SELECTION BY DEFAULT
        if(variant == getMADUREZ()) viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).post{viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).setSelection(2)}
        viewBottomShetApply.findViewById<Spinner>(R.id.apply_spinner).adapter = adapter
    }

    private fun validateSpinner(){
        //VALIDATE IF CAN ENABLE BUTTON
        var enabledBtn:Boolean = if(variant!!.uppercase() == getCORTE_1() ||
            variant?.uppercase() == getCORTE_2() ||
            variant?.uppercase() == getREBANADA() ||
            variant?.uppercase() == getMADUREZ())
        {
            // Cut, slice and ripeness variants enable the button only once a real option is
            // chosen. The prompt text or an empty selection keeps it disabled.
            if(selecteditemSpinner.isNullOrEmpty() || selecteditemSpinner == getString(R.string.select_slice) || selecteditemSpinner == getString(R.string.select_cut) || selecteditemSpinner == getString(R.string.select_madurity) ) false else true
        }else{ true }
        enabledButon(enabledBtn)
    }

    private fun enabledButon(isComplete:Boolean){
        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).isEnabled = isComplete
    }

}
