/*
 * Shows one shopping list fetched by id and lets the user send its products to the cart, change
 * quantities, delete items or the whole list, and edit the list's name and topic. Setup reads the
 * list id from the intent and asks ShoppingListPresenter for the detail, which returns through
 * listByIdAlsuperResponse; that callback fills listProducsAux and builds a ListDetailAdapter whose
 * callbacks go to CartPresenter, the delete dialog or the product screen. onCreateOptionsMenu sets
 * typeListFrom from the COMES_FROM extra, and each section built later needs it. Delete and edit
 * results come back through shoppingListResponse, which reloads the detail or closes the screen.
 * The edit dialog shares its views, topicName and isTopicSelected with listTopicResponse and
 * fieldsComplete.
 */
package com.allafen.alsuper.Modules.ShoppingList.View

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.SpinnerObjAdapter
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Adapter.ListDetailAdapter
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.Network.Models.Home.SectionStructureListById
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdObj
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_list_detail.*

class DetailListActivity : BaseActivity(), ShoppingListInterface, ShoppingCartInterface {

    private var presenterShoppingList = ShoppingListPresenter(this)
    private var presenterCart = CartPresenter(this)
    // Kept as a field so shoppingListResponse can dismiss the confirmation only after the
    // presenter reports a successful delete.
    private var dialogDelete: MaterialDialog? = null
    // Set only when opened from MY_LIST_ACTIVITY, defaulting to 0 when the extra is absent; passed
    // to MyListFragment.deleteList once the whole list is deleted.
    private var indexDelete: Int? = null
    // Set in onCreateOptionsMenu; while it is null, listByIdAlsuperResponse builds no sections.
    private var typeListFrom: TypeList? = null
    // These three are assigned when editList opens the dialog and stay null until then, so every
    // use goes through safe calls.
    private var listTopicSpinner: Spinner? = null
    private var nameEditListTil: TextInputLayout? = null
    private var editListBtn: MaterialButton? = null
    // Kept as text from the intent and converted with toInt for each presenter call.
    private var idList: String? = null
    // Raw items of the last loaded list, cleared and refilled on every detail response;
    // add_product_btn sends all of them to the cart at once.
    private var listProducsAux = ArrayList<ListByIdObj>()
    // Cached from the last detail response: nameList prefills the edit dialog and urlImage picks
    // the initial topic in the spinner.
    private var nameList: String = EMPTY
    private var urlImage: String = EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_detail)
        initToolbar(getString(R.string.list_buys))
        enableBack()
        goToolbarHome()
        selectTypeDetailDetail()
        list_rv.setInitRecycler(this, 1)
        initListeners()
    }

    // Besides the menu, this decides the list type. Own lists get the edit and delete menu, and
    // the favorites list has its delete item hidden. Any other origin inflates no menu, hides
    // add_product_btn and marks the list as public.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        idList = intent.getStringExtra(ID_LIST)
        val origin = intent.getStringExtra(COMES_FROM)
        if (origin == MY_LIST_ACTIVITY) {
            indexDelete = intent.getIntExtra(INDEX_DELETE_LIST, 0)
            val isList = intent.getBooleanExtra(LIST_FAVORITES, false)
            menuInflater.inflate(R.menu.list_menu, menu)
            if (isList) {
                menu?.findItem(R.id.menu_delete_list)?.isVisible = false
            }
            typeListFrom = TypeList.MY_LIST
        } else {
            add_product_btn.visibility = View.GONE
            typeListFrom = TypeList.PUBLIC_LIST
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the same confirmation as the trash button; with isList true the productId of 0
            // is ignored.
            R.id.menu_delete_list -> {
                val title = getString(R.string.eliminar)
                val description = getString(R.string.msj_delete_list)
                dialogConfirmDeleteProduct(true, 0, title, description)
                true
            }
            R.id.menu_edit_list -> {
                editList()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // The dialog is built and wired before the topics arrive; listTopicResponse later fills
    // listTopicSpinner and preselects the current topic. The views are looked up in the dialog's
    // own layout, so add_product_btn here is the dialog's confirm button, not the activity's.
    private fun editList() {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_create_list).cornerRadius(15f)
        requestListTopics()
        dialog?.cancelable(false)
        editListBtn = dialog?.findViewById(R.id.add_product_btn)

        val closeImgBtn = dialog?.findViewById<ImageButton>(R.id.close_message_ib)
        val cancelBtn = dialog?.findViewById<MaterialButton>(R.id.cancel_list_btn)
        nameEditListTil = dialog?.findViewById(R.id.name_list_til)
        listTopicSpinner = dialog?.findViewById(R.id.category_list_spinner)
        imageCategory = dialog?.findViewById(R.id.image_category_iv)

        dialog.findViewById<TextView>(R.id.name_topic_list_tv).text = getString(R.string.edit_list)
        editListBtn?.text = getString(R.string.edit)

        setDataEditList()

        // Validation reruns on every edit of the name.
        nameEditListTil?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) = fieldsComplete(getString(R.string.msj_input_required))

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        cancelBtn?.setOnClickListener {
            dialog?.dismiss()
        }

        // Sends the typed name with the topic held in topicName; the result comes back as
        // SUCCES_EDIT_LIST, which reloads the detail.
        editListBtn?.setOnClickListener {
            dialog?.dismiss()
            val title = nameEditListTil?.editText?.text.toString()
            presenterShoppingList?.updateList(getDataCreateList(title), idList?.toInt() ?: 0, tokenAlsuper)
        }

        closeImgBtn?.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.show()
    }

    // topicName is whatever the last spinner selection stored, placeholder included.
    private fun getDataCreateList(name: String): CreateList {
        val list = CreateList()
        list.name = name
        list.topic = topicName
        return list
    }

    // The loader shown here is dismissed at the end of listTopicResponse.
    private fun requestListTopics() {
        showLoader()
        presenterShoppingList.getListTopics(tokenAlsuper)
    }

    private fun setDataEditList() {
        nameEditListTil?.editText?.setText(nameList)
    }

    // The button needs both a non-empty name and a real topic. Example: a name typed but the
    // placeholder selected clears the error yet leaves the button disabled.
    fun fieldsComplete(message: String) {
        val isNotEmptyTILName = Validator.isNotEmptyTIL(nameEditListTil)
        nameEditListTil?.error = if (isNotEmptyTILName) EMPTY else message
        editListBtn?.isEnabled = (isNotEmptyTILName && isTopicSelected)
    }

    private fun selectTypeDetailDetail() {
        idList = intent.getStringExtra(ID_LIST)
        requestListDetail()
    }

    // Skips the request when idList is null or is the literal text "null"; with no selected store
    // the store id falls back to 0. Called at startup and again after an item delete or an edit
    // succeeds.
    private fun requestListDetail() {
        if (idList != "null") {
            idList?.toInt()?.let {
                showLoader()
                presenterShoppingList?.getShoppingListDetail(it, getSelectedStore()?.id ?: 0, tokenAlsuper)
            }
        }
    }

    private fun setDataList(nameList: String, totalProductsList: Int, urlList: String) {
        name_list_tv.text = nameList
        total_product_list_tv.text = Methods.getCurrencyFormatTotalProductsInt(this, totalProductsList)
        image_list_iv.setImageFromUrl(urlList)
    }

    private fun initListeners() {
        trash_lis_ib.setOnClickListener {
            val title = getString(R.string.eliminar)
            val description = getString(R.string.msj_delete_list)
            dialogConfirmDeleteProduct(true, 0, title, description)
        }

        add_product_btn.setOnClickListener {
            // Sends every item from the last load in one cart request.
            presenterCart?.postProductCart(tokenAlsuper, Methods.gedDataAllAddProductFromList(listProducsAux, getSelectedStore()?.id.toString()), this)
        }
    }

    // Only the three known messages act; any other message just hides the loader. A deleted list
    // is also removed from MyListFragment at indexDelete before going back.
    override fun shoppingListResponse(message: String) {
        dismisLoader()
        when (message) {
            SUCCESS_DELETE_LIST -> {
                dialogDelete?.dismiss()
                indexDelete?.let { MyListFragment.deleteList(it) }
                onBackPressed()
            }
            SUCCESS_DELETE_ITEM_LIST -> {
                dialogDelete?.dismiss()
                requestListDetail()
            }
            SUCCES_EDIT_LIST -> {
                // Records in preferences that a list was edited, then refreshes this screen.
                AlsuperApplication.preferenceHelper?.putIsListEdit(true)
                requestListDetail()
            }
        }
    }

    // Resets the cached name, image and items before reading the new response, so nothing from an
    // earlier load survives.
    override fun listByIdAlsuperResponse(listAlsuper: ListByIdAlsuperModel?) {
        var totalProducts = 0
        nameList = ""
        urlImage = ""
        nameList = listAlsuper?.name ?: EMPTY
        urlImage = listAlsuper?.picture ?: EMPTY
        listProducsAux.clear()
        val listProducts = ArrayList<SectionStructureListById>()
        // With null or empty items the empty view shows, the add button is disabled, totalProducts
        // stays 0 and the recycler keeps its previous adapter.
        if (listAlsuper?.items == null || listAlsuper.items?.size == 0) {
            empty_shoppinglist_ll.visibility = View.VISIBLE
            list_rv.visibility = View.GONE
            add_product_btn.isEnabled = false
        } else {
            empty_shoppinglist_ll.visibility = View.GONE
            list_rv.visibility = View.VISIBLE
            add_product_btn.isEnabled = true
            listAlsuper?.items?.forEach {
                listProducsAux.add(it)
                // Skips only the section for this item; the item was already added to
                // listProducsAux.
                val type = typeListFrom ?: return@forEach
                // A missing department name becomes an empty string and missing items an empty
                // list.
                listProducts.add(SectionStructureListById(type, it.departmentName ?: "", it.items ?: ArrayList()))
            }
            val adapter = ListDetailAdapter(this, listProducts)
            totalProducts = adapter.getTotalProducts()
            adapter.setOnClickAddProduct { _, map ->
                // Bulk, ripeness and cut options open the sheet; other products are added as one piece
                val unit = if (!map.variant.isNullOrEmpty()) map.unit ?: EMPTY else ""
                // The unit counts only when the variant is non-empty, so an item with a null
                // variant gets unit "" and takes the else branch, adding one piece. Units compare
                // in lower case and variants in upper case against the constants.
                when (unit.toLowerCase()) {
                    GRANEL -> bottonSheetApplyBase(Methods.getDataResponseList(map))
                    PZA -> if (map.variant?.toUpperCase() == MADUREZ || map.variant?.toUpperCase() == "NA") {
                        bottonSheetApplyBase(Methods.getDataResponseList(map))
                    } else {
                        sendPiece(Methods.getDataResponseList(map))
                    }
                    CUARTO_PULGADA -> if (map.variant?.toUpperCase() == CORTE_1 || map.variant?.toUpperCase() == CORTE_2) {
                        bottonSheetApplyBase(Methods.getDataResponseList(map))

                    } else {
                        // For this unit with any other variant the click does nothing.
                        return@setOnClickAddProduct
                    }
                    else -> sendPiece(Methods.getDataResponseList(map))
                }
            }
            // Each counter change sends the new quantity straight to the cart, in pieces.
            adapter.setOnCounterValueChange { _, map, currentValueProduct ->
                showLoader()
                presenterCart?.updateQuantityShoppingCart(tokenAlsuper, getDataQuantityShoppingCart(map, currentValueProduct), this, false)
            }
            // The item id is parsed to an Int, with 0 when absent, and only used once the user
            // confirms.
            adapter.setOnClickDeleteProduct { _, map ->
                dialogConfirmDeleteProduct(false, map.id?.toInt() ?: 0, getString(R.string.eliminar), getString(R.string.msj_delete_product_list))
            }
            // If the item cannot be converted to a ProductModel, no screen opens.
            adapter.setOnClickDetailList { _, map ->
                Methods.convertProductsListlToProductModel(map)?.let { goDetailActivity(it) }
            }
            list_rv.adapter = adapter
        }
        // The header is refreshed even for an empty list, showing a total of 0.
        setDataList(nameList, totalProducts, urlImage)
        dismisLoader()
    }

    // The product travels as Gson JSON under JSON_PRODUCT, and COMES_FROM is set to FRAGMENT_HOME.
    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(this, DetailsProductActivity::class.java)
        val jsonProduct = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, jsonProduct)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    // Marks the product as in the cart and adds a quantity of 1.
    private fun sendPiece(productData: ProductModel) {
        productData.isCart = true
        showLoader()
        val id = productData.id
        presenterCart?.postProductCart(tokenAlsuper, Methods.getDataAddProductCar(id, 1f, getSelectedStore()?.id.toString(), productData, "", false), this)
    }

    // Builds the cart update from the sku (0 when missing), the counter's new value, the store id
    // as text and the PZA unit.
    private fun getDataQuantityShoppingCart(product: ListByIdItem, currentValue: Float): CartModel {
        return CartModel(product.sku?.toInt() ?: 0, EMPTY, EMPTY, currentValue, getSelectedStore()?.id.toString(), PZA, "")
    }

    // isList picks between deleting the whole list and deleting one item, and productId matters
    // only for an item. The dialog stays open after the tap until shoppingListResponse dismisses
    // it on success.
    private fun dialogConfirmDeleteProduct(isList: Boolean, productId: Int, text: String, description: String) {
        dialogDelete = MaterialDialog(this).customView(R.layout.dialog_fragment_delete).cornerRadius(15f)
        dialogDelete?.cancelable(false)
        val cancelBtn = dialogDelete?.findViewById<MaterialButton>(R.id.cancel_btn)
        val deleteBtn = dialogDelete?.findViewById<MaterialButton>(R.id.acept_btn)
        val textDelete = dialogDelete?.findViewById<TextView>(R.id.title_dialog_tv)
        val textDescription = dialogDelete?.findViewById<TextView>(R.id.message_dialog_tv)
        textDelete?.text = text
        textDescription?.text = description
        cancelBtn?.setOnClickListener {
            dialogDelete?.dismiss()
        }
        deleteBtn?.setOnClickListener {
            showLoader()
            if (isList) {
                // With no idList the list delete is not sent, but the loader stays shown.
                idList?.let { it1 -> presenterShoppingList.deleteList(it1.toInt(), tokenAlsuper) }
            } else {
                presenterShoppingList.deleteProductToList(idList?.toInt() ?: 0, productId, tokenAlsuper)
            }
        }
        dialogDelete?.show()
    }

    // Each topic gets its index as id, then a placeholder with id -1 goes in front. Example:
    // topics A and B give placeholder(-1), A(0), B(1), so the ids no longer match the positions.
    override fun listTopicResponse(listTopics: ArrayList<ListTopic>) {
        val list = ArrayList<SpinnerModel>()
        listTopics.forEachIndexed { index, topic -> list.add(index, SpinnerModel(index, topic.topic, "", topic.picture)) }
        list.add(0, SpinnerModel(-1, getString(R.string.select_category), "", ""))
        val adapter = SpinnerObjAdapter(this, list, null)
        listTopicSpinner?.adapter = adapter
        // Preselects the position the adapter reports for the cached urlImage.
        listTopicSpinner?.setSelection(adapter.getItemPosition(urlImage))
        listTopicSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
                val topic = adapter.getItem(position) as SpinnerModel
                imageCategory?.visibility = if (topic.id != -1) View.VISIBLE else View.GONE
                // Only a real topic (id other than -1) counts as selected. Validation reruns in
                // that case, and choosing the placeholder disables the button.
                isTopicSelected = topic.id != -1
                // Image and topicName update even for the placeholder, so topicName then holds the
                // placeholder's text.
                imageCategory?.setImageFromUrl(topic.picture)
                topicName = topic.name

                if (topic.id != -1) {
                    fieldsComplete(getString(R.string.msj_input_required))
                } else {
                    editListBtn?.isEnabled = false
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
        dismisLoader()
    }

    // These callbacks of the shared interface do nothing in this screen.
    override fun listOrquestationResponse(list: ArrayList<ListAlsuperModel>, otherList: ArrayList<ListAlsuperModel>, listFav: ListAlsuperModel) {}
    override fun myListOrquestationResponse(listFav: ListAlsuperModel, otherList: ArrayList<ListAlsuperModel>) {}
    override fun myListResponse(otherList: ArrayList<ListAlsuperModel>) {}
    override fun imageForListResponse(images: ArrayList<ImageForList>) {}
}
