package com.allafen.alsuper.Common

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Common.Presenter.BasePresenter
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.Home.View.HomeSection
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.ShoppingCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import pub.devrel.easypermissions.EasyPermissions

/**
 * Open base for screens. It is its own callback for the cart, rate, shopping-list and base
 * presenters, and it receives EasyPermissions results.
 */
open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface,
    EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface, AlSuperConstants {

    /**
     * Companion state is shared by every instance and subclass for the life of the process.
     * Changing it in one screen changes what all the others read.
     */
    companion object {
        var isFirstLaunch = false
        var isOpenSheetCar = false
    }

    /**
     * Request code for permission requests. The callbacks below receive it as requestCode.
     */
    private val RC_LOCATION_CONTACTS_PERM = 124
    private var secction: HomeSection = HomeSection.HOME
    private var LIVECHAT_SUPPORT_LICENCE_NR = "LIVECHAT_LICENCE_PLACEHOLDER"
    private var typeOrder: String = EMPTY
    private var statusOrder: String = EMPTY
    private var dialogLoading: LoadingDialog? = null
    private var adapterShopingCart: ShoppingCartAdapter? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var addListToCar: MaterialButton? = null
    private var isBottomShet = false
    private var nameListTil: TextInputLayout? = null
    private var createListBtn: MaterialButton? = null
    private var listTopicSpinner: Spinner? = null
    private var myListRecyclerview: RecyclerView? = null
    /**
     * Initializers run at construction, before onCreate. Each presenter therefore gets an activity
     * that has no window or views yet.
     */
    private var presenterCartBase: CartPresenter = CartPresenter(this)
    private var presenterBase: BasePresenter = BasePresenter(this)
    private var presenterRate: RatePesenter = RatePesenter(this)
    private val presenterShoppingList: ShoppingListPresenter = ShoppingListPresenter(this)
    var isTopicSelected = false
    private var positionItem = 0
    private var positionComment = 0
    private var titleList = ""
    /**
     * Quantities start at 1, not 0.
     */
    private var counterPieceGrammage = 1f
    private var selecteditemSpinner: String = EMPTY
    var topicName: String = ""
    private var viewShoppingCart: View? = null
    private var bottomSheetDialogApply: BottomSheetDialog? = null
    private var viewBottomShetApply: View? = null
    private var idProduct = 0
    private var listId = 0
    private var orderId = 0
    private var productModelApadrer: ProductModel = ProductModel()
    private var isSelectSpinner = false
    private var isGrammage = false
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var favoritesFrom: String = EMPTY
    private var variant: String = EMPTY
    private var variantDesc: String = EMPTY
    private var counterValue = 1f

    /**
     * Order totals start at zero and stay there until something assigns them.
     */
    private var ammountTotal = 0f
    private var subTotal = 0f
    private var iva = 0f
    private var discount = 0f
    private var costShipping = 0f
    private var totalWithShipping = 0f
    private var totalProducts = 0

    private var ratingServiceValue = 0f
    private var idProductAdapter = 0
    private var indexOrder: Int? = null
    private var listTypeRate = ArrayList<RateType>()
    private var valueRate: String = EMPTY

    private var comment = ""
    private val separator: String = ", "

    var imageCategory: ImageView? = null

    /**
     * Firebase.auth and Firebase.firestore need the default FirebaseApp to exist before any
     * subclass is instantiated, or construction throws.
     */
    private val auth: FirebaseAuth = Firebase.auth
    private var db: FirebaseFirestore = Firebase.firestore
    private var user: String = EMPTY

    /**
     * Required by PermissionCallbacks. An override in an open class stays open, so subclasses can
     * handle results for their own request codes.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {

    }
}
