package com.allafen.alsuper.Common

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailFragment
import com.allafen.alsuper.Modules.Departures.View.SearchDetailActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Home.View.HomeFragment
import com.allafen.alsuper.Modules.Offers.View.OffersFragment
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.Rate.LastRateOrderMdel
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ProductToList
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout

/**
 * Shared base for screens that rate orders, like products and create shopping lists. It receives
 * the presenter callbacks for all three, so state set by one request is read later in its
 * response.
 */
open class BaseFragment : Fragment(),
        AlSuperConstants,
        RateInterface,
        ShoppingListInterface,
        ShoppingCartInterface {

    private var bottomSheetDialog: BottomSheetDialog? = null

    private var dialog: Dialog? = null

    private var listTopicSpinner: Spinner? = null

    internal var imageCategory: ImageView? = null

    internal var topicName: String? = null

    internal var isTopicSelected = false
    private var nameListTil: TextInputLayout? = null

    private var createListBtn: MaterialButton? = null

    private var isReloadList: Boolean = false

    private var ratingServiceValue: Float = 0f

    private val presenterShoppingList: ShoppingListPresenter = ShoppingListPresenter(this)
    private var titleList: String? = null

    private var listId: Int = 0

    /**
     * The product, its adapter position and its source screen are kept between a like or unlike
     * request and its response. updateAdaptersFavorites reads them then, so a second request
     * before the first answers overwrites them.
     */
    private var productModelApadrer: ProductModel? = null
    private var idProductAdapter: Int = 0
    private var favoritesFrom: String? = null



    fun rateOrderSuccesSheet() {
        try {
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.dialog_bottom_seheet_rate_succes, activity?.findViewById(R.id.bottom_sheet_ll))

            // After 1000 ms the success sheet is dismissed. The app-rating prompt follows only for
            // a service rating above 3 when isRatingApp is explicitly false. A null preference
            // helper gives null, which skips the prompt.
            Handler().postDelayed({
                bottomSheetDialog?.let {
                    destroyRateSuccesSheet(it)
                }

                // Mostrar popup para rating app
                val isRatingApp = AlsuperApplication.preferenceHelper?.isRatingApp
                if (ratingServiceValue > 3F && isRatingApp == false) {
                    ratingApp()
                }

            }, 1000)

            view?.let { bottomSheetDialog?.setContentView(it) }

            // The state is set to expanded so the sheet opens fully instead of at its peek height.
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.show()

            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.show()


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun ratingApp() {
        context?.let {
            val ratingDialog = MaterialDialog(it).customView(R.layout.dialog_rating_app)
                    .cornerRadius(15f)
            ratingDialog.cancelable(false)
            val showRating = ratingDialog.findViewById<MaterialButton>(R.id.rated_btn)
            val ratingBtn = ratingDialog.findViewById<MaterialButton>(R.id.rate_btn)
            val cancelBtn = ratingDialog.findViewById<MaterialButton>(R.id.cancel_btn)
            val closeDialogBtn = ratingDialog.findViewById<ImageButton>(R.id.close_dialog_1)

            val firstRating = AlsuperApplication.preferenceHelper?.firstRating
            val isRatingApp = AlsuperApplication.preferenceHelper?.isRatingApp

            // The "already rated" button appears only after the store link was opened once
            // (firstRating) and the user has not yet confirmed rating the app.
            if (firstRating == true) {
                showRating.visibility = if (isRatingApp == false) View.VISIBLE else View.GONE
            } else {
                showRating.visibility = View.GONE
            }

            ratingBtn.setOnClickListener {
                //Redirect to rate app
                val appPackageName: String? = activity?.packageName
                try {
                    // This opens the store listing for this app's own package. firstRating is
                    // saved only if startActivity did not throw. When no activity handles the
                    // link, the dialog is still dismissed and the host still finishes.
                    val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
                    startActivity(shareIntent)
                    AlsuperApplication.preferenceHelper?.putFirstRating(true)

                } catch (anfe: ActivityNotFoundException) {

                }

                ratingDialog.dismiss()
                activity?.let { it.finish() }
            }

            showRating.setOnClickListener {
                // This marks the app as rated, so the check in the success sheet never prompts
                // again.
                AlsuperApplication.preferenceHelper?.putIsRatingApp(true)
                activity?.let { it.finish() }
            }

            cancelBtn.setOnClickListener {
                ratingDialog.dismiss()
            }

            closeDialogBtn.setOnClickListener {
                ratingDialog.dismiss()
            }
            ratingDialog.show()
        }

    }

    private fun destroyRateSuccesSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()

    }

    override fun responseRate(message: String) {
        try {
            // Known result constants are matched first; any other text is shown to the user as is.
            // The loader is dismissed on every path.
            if (message == SUCCESS_SET_RATING) {
                rateOrderSuccesSheet()
            } else if (message == failRequestMessage) {
                showMessage(failRequestMessage)
            } else {
                showMessage(message)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        dismisLoader()
    }

    override fun responseLastRate(responseLastRate: LastRateOrderMdel) {
        val idLastOrderUnrated = responseLastRate.data?.body?.orderId
        Log.d("rating_ws", "${responseLastRate.data?.body?.orderId}")
        Log.d("rating_ws", "${responseLastRate.data?.body?.orderRated}")
        // The sheet appears only when orderRated is explicitly false; null means no sheet. A
        // missing order id becomes 0 and missing names or photos become EMPTY.
        if (responseLastRate.data?.body?.orderRated == false) {
            rateOrderSheet(responseLastRate.data?.body?.deliveryData?.firstName ?: EMPTY,
                    responseLastRate.data?.body?.urlPhoto ?: EMPTY, idLastOrderUnrated?.toInt()
                    ?: 0, 0, responseLastRate.data?.body?.type.toString())

        }
    }

    /*
   _________________________________________________________________________________________
    MY SHOPPING LIST FUNCTIONALITY -----------------------------------------------------------------
     */
    fun likeToFavorites(product: ProductModel, fromFavorites: String) {
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()
        presenterShoppingList.getIdFavorites(tokenAlsuper)

    }

    /**
     * This relies on likeToFavorites having set productModelApadrer first. It adds quantity 1 in
     * unit PZA to the list listId.
     */
    private fun requestAddToFav() {
        presenterShoppingList.addProductToList(getDataProductToList(productModelApadrer!!.id, 1, PZA),
                id = listId, token = tokenAlsuper)
    }

    fun unLikeToFavorites(idList: ArrayList<Int>, index: Int, product: ProductModel,
                          titelDesc: String, messageDesc: String, fromFavorites: String) {
        idProductAdapter = index
        productModelApadrer = product
        this.favoritesFrom = fromFavorites
        showLoader()

        // One delete is sent per list. Each success calls updateAdaptersFavorites(false) and
        // dismisLoader, so a product in 3 lists updates its adapter 3 times.
        for (id in idList) {
            presenterShoppingList.deleteProductToList(id, product.id, tokenAlsuper)
        }
    }


    fun createList() {
        val dialog = context?.let {
            MaterialDialog(it).customView(R.layout.dialog_create_list)
                    .cornerRadius(15f)
        }

        // This makes a successful create switch the bottom navigation to the list tab.
        isReloadList = true

        // Topics load while the dialog opens. Choosing one sets topicName and isTopicSelected,
        // which fieldsComplete needs before enabling the create button.
        requestListTopics()

        dialog?.cancelable(false)
        createListBtn = dialog?.findViewById(R.id.add_list_btn)
        val closeDialogBtn = dialog?.findViewById<ImageButton>(R.id.close_dialog)
        val cancelCreateList = dialog?.findViewById<MaterialButton>(R.id.cancel_list_btn)

        nameListTil = dialog?.findViewById(R.id.name_list_til)
        listTopicSpinner = dialog?.findViewById(R.id.category_list_spinner)
        imageCategory = dialog?.findViewById(R.id.image_category_iv)

        nameListTil?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                fieldsComplete(getString(R.string.msj_input_required))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        cancelCreateList?.setOnClickListener {
            dialog?.dismiss()
        }

        createListBtn?.setOnClickListener {
            dialog?.dismiss()

            // titleList is read into getDataCreateList, so it must be set before that call.
            titleList = nameListTil?.editText?.text.toString()
            presenterShoppingList?.createList(getDataCreateList(), tokenAlsuper)

        }

        closeDialogBtn?.setOnClickListener {
            dialog?.dismiss()
        }
        dialog?.show()


    }

    private fun requestListTopics() {
        showLoader()
        presenterShoppingList.getListTopics(tokenAlsuper)
    }

    private fun getDataCreateList(): CreateList {
        val createList = CreateList()
        createList.name = titleList
        createList.type = BUYING_LIST
        createList.topic = topicName

        return createList
    }
    private fun getDataProductToList(productId: Long, quantity : Int,unit : String) : AddProductToList{
        val addProductToList = AddProductToList()
        val product = ProductToList()
        product.sku = productId
        product.quantity = quantity
        product.format = unit
        addProductToList.items.add(product)
        return addProductToList
    }

    internal fun fieldsComplete(msj: String?) {
        val isList = Validator.isNotEmptyTIL(nameListTil)
        // EMPTY clears the error once the name has text.
        nameListTil?.error = if (isList) EMPTY else msj
        // A list can be created only with both a name and a chosen topic.
        val valid = isList && isTopicSelected
        createListBtn?.isEnabled = valid
    }



    override fun shoppingListResponse(message: String) {
        if (message == SUCCES_CREATE_LIST) {
            if (isReloadList){
            HomeActivity.bottomNavigation?.setSelectedItemId(R.id.nav_list)
            }
            showMessage(getString(R.string.success_list_create))
        } else if (message == SUCCESS_ADD_PRODUCT_LIST) {
            updateAdaptersFavorites(true)
            dismisLoader()
        } else if (message == SUCCESS_DELETE_ITEM_LIST) {
            updateAdaptersFavorites(false)
            dismisLoader()
        }
    }
    private fun updateAdaptersFavorites(fav : Boolean){
        // favoritesFrom picks which screen's static updateLike refreshes the heart.
        // DETAIL_PRODUCT_ACTIVITY, null or unknown values update nothing.
        when (favoritesFrom) {
            FRAGMENT_HOME -> {
                HomeFragment.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            DEPARTMENT_DETAIL_FRAGMENT -> {
                DepartmentDetailFragment.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            ACTIVITY_SEARCH_DETAIL -> {
                SearchDetailActivity.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            DEPARTMENT_DETAIL_ACTIVITY -> {
                DepartmentDetailActivity.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            FRAGMENT_OFFERS -> {
                OffersFragment.updateLike(idProductAdapter, productModelApadrer, fav)

            }
            DETAIL_PRODUCT_ACTIVITY -> {
            }
        }
    }

    companion object {
        /**
         * This flag lives in the companion, so it is shared by every fragment in the process and
         * resets only when the process restarts.
         */
        private var isFirstLaunch: Boolean = false

        fun isFirstLaunch() : Boolean{
            return isFirstLaunch
        }

        fun setFirstLaunch(launch : Boolean) {
            this.isFirstLaunch = launch
        }


    }

}
