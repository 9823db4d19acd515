package com.allafen.alsuper.Common

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

/**
 * Open so that subclasses inherit the callbacks of all three presenter interfaces. The upcasts of
 * this below always succeed because the class implements each interface.
 */
open class BaseFragment : Fragment(), AlSuperConstants, RateInterface,
    ShoppingListInterface, ShoppingCartInterface {

    /**
     * Each presenter is built while the fragment is being constructed, so every fragment instance
     * gets its own presenters with itself as the callback target.
     */
    private var presenterCartBase = CartPresenter(this as ShoppingCartInterface)

    private var LIVECHAT_SUPPORT_LICENCE_NR: String = "YOUR_LIVECHAT_LICENCE_NR" // LiveChat licence ID


    private var presenterRate = RatePesenter(this as RateInterface)
    private var listTypeRate = arrayListOf<RateType>()
    private var myListRecyclerview: RecyclerView? = null
    private var valueRate: String = EMPTY
    private var indexOrder: Int? = null
    private var viewBottomShetApply: View? = null
    private var bottomSheetDialogApply: BottomSheetDialog? = null
    private var isBottomShet: Boolean = false

    private val separator = ", "

    private val presenterShoppingList =
        ShoppingListPresenter(this as ShoppingListInterface)


    private var createListBtn: MaterialButton? = null
    private var nameListTil: TextInputLayout? = null
    private var titleList: String = ""

    private var bottomSheetDialog: BottomSheetDialog? = null

    private var listTopicSpinner: Spinner? = null
    var topicName: String = ""
    private var addListToCar: MaterialButton? = null

    private var productModelApadrer = ProductModel()
    private var favoritesFrom = EMPTY
    private var dialogLoading: LoadingDialog? = null
    private var isReloadList = false
    private var dialog: Dialog? = null
    private var counterPieceGrammage: Float = 1F
    private var selecteditemSpinner = EMPTY
    private var isGrammage = false
    private var variantDesc: String = EMPTY
    private var variant: String = EMPTY

    private var counterValue: Float = 1F
    private var comment: String = EMPTY
    private var idProductAdapter: Int = 0
    var isTopicSelected: Boolean = false
    private var ratingServiceValue: Float = 0F

    var imageCategory: ImageView? = null
    private var orderHistoryModel: OrderHistoryModel? = null
    private var listId: Int = 0

    /**
     * Both getters need the default Firebase app to be initialized before any subclass is created;
     * otherwise construction throws IllegalStateException.
     */
    private val auth = Firebase.auth
    private var db = Firebase.firestore
    private var user = EMPTY


    /**
     * Companion state is shared by every instance and subclass in the process. It is not saved
     * with the fragment state, so it returns to false after a process restart.
     */
    companion object {
        var isFirstLaunch: Boolean = false
    }


}
