package com.allafen.alsuper.Common

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.SpinnerObjAdapter
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Adapter.MyListAdapter
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList

open class BaseFragment : Fragment(), AlSuperConstants, RateInterface, ShoppingListInterface,
    ShoppingCartInterface {

    private var listTopicSpinner: Spinner? = null

    private var addListToCar: MaterialButton? = null

    private var myListRecyclerview: RecyclerView? = null
    private lateinit var viewBottomShetApply: View
    private var bottomSheetDialogApply: BottomSheetDialog? = null
    private var variant = ""
    private var isBottomShet = false
    private var listId = 0
    private var counterValue: Float = 0.0F
    private var counterPieceGrammage = 0F
    private var isGrammage: Boolean = false
    private var selecteditemSpinner = ""
    private var variantDesc = ""

    /**
     * response
     */

    override fun myListResponse(listUser: ArrayList<ListAlsuperModel>) {
        // These responses only hide the loader, and their data is not used here.
        dismisLoader()
    }

    override fun imageForListResponse(images: ArrayList<ImageForList>) {
        dismisLoader()
    }


    override fun listTopicResponse(listTopicResponse: ArrayList<ListTopic>) {
        val list: ArrayList<SpinnerModel> = ArrayList()
        val list2: ArrayList<SpinnerModel> = ArrayList()

        // The index always equals the current size here, so each topic is appended in received
        // order with its position as id.
        listTopicResponse.forEachIndexed { index, topic ->
            list.add(
                index,
                SpinnerModel(
                    id = index,
                    name = topic.topic,
                    image = "",
                    shortName = topic.picture
                )
            )
        }
        // The placeholder goes in at position 0, so each topic sits one position after its id. The
        // first topic, with id 0, ends up at position 1, and id -1 marks the non-selection.
        list.add(
            0, SpinnerModel(
                id = -1,
                name = getString(R.string.select_category),
                image = "",
                shortName = ""
            )
        )

        // This drops only entries named exactly "Favoritos", case-sensitive. Ids are not
        // renumbered, so a gap can appear in the id sequence.
        val filterList: List<SpinnerModel> =   list.filter {
            it.name != "Favoritos"
        }

        filterList.forEach {
            list2.add(it)
        }

        // Without a context the adapter is null, and the spinner gets no adapter.
        val adapterSpFrm = context?.let { it ->
            SpinnerObjAdapter(
                it,
                list2, null
            )
        }
        listTopicSpinner?.adapter = adapterSpFrm

        listTopicSpinner?.onItemSelectedListener = ListTopicItemSelectedListener(
            adapterSpFrm,
            this
        )
        dismisLoader()
    }

    override fun listFavoritesResponse(listFavorites: ListAlsuperModel) {
        // A null list id is treated as 0. In that case the favorite is not requested.
        listId = listFavorites.listId ?: 0
        if(listId != 0){
            requestAddToFav()
        }
    }

    override fun myListOrquestationResponse(
        listFavorites: ListAlsuperModel,
        listUser: ArrayList<ListAlsuperModel>
    ) {
        // The favorites list always comes first, followed by the user's lists in their received
        // order.
        val arrayListUser: ArrayList<ListAlsuperModel> = ArrayList()
        arrayListUser.add(listFavorites)
        listUser.forEach {
            arrayListUser.add(it)
        }
        val adapter = context?.let {
            MyListAdapter(
                fromFav = false,
                context = it,
                listAlsuperModel = arrayListUser,
                showIfoContainer = true
            )
        }

        myListRecyclerview?.adapter = adapter
        // Choosing a list stores its id and enables the add-to-list button. A null id is stored as
        // 0.
        adapter?.setOnClickItemMyList { position, response ->
            listId = response.listId ?: 0
            adapter.updateSelectedPosition(position)
            addListToCar?.isEnabled = true
        }
        dismisLoader()
    }

    private fun initVariablesApply(){
        isBottomShet = true
        isGrammage = false
        counterPieceGrammage = 1f
        selecteditemSpinner = EMPTY
        variantDesc = EMPTY
        variant = EMPTY
        counterValue = 1f
        comment = EMPTY
    }

    /**
     * notes
     */

    private var comment: String = ""

    /**
     * The dialog can only be closed with the close or save buttons, because it is not cancelable.
     */
    private fun dialogNote(data: ProductModel){
        val dialog =  context?.let {
            MaterialDialog(it)
                .customView(R.layout.dialog_fragment_note_shoppingcart)
                .cornerRadius(15f)
        }

        dialog?.cancelable(false)
        dialog?.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog?.findViewById<MaterialButton>(R.id.save_note_btn)?.setOnClickListener {
            dialog.dismiss()
        }
        val tilNote: TextInputLayout? = dialog?.findViewById<TextInputLayout>(R.id.note_til)
        val btnSave = dialog?.findViewById<MaterialButton>(R.id.save_note_btn)

        tilNote?.editText?.addTextChangedListener(
            NoteTextWatcher(
                note = tilNote,
                btnSave = btnSave
            )
        )

        // The field starts from the last saved comment. initVariablesApply clears it each time the
        // sheet opens, so a note does not carry over to the next product.
        tilNote?.editText?.setText(comment)

        // This replaces the listener set on the same button earlier. Only this one stores the
        // comment before dismissing.
        btnSave?.setOnClickListener {
            comment = tilNote?.editText?.text.toString()
            setNoteProductPersistence(idProduct = "${data.id}",comment)
            dialog?.dismiss()

        }
        dialog?.show()
    }

    /*****************************************************
     * bottom sheet dialog apply group
     */


    fun bottonSheetApplyBase(data:  ProductModel){
        // This resets every per-sheet field so values from a previously shown product don't leak
        // into this one.
        initVariablesApply()
        bottomSheetDialogApply = context?.let { it ->
            BottomSheetDialog(
                it, R.style.BottomSheetDialogTheme
            )
        }
        viewBottomShetApply = LayoutInflater.from(context).inflate(
            R.layout.persistent_bottom_sheet_product_apply,
            activity?.findViewById<LinearLayout>(R.id.persistent_bottom_sheet)
        )
        // The add button starts disabled. Of the branches below, only the non-slice bulk branch
        // enables it directly.
        enabledButon(false)
        // Weight is scaled by 1000, so "0.25" gives 250 and "1.5" gives 1500. A null or empty
        // weight gives 1. A weight that is not numeric makes toFloat throw.
        counterValue =  if(data.weight.isNullOrEmpty()) 1F  else  (data.weight?.toFloat() ?: 0F) * 1_000
        // This overrides the counter value of 1 that initVariablesApply just set.
        counterPieceGrammage = data.quantity
        // A stock of zero or below labels the button as exhausted instead of add.
        if(data.stock <= 0){
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn)
                .setText(resources.getString(R.string.exhausted))
        } else{
            viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn)
                .setText(resources.getString(R.string.add_btn))
        }

        variant = data.variant?:EMPTY

        // Unit is compared lowercased and variant uppercased. A null unit or variant falls back to
        // EMPTY before the comparison.
        when((data.unit?:EMPTY).toLowerCase()){
            GRANEL ->{
                when(variant.toUpperCase()){
                    REBANADA -> {
                        val listOfApply = arrayOf("Trozo","Rebanada Gruesa","Rebanada Mediana",
                            "Rebanada Delgada")
                        when(variant.toUpperCase()){
                            REBANADA -> setDataSppiner(
                                REBANADA,
                                listOfApply,
                                getString(R.string.select_slice),
                                resources.getDrawable(R.drawable.ic_atoms_icons_food_knife),
                                data.weight ?: "0",data.price
                            )
                        }
                        isGrannelContainer(true, false,data)
                    }
                    else ->{
                        isGrannelContainer(false, false,data)
                        enabledButon(true)
                    }
                }
            }
            PZA ->{
                when(variant.toUpperCase()){
                    MADUREZ -> {
                        val listOfApply = arrayOf("Verde","Maduro","Muy maduro")
                        setDataSppiner(
                            MADUREZ,
                            listOfApply,
                            getString(R.string.select_madurity),
                            resources.getDrawable(R.drawable.ic_fresh_apple),
                            data.weight ?: "0",data.price)

                    }
                    "NA" -> {
                        isNaContainer()
                    }
                }
            }
            CUARTO_PULGADA -> {
                val listOfApply = arrayOf("")

                when(variant.toUpperCase()){
                    CORTE_1 -> {
                        val listOfApply =  arrayOf("1/2\"","3/4\"","1\"","1 1/2\"","2\"")
                        setDataSppiner(
                            CORTE_1,
                            listOfApply,
                            getString(R.string.select_cut),
                            resources.getDrawable(R.drawable.ic_steak),
                            data.weight ?: "0",data.price)
                    }
                    CORTE_2 -> {
                        val listOfApply = arrayOf("1/4\"","1/2\"","3/4\"","1\"","1 1/2\"")
                        setDataSppiner(
                            CORTE_2,
                            listOfApply,
                            getString(R.string.select_cut),
                            resources.getDrawable(R.drawable.ic_steak),
                            data.weight ?: "0",data.price)
                    }
                }
                applyCutSlice()
            }
        }

        viewBottomShetApply.findViewById<ImageButton>(R.id.close_ib).setOnClickListener {
            bottomSheetDialogApply?.dismiss()
        }
        // Switching to pieces resets the counter value to 1.
        viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn).setOnClickListener {
            isGrannelContainer(isSpinner = false, isPieceGrammage = true,data)

            counterValue = 1f
        }
        viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn).setOnClickListener {
            isGrannelContainer(isSpinner = false, isPieceGrammage = false,data)
        }
        // The safe call skips the listener when the layout has no counter view.
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view)
            ?.addCounterValueChangeListener(object : CounterView.CounterValueChangeListener{
            override fun onValueChangedListenerlue(count: Float) {

            }
            // Removing and adding both store the new count and recompute the price, so the
            // displayed price follows every counter change.
            override fun onValueDelete(count: Float) {
                counterPieceGrammage = count
                calculePriceFromCounter(data)
            }
            override fun onValueAdd(count: Float) {
                counterPieceGrammage = count
                calculePriceFromCounter(data)
            }

        })
        viewBottomShetApply.findViewById<MaterialButton>(R.id.add_product_btn).setOnClickListener {
            val discount: Int = when((data.discount?: "0%").toIntOrNull()) {
                null -> {
                    0
                }
                else -> {
                    val temp = (data.discount?: "0%").split("%")
                    temp[0].toInt()
                }
            }

            bottomSheetDialogApply?.dismiss()
            // The discount is written back as a bare integer string before the product is handed
            // to the view model.
            data.discount = discount.toString()
            productsViewModel.setRelacionedIdit(data)
            // requestAddToCart runs on the main thread 100 ms later. By then the sheet dismissal
            // and the view-model update above have already been issued.
            Handler(Looper.getMainLooper()).postDelayed({
                requestAddToCart()
            }, 100)
        }
        viewBottomShetApply.findViewById<LinearLayout>(R.id.add_note_ll).setOnClickListener {
            dialogNote(data)
        }
        bottomSheetDialogApply?.setContentView(viewBottomShetApply)
        // The sheet opens fully expanded rather than at its peek height.
        bottomSheetDialogApply?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialogApply?.show()
    }
}
