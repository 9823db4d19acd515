package com.allafen.alsuper.Common

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.showDecoration
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailFragment
import com.allafen.alsuper.Modules.Departures.View.SearchDetailActivity
import com.allafen.alsuper.Modules.Home.View.HomeFragment
import com.allafen.alsuper.Modules.OrderTracking.View.AddProductsActivity
import com.allafen.alsuper.Modules.Orders.PromotionsActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.Search.AdvancedFilterActivity
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Adapter.MyListAdapter
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ProductToList
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import pub.devrel.easypermissions.EasyPermissions

// Handles the favorites and shopping-list dialogs: showing them, creating lists, removing items
// and reacting to the shopping-list presenter responses.
open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface,
    EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface, AlSuperConstants {

    private var productModelApadrer: ProductModel? = null
    private var idProductAdapter: Int = 0
    private var favoritesFrom: String? = null
    private lateinit var presenterShoppingList: ShoppingListPresenter

    private var myListRecyclerview: RecyclerView? = null

    private var listId: Int = 0
    private var titleList: String? = null

    private var addListToCar: MaterialButton? = null

    private var createListBtn: MaterialButton? = null

    private var nameListTil: TextInputLayout? = null

    private var listTopicSpinner: Spinner? = null

    internal var isTopicSelected: Boolean = false

    internal var imageCategory: ImageView? = null

    internal var topicName: String? = null

    fun dialogListBase(product: ProductModel, fromFavorites: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_like)
            .cornerRadius(15f)

        // The list request goes out before the recycler is assigned. myListResponse fills it
        // later, so myListRecyclerview must be set before this method returns.
        requestListOrquestation()

        // Not cancelable, so only the buttons or the close icon dismiss it.
        dialog.cancelable(false)

        var positiveButton: MaterialButton? = dialog.findViewById(R.id.add_product_to_list_btn)
        addListToCar = positiveButton
        var negativeButton: MaterialButton? = dialog.findViewById(R.id.new_list_btn)
        val close = dialog.findViewById<ImageButton>(R.id.close_message_ib)
        var mlRV: RecyclerView? = dialog.findViewById(R.id.mylist_rv)

        // The presenter replies after this method returns and reads these fields then. A later
        // dialog or like call overwrites them, and the reply uses the newest values.
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        myListRecyclerview = mlRV.apply {
            this?.setInitRecycler(this@BaseActivity, 1)
        }
        myListRecyclerview?.showDecoration(this@BaseActivity, 1)

        // The dialog closes before the loader shows. shoppingListResponse dismisses the loader
        // after the add reply.
        addListToCar?.setOnClickListener  {
            dialog.dismiss()
            showLoader()
            requestAddToFav()
        }

        negativeButton?.setOnClickListener {
            dialog.dismiss()
            createList()
        }

        close?.setOnClickListener() {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun likeToFavorites(product: ProductModel, fromFavorites: String){
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()
        presenterShoppingList.getIdFavorites(this.tokenAlsuper)
    }

    private fun requestAddToFav(){
        // productModelApadrer is set in dialogListBase before this click handler can run. The
        // request always adds one unit in the getPZA format.
        presenterShoppingList.addProductToList(getDataProductToList(productModelApadrer!!.id, 1, getPZA()), listId, this.tokenAlsuper)
    }

    fun unLikeToFavorites(idList: ArrayList<Int>, index: Int, product: ProductModel, titelDesc: String, messageDesc: String, fromFavorites: String){
        idProductAdapter = index
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()
        // One delete request goes out per list id. Each successful reply reaches
        // shoppingListResponse on its own, so the update and dismisLoader run once per list.
        idList.forEach {
            presenterShoppingList.deleteProductToList(it, product.id, this.tokenAlsuper)
        }

    }

    private fun createList() {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_create_list)
            .cornerRadius(15f)

        requestListTopics()

        dialog.cancelable(false)

        var positiveButton: MaterialButton? = dialog.findViewById(R.id.add_product_btn)
        val close = dialog.findViewById<ImageButton>(R.id.close_message_ib)
        var negativeButton: MaterialButton? = dialog.findViewById(R.id.cancel_list_btn)

        nameListTil = dialog.findViewById(R.id.name_list_til)
        listTopicSpinner = dialog.findViewById(R.id.category_list_spinner)
        imageCategory = dialog.findViewById(R.id.image_category_iv)

        nameListTil?.editText?.addTextChangedListener(object : TextWatcher {
            // The name and topic are re-checked after every edit so the create button tracks the
            // input.
            override fun afterTextChanged(p0: Editable?) {
                fieldsComplete(getString(R.string.msj_input_required))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        negativeButton?.setOnClickListener  {
            dialog.dismiss()
        }

        createListBtn = positiveButton
        createListBtn?.setOnClickListener  {
            dialog.dismiss()
            // The title is captured before the request, because getDataCreateList reads titleList
            // and topicName when it builds the body.
            this.titleList = nameListTil?.editText?.text.toString()
            showLoader()
            presenterShoppingList.createList(getDataCreateList(), this.tokenAlsuper)
        }

        close?.setOnClickListener() {
            dialog.dismiss()
        }
        dialog.show()
    }

    fun dialogUnLike(idList: ArrayList<Int>, index: Int, product: ProductModel, titelDesc: String, messageDesc: String, fromFavorites: String) {
        val dialog = MaterialDialog(this)
                .customView(R.layout.dialog_fragment_delete)
                .cornerRadius(15f)

        // The index, product and origin are stored when the dialog opens, even if it is then
        // cancelled.
        idProductAdapter = index
        productModelApadrer = product
        this.favoritesFrom = fromFavorites

        dialog.cancelable(false)

        var negativeButton: MaterialButton? = dialog.findViewById(R.id.cancel_type_alert_btn)
        var positiveButton: MaterialButton? = dialog.findViewById(R.id.add_product_btn)

        val title = dialog.findViewById<TextView>(R.id.title_tv)
        var descriptionTV = dialog.findViewById<TextView>(R.id.main_text_tv)

        descriptionTV?.text = messageDesc
        title?.text = titelDesc

        negativeButton?.setOnClickListener  {
            dialog.dismiss()
        }

        // The same delete loop as unLikeToFavorites, run only after the user confirms.
        positiveButton?.setOnClickListener  {
            showLoader()
            dialog.dismiss()
            idList.forEach {
                presenterShoppingList.deleteProductToList(it, product.id, this.tokenAlsuper)
            }
        }

        dialog.show()
    }

    private fun getDataCreateList(): CreateList {
        return CreateList().apply {
            name = titleList
            // Lists created here are always of the buying-list type.
            type = getBUYING_LIST()
            topic = topicName
        }
    }

    private fun getDataProductToList(sku: Long, quantity: Int, format: String): AddProductToList{
        val productData = AddProductToList()
        // The body carries exactly one item.
        productData.items.add(ProductToList().apply {
            this.sku = sku
            this.quantity = quantity
            this.format = format
        })

        return productData
    }

    private fun fieldsComplete(message: String) {
        val isName = Validator.isNotEmptyTIL(nameListTil)
        // A filled name clears the error with getEMPTY(); an empty one shows the message.
        nameListTil?.error = if (isName) getEMPTY() else message

        // The create button is enabled only when the name is not empty and a topic has been
        // chosen.
        val isTopic = isTopicSelected && isName

        createListBtn?.isEnabled = isTopic
    }

    private fun requestListOrquestation(){
        showLoader()
        presenterShoppingList.getList(this.tokenAlsuper)
    }

    private fun requestListTopics(){
        showLoader()
        presenterShoppingList.getListTopics(this.tokenAlsuper)
    }

    override fun shoppingListResponse(message: String) {
        // Any other message still falls through to dismisLoader, so the loader is hidden whatever
        // the presenter reports.
        if (message == getSUCCES_CREATE_LIST()){
            showMessageSnackBar(window.decorView.rootView, getString(R.string.success_list_create))
        }else if(message == getSUCCESS_ADD_PRODUCT_LIST()){
            updateAdaptersFavorites(true)
        }else if(message == getSUCCESS_DELETE_ITEM_LIST()){

            updateAdaptersFavorites(false)
        }

        dismisLoader()
    }

    /**
     * value is true after an add and false after a delete. Each branch updates the screen named by
     * favoritesFrom using the index and product saved by the last call that set them. Origins with
     * empty branches, or no match, update nothing.
     */
    private fun updateAdaptersFavorites(value: Boolean){
        if(favoritesFrom == getFRAGMENT_HOME()) HomeFragment.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == getDEPARTMENT_DETAIL_FRAGMENT()) DepartmentDetailFragment.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == getACTIVITY_SEARCH_DETAIL()) SearchDetailActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == getDEPARTMENT_DETAIL_ACTIVITY()) DepartmentDetailActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        else if (favoritesFrom == getFRAGMENT_OFFERS()) {
        }else if (favoritesFrom == getCARROUSEL_DETAIL_ACTIVITY()) {
            DetailCarrouselActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        }else if (favoritesFrom == getACTIVITY_ADVANCED_FILTER_ACTIVITY()) {

            AdvancedFilterActivity.updateLike(idProductAdapter, productModelApadrer!!, value)

        }else if (favoritesFrom == getACTIVITY_BEFORE_CONTINUE()) {

            PromotionsActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        }else if (favoritesFrom == getACTIVITY_ADD_PRODUCT_TRACKING()) {
            AddProductsActivity.updateLike(idProductAdapter, productModelApadrer!!, value)
        }else if(favoritesFrom == getDETAIL_PRODUCT_ACTIVITY()){
        }else if(favoritesFrom == getDETAIL_PRODUCT_LIST_ACTIVITY()){
            // On this origin the list icon changes and a snackbar confirms the add.
            DetailsProductActivity.changeIcoList(value)
            showMessageSnackBar(window.decorView.rootView, getString(R.string.product_add_List))
        }else if(favoritesFrom == getDELETE_PRODUCT_LIST()){
            DetailsProductActivity.changeIcoList(value)
        }
    }

    /**
     * Only hides the loader that requestListOrquestation showed; the lists themselves are not used
     * here.
     */
    override fun myListOrquestationResponse(
        listFavorites: ListAlsuperModel,
        listUser: ArrayList<ListAlsuperModel>
    ) {
        dismisLoader()
    }

    override fun myListResponse(listUser: ArrayList<ListAlsuperModel>) {
        // The adapter gets its own list, built by copying each entry from listUser.
        val listaAdapter: ArrayList<ListAlsuperModel> = ArrayList()
        listUser.forEach {
            listaAdapter.add(it)
        }
        val myListAdapter = MyListAdapter(false, this@BaseActivity, listaAdapter, true)
        myListRecyclerview?.adapter = myListAdapter
        // Picking a list stores its id, or 0 when it has none. It also enables the add button,
        // which sends to listId.
        myListAdapter.setOnClickItemMyList { index, list ->
            listId = list.listId ?: 0
            myListAdapter.updateSelectedPosition(index)
            addListToCar?.isEnabled = true
        }

        dismisLoader()
    }
}
