/*
 * Drives the home screen: every resume reloads the cart, shows a shimmer placeholder, makes sure a
 * store is selected, and then asks the carousel presenter for orders in progress, home content and
 * recommendations. Presenter callbacks come back through the implemented interfaces.
 * responseCarrousel hides the shimmer and builds the sectioned list, the banner slider and the
 * section click handlers. orderActive fills the horizontal strip of active orders. Cart callbacks
 * keep the badge count and the persisted cart JSON in step, and they post a pending product note
 * once an add succeeds. The newest HomeAdapter is kept in the companion so updateLike can reach it
 * from outside.
 */
package com.allafen.alsuper.Modules.Home.View

import com.allafen.alsuper.Network.ServerSetting

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afdhal_fa.imageslider.ImageSlider
import com.afdhal_fa.imageslider.model.SlideUIModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.AlsuperApplication.Companion.preferenceHelper
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.MyFirebaseMessagingService
import com.allafen.alsuper.Modules.Account.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Banners.BannerInterface
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Carrousel.Presenter.CarrouselesInterfaces
import com.allafen.alsuper.Modules.Carrousel.Presenter.CarrouselesPresenter
import com.allafen.alsuper.Modules.Carrousel.View.DetailCarrouselActivity
import com.allafen.alsuper.Modules.Carrousel.View.DetailRecomendationActivity
import com.allafen.alsuper.Modules.ChatFirebase.RouteChatFirebase
import com.allafen.alsuper.Modules.Departures.View.DepartmentDetailActivity
import com.allafen.alsuper.Modules.Home.Adapter.CustomImageSliderAdapter
import com.allafen.alsuper.Modules.Home.Adapter.HomeAdapter
import com.allafen.alsuper.Modules.Home.Adapter.OrderActiveAdapter
import com.allafen.alsuper.Modules.Home.SearchCPActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Providers.ProviderActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RatePesenter
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.View.DetailListActivity
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.RecomendationMessage
import com.allafen.alsuper.Network.Models.Chat.MessageDTO
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Home.HomeServiceModel
import com.allafen.alsuper.Network.Models.Home.SectionStructure
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.Network.RequestManager
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.firestore.Query
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.Serializable
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.HashMap

/**
 * Receives presenter results through CarrouselesInterfaces, ShoppingCartInterface and
 * BannerInterface. The presenters are built with this fragment as their callback target, so each
 * response lands in one of the overrides near the end of the class.
 */
class HomeFragment : BaseFragment(), CarrouselesInterfaces, ShoppingCartInterface,
    BannerInterface, AlSuperConstants {
    /**
     * Built when the fragment object is constructed, before any view exists, and kept for the
     * fragment's whole life across view recreation.
     */
    private var presenteCarrouseles = CarrouselesPresenter(this)
    private var layoutManager: LinearLayoutManager? = null
    private var presenterCart = CartPresenter(this)
    private var presenterRate = RatePesenter(this)
    private var isFirstLaunch = false
    /**
     * Set once the guest postal-code screen has been opened from setSectionsRecycler, so later
     * reloads of the same instance do not open it again.
     */
    private var isLauchInvited = false
    /**
     * Ids gathered from the user's lists and favorites by setDataHome; passed to unLikeToFavorites
     * when a liked product is tapped.
     */
    private var idList = arrayListOf<Int>()
    /**
     * Index of the product whose add button was last tapped; written before the bottom sheet opens
     * or the piece is sent.
     */
    private var positionItem = 0
    /**
     * Shimmer placeholder looked up in onCreateView; every use goes through ?. so a layout without
     * it just skips the animation.
     */
    private var skeleton: ShimmerFrameLayout? = null
    /**
     * Product whose counter changed most recently, recorded just before its quantity update is
     * sent.
     */
    private var itemCounterView: ProductModel? = null

    companion object {
        /**
         * Shared by every HomeFragment instance. It holds the adapter built by the latest
         * setSectionsRecycler call, so updateLike reaches only that one. Before the first build it
         * is null and updateLike does nothing, as after the view holding it is destroyed.
         */
        private var homeAdapter: HomeAdapter? = null

        /**
         * Returns a fragment with an empty arguments bundle; it needs no parameters.
         */
        @JvmStatic
        fun newInstance() = HomeFragment().apply {
            arguments = Bundle().apply {
            }
        }

        /**
         * Lets other screens reflect a like change in the home list; position and data go straight
         * to the adapter's own updateLike.
         */
        fun updateLike(position: Int, data: ProductModel, value: Boolean) {
            homeAdapter?.updateLike(position, data, value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val inflate = inflater.inflate(R.layout.fragment_home, container, false)
        // Cast to a nullable type, so a missing view gives null instead of a cast failure.
        skeleton = inflate.findViewById(R.id.shimmer_container_home) as ShimmerFrameLayout?
        return inflate
    }

    /**
     * Chooses how to start loading. A signed-in user with a non-zero store id, or a guest with
     * one, loads at once. A signed-in user without a store is sent to NearbyShopsActivity and
     * nothing is requested, so the shimmer stays until the next resume runs this check again. A
     * guest without a store gets a store with id 1000 and then loads. Any exception is dropped and
     * leaves the shimmer showing.
     */
    private fun validateShopMethod() {
        try {
            if (hasSession()) {
                // si tiene sesion valida
                if (getSelectedStore()?.id != 0 && getSelectedStore()?.id != null) {
                    requestOrquestation()
                } else {
                    // sin tienda seleccionada
                    startActivity(
                        Intent(
                            context,
                            NearbyShopsActivity::class.java
                        )
                    )
                }
            } else {
                // si es Invitado y tiene direccion
                if (getSelectedStore()?.id != 0 && getSelectedStore()?.id != null) {
                    requestOrquestation()
                } else {
                    // tienda por defecto para invitados
                    val store = StoreModel().also { it.id = 1000 }
                    // Stored as JSON through setSelectedStore, so requestOrquestation, which reads
                    // the selected store right after, sees id 1000. Example: a guest whose saved
                    // store id is 0 ends up loading with id 1000.
                    val selectedStoreGuest = Gson().toJson(store)
                    setSelectedStore(selectedStoreGuest)
                    requestOrquestation()
                }
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Order matters: initRecycler attaches the horizontal layout manager that the scroll listener
     * in activeOrder reads later. prepareView has to make the search field non-focusable before
     * its click listener is useful. Data loading starts in onResume, which runs after this, so
     * requireView is available there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        prepareView()
        initListners()
        lastRate()
    }

    /**
     * FLAG_SECURE keeps the window content out of screenshots and the recent-apps preview while
     * the fragment is paused; onResume clears the flag again.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * configOrientation runs only while an activity is attached. The active-order list gets a
     * horizontal LinearLayoutManager held in a field, because onScrolled reads its last visible
     * position.
     */
    private fun initRecycler() {
        activity?.baseContext?.let { baseContext ->
            requireView().findViewById<RecyclerView>(R.id.home_rv)
                ?.configOrientation(baseContext, LinearLayoutManager.VERTICAL)
        }
        requireView().findViewById<RecyclerView>(R.id.home_rv)?.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )

        requireView().findViewById<RecyclerView>(R.id.order_active_rv).layoutManager = layoutManager
    }

    /**
     * Each resume repeats the full load: it refreshes the cart badge, lifts the secure flag, swaps
     * the content for the shimmer, marks home as the shopping-car origin, validates the store and
     * requests data, then hides the empty layout. Returning from the store or postal-code screens
     * therefore reloads with the newly chosen store.
     */
    override fun onResume() {
        super.onResume()
        presenterCart.getProductsCart(tokenAlsuper)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        startAnimShimmer()
        setActivityShoppinCar(HOME_ACTIVITY)
        validateShopMethod()
        emptyHome(false)
    }

    /**
     * BaseActivity.isFirstLaunch is static, so only the first home view after launch asks for the
     * last order rating, and only when a store id exists. The flag is cleared either way, so later
     * views never ask, even when the first one had no store.
     */
    private fun lastRate() {
        if (BaseActivity.isFirstLaunch) {
            getSelectedStore()?.id?.let {
                presenterRate.getLastOrderRate(tokenAlsuper, it)
            }
        }
        BaseActivity.isFirstLaunch = false
    }


    /**
     * Runs from stopAnimShimmer, so it runs after each home data response. The local default keeps
     * the compared value equal to the current version when nothing is fetched. The 10-second
     * minimum fetch interval lets repeated calls fetch again.
     */
    private fun updateAppController() {
        try {
            val control = HashMap<String, Any>()
            control["cliente_android_version_code"] = "1.6.2"
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.setDefaultsAsync(control)
            mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Read only when fetchAndActivate succeeds; a failed task shows nothing.
                        val controladorVcode =
                            mFirebaseRemoteConfig.getString("cliente_android_version_code")
                        // Each dot-separated part is compared as a number, so "1.10.0" ranks
                        // above "1.6.2".
                        // When the fetch brings no value, the default "1.6.2" is returned and no
                        // dialog appears.
                        if (isNewerVersion(controladorVcode, "1.6.2")) {
                            dialogUpdateApp()
                        }
                    }
                }
        }  catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Splits both versions on dots; any part that is not an integer counts as 0, and the shorter
     * list is padded with 0. The first differing part decides, and equal versions give false.
     * Examples: "2.0" vs "1.6.2" is true at the first part; "1.6" vs "1.6.2" compares 0 with 2 and
     * is false; "1.6.2-beta" reads its last part as 0 and is false.
     */
    private fun isNewerVersion(remote: String, current: String): Boolean {
        val a = remote.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back. Accept opens the store
     * listing; cancel finishes the host activity. Without a context the dialog is null and nothing
     * is shown.
     */
    private fun dialogUpdateApp() {
        val dialog = context?.let { MaterialDialog(it).customView(R.layout.dialog_update_app).cornerRadius(15F) }
        dialog?.cancelable(false)
        val btnAceptar = dialog?.findViewById<MaterialButton>(R.id.ok_btn)
        val btnCancel = dialog?.findViewById<MaterialButton>(R.id.cancel_btn)
        btnAceptar?.setOnClickListener {
            openPlayStore()
            dialog?.dismiss()
        }
        btnCancel?.setOnClickListener {
            activity?.finish()
            dialog?.dismiss()
        }
        dialog?.show()
    }

    /**
     * Tries the market scheme first. If no app can handle it, ActivityNotFoundException falls back
     * to the web listing for the same package name. A null context makes both attempts do nothing.
     */
    private fun openPlayStore() {
        val appPackageName = context?.packageName
        try {
            context?.let {
                ContextCompat.startActivity(
                    it,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    ), null
                )
            }
        } catch (anfe: ActivityNotFoundException) {
            context?.let {
                ContextCompat.startActivity(
                    it,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    ), null
                )
            }
        }
    }

    /**
     * The result comes back as SUCCESS_ADD_COMMENT in productCartMessageResponse, which clears the
     * stored note.
     */
    private fun requestAddNote(idProduct: Int, comment: String) {
        presenterCart.addCommentsCart(tokenAlsuper, getDataItemProduct(idProduct, comment, ""))
    }

    /**
     * Fires three independent requests without waiting on each other; a missing store id becomes
     * 0. Their results arrive through the CarrouselesInterfaces callbacks further down, in
     * whatever order the presenter delivers them.
     */
    private fun requestOrquestation() {
        presenteCarrouseles.getOrdersInProgress(tokenAlsuper)
        presenteCarrouseles.getHomeService(getSelectedStore()?.id ?: 0, tokenAlsuper)
        presenteCarrouseles.getRecomendationsOrquestation(
            tokenAlsuper,
            getSelectedStore()?.id ?: 0, 1, 25
        )
    }

    /**
     * true shows the empty layout and hides both the list and the slider; false does the reverse.
     * Failures, such as a view that is already gone, are ignored.
     */
    private fun emptyHome(isVisible: Boolean) {
        try {
            requireView().findViewById<LinearLayout>(R.id.empty_home_ll).isVisible(isVisible)
            requireView().findViewById<RecyclerView>(R.id.home_rv).isVisible(!isVisible)
            requireView().findViewById<ImageSlider>(R.id.imageSlide).visibility = if (isVisible) GONE else VISIBLE
        } catch (ex: Exception){

        }
    }

    /**
     * Fills the header card. Guests see the postal-code prompt when the store is missing, 0 or
     * 1000 (the default from validateShopMethod), "you are in" for any other store, and the store
     * name with a shop icon. Signed-in users see the default address with a truck for SHIPPING, or
     * the store name with a shop icon for PICKUP. Any other orderType leaves the text and icon
     * unchanged.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectTypeOrder() {
        requireView().findViewById<MaterialCardView>(R.id.container_status_bar).visibility = VISIBLE
        val data = preferenceHelper?.orderType
        if (preferenceHelper?.isGuess == true) {
            if (getSelectedStore()?.id != 0 && getSelectedStore()?.id != null) {
                if (getSelectedStore()?.id == 1000) {
                    requireView().findViewById<TextView>(R.id.type_location_tv).text =
                        getString(R.string.into_your_cp)
                } else {
                    requireView().findViewById<TextView>(R.id.type_location_tv).text =
                        getString(R.string.you_are_in)
                }
            } else {
                requireView().findViewById<TextView>(R.id.type_location_tv).text =
                    getString(R.string.into_your_cp)
            }
            requireView().findViewById<TextView>(R.id.pickup_address_tv).text =
                getSelectedStore()?.name
            val icon = requireView().findViewById<ImageView>(R.id.icon_type_order)
            icon?.let {
                val image = context?.resources?.getDrawable(R.drawable.ic_icons_shop)
                it.setImageDrawable(image)
            }
        } else {
            if (data == TypeLocation.SHIPPING.toString()) {
                requireView().findViewById<TextView>(R.id.pickup_address_tv).text =
                    preferenceHelper?.addressDefault
                requireView().findViewById<TextView>(R.id.type_location_tv).text =
                    getString(R.string.msj_send_to)
                val icon = requireView().findViewById<ImageView>(R.id.icon_type_order)
                icon?.let {
                    val image = context?.resources?.getDrawable(R.drawable.ic_truck)
                    it.setImageDrawable(image)
                }
            } else if (data == TypeLocation.PICKUP.toString()) {
                requireView().findViewById<TextView>(R.id.pickup_address_tv).text =
                    getSelectedStore()?.name
                requireView().findViewById<TextView>(R.id.type_location_tv).text =
                    getString(R.string.msj_pickup_on)
                val icon = requireView().findViewById<ImageView>(R.id.icon_type_order)
                icon?.let {
                    val image = context?.resources?.getDrawable(R.drawable.ic_icons_shop)
                    it.setImageDrawable(image)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.nearby_tv).text = "${
            getSelectedStore()?.id
        } ${getSelectedStore()?.distance}"
    }

    /**
     * Shows the placeholder and hides the real content; stopAnimShimmer swaps them back. Both
     * swallow exceptions when the view is no longer there.
     */
    private fun startAnimShimmer() {
        try {
            skeleton?.startShimmer()
            skeleton?.visibility = VISIBLE
            requireView().findViewById<NestedScrollView>(R.id.container_home).visibility = GONE
        } catch (ex: Exception) {
        }
    }

    private fun stopAnimShimmer() {
        try {
            skeleton?.stopShimmer()
            skeleton?.visibility = GONE
            requireView().findViewById<NestedScrollView>(R.id.container_home).visibility = VISIBLE
            // The version check and header update sit here, so they run only once data has
            // arrived. If an earlier line throws, they are skipped.
            updateAppController()
            selectTypeOrder()
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Only banners with active set are shown, and the slider count matches that filtered list. A
     * tap goes to the department when departmentId is non-empty, otherwise to the provider when
     * supplierId is positive, otherwise shows fail_cat. The click lambda runs later, outside this
     * try block.
     */
    private fun coruselHome(imageList: ArrayList<BannerModel>?) {
        try {
            val activeBanners = arrayListOf<BannerModel>()
            imageList?.forEach { banner ->
                if (banner.active) {
                    activeBanners.add(banner)
                }
            }
            val sliderAdapter = CustomImageSliderAdapter()
            sliderAdapter.setItem(activeBanners)
            requireView().findViewById<ImageSlider>(R.id.imageSlide).setImageListWithAdapter(
                sliderAdapter,
                activeBanners.size
            )
            sliderAdapter.onItemClick = { banner ->
                val depId = banner.departmentId
                if (!depId.isNullOrEmpty()) {
                    goDepartment(depId, banner.department ?: EMPTY, banner.category ?: EMPTY)
                } else {
                    val providerId = banner.supplierId
                    if (providerId != null && providerId > 0) {
                        val intent = Intent(context, ProviderActivity::class.java)
                        intent.putExtra(SUPPLIER_ID, providerId as Serializable)
                        startActivity(intent)
                    } else {
                        showMessage(getString(R.string.fail_cat))
                    }
                }
            }
        } catch (ex: java.lang.Exception) {

        }
    }

    /**
     * The product travels as a Gson JSON string, and COMES_FROM tells the detail screen that home
     * opened it.
     */
    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(context, DetailsProductActivity::class.java)
        val product = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, product)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        context?.startActivity(intent)
    }

    /**
     * depId must be numeric, because toInt parses it for both the id and the position extras. The
     * URL extra is always empty here.
     */
    private fun goDepartment(depId: String, name: String, categoryName: String) {
        val intent = Intent(context, DepartmentDetailActivity::class.java)
        intent.putExtra(DEPARTMENT_DETAIL_ID, depId.toInt())
        intent.putExtra(DEPARTMENT_DETAIL_NAME, name)
        intent.putExtra(CATEGORY_DETAIL_NAME, categoryName)
        intent.putExtra(DEPARTMENT_DETAIL_URL, "")
        intent.putExtra(DEPARTMENT_DETAIL_POSITION, depId.toInt())
        this.startActivity(intent)
    }

    /**
     * Both the search bar container and the search field open SearchActivity; prepareView stops
     * the field from taking focus, so a tap acts like a button. Guests choose a location on
     * SearchCPActivity; signed-in users choose on NearbyShopsActivity.
     */
    private fun initListners() {
        requireView().findViewById<LinearLayout>(R.id.search_ll).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        requireView().findViewById<EditText>(R.id.search_et).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.pickup_ll).setOnClickListener {
            if (preferenceHelper?.isGuess == true) {
                this.startActivity(Intent(context, SearchCPActivity::class.java))
            } else {
                startActivity(Intent(activity, NearbyShopsActivity::class.java))
            }
        }
        requireView().findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            startActivity(Intent(context, BarCodeActivity::class.java))
        }
    }

    /**
     * Runs only for orders with a positive id and a non-empty chatId. Any open socket is closed
     * before initChat so that a single connection remains.
     */
    private fun goChat(orderHistoryModel: OrderHistoryModel, namePiker: String) {
        if (orderHistoryModel.orderId > 0
            && !orderHistoryModel.chatId.isNullOrEmpty()
        ) {
            closeSocket()
            initChat(orderHistoryModel.orderId, namePiker)
        }
    }

    /**
     * With no cursor and no focus the search field never opens the keyboard; its click listener
     * takes over.
     */
    private fun prepareView() {
        requireView().findViewById<EditText>(R.id.search_et).isCursorVisible = false
        requireView().findViewById<EditText>(R.id.search_et).isFocusable = false
        requireView().findViewById<ImageView>(R.id.home_iv).visibility = GONE
    }

    /**
     * Builds a new adapter on every data response and replaces the shared companion reference, so
     * updateLike and onDestroyView always act on the latest one. Without a context the adapter is
     * null and the list is left with no adapter.
     */
    private fun setSectionsRecycler(
        sectionStructureList:
        ArrayList<SectionStructure>,
        carProdductList: ProductsCartObject?
    ) {
        homeAdapter = context?.let { HomeAdapter(it, sectionStructureList, carProdductList) }
        // Without a session any add tap calls logOut. The unit counts only when the product has a
        // variant; the unit is lowercased and the variant uppercased before they are compared with
        // the constants.
        homeAdapter?.setOnClickAddProductSection { productData, i ->
            if (hasSession()) {
                positionItem = i
                val baseUnit = if (productData.variant.isNullOrEmpty()) "" else productData.unit
                    ?: EMPTY
                when (baseUnit.toLowerCase()) {
                    // Weighed units always open the base sheet so the user can choose an amount.
                    GRANEL -> bottonSheetApplyBase(productData)

                    PZA -> {
                        // A piece with a ripeness or "NA" variant opens the sheet; any other
                        // variant adds one piece at once.
                        if (productData.variant?.toUpperCase() == MADUREZ || productData.variant?.toUpperCase() == "NA") {
                            bottonSheetApplyBase(productData)
                        } else {
                            sendPiece(productData)
                        }
                    }

                    // For this unit only the two cut variants open the sheet; any other variant
                    // sends no request.
                    CUARTO_PULGADA -> {
                        if (productData.variant?.toUpperCase() == CORTE_1 || productData.variant?.toUpperCase() == CORTE_2) {
                            bottonSheetApplyBase(productData)
                        }
                    }

                    else -> sendPiece(productData)
                }
            } else {
                logOut()
            }
        }
        // The store id is sent as text and becomes "null" when no store is selected. The response
        // is handled in productCartMessageResponse.
        homeAdapter?.setOnCounterValueChange { value, product ->
            val storeId = "${getSelectedStore()?.id}"
            itemCounterView = product
            presenterCart.updateQuantityShoppingCart(
                tokenAlsuper,
                Methods.updateQuantityProductCarCarrousel(product, storeId), context, false
            )
        }

        // Items in the departments section come from getDataResponseDepartment, so idDepartment,
        // department and imageUrl hold the department's data.
        homeAdapter?.setOnClickDepartmentHome { product, position ->
            val intent = Intent(context, DepartmentDetailActivity::class.java)
            intent.putExtra(DEPARTMENT_DETAIL_ID, product.idDepartment)
            intent.putExtra(DEPARTMENT_DETAIL_NAME, product.department)
            intent.putExtra(DEPARTMENT_DETAIL_URL, product.imageUrl)
            intent.putExtra(DEPARTMENT_DETAIL_POSITION, position)
            startActivity(intent)
        }
        // The list id is sent both as a string and as an int. The description picks the origin:
        // favorites, the user's own list, or any other list.
        homeAdapter?.setOnClickDetailListHome { index, data ->
            val intent = Intent(context, DetailListActivity::class.java)
            intent.putExtra(ID_LIST, data.id.toString())
            intent.putExtra(INDEX_DELETE_LIST, data.id)
            when (data.description) {
                "FAVORITOS" -> {
                    intent.putExtra(COMES_FROM, LIST_FAVORITES)
                    intent.putExtra(LIST_FAVORITES, true)
                }
                "USUARIO" -> {
                    intent.putExtra(COMES_FROM, MY_LIST_ACTIVITY)
                    intent.putExtra(LIST_FAVORITES, false)
                }
                else -> {
                    intent.putExtra(COMES_FROM, ALSUPER_LIST_ACTIVITY)
                    intent.putExtra(LIST_FAVORITES, false)
                }
            }
            startActivity(intent)
        }
        homeAdapter?.setOnClickDetailProduct { product, i -> goDetailActivity(product) }
        // Departments and buys switch the static bottom navigation of HomeActivity.
        // Recommendations open their own detail screen, and every other section type opens the
        // generic carousel detail with its id and title.
        homeAdapter?.setOnClickSection { section, carrosuleId, carrouslTitle ->
            when (section) {
                TYPE_SECTION.DEPARTMENTS -> {
                    HomeActivity.bottomNavigation?.selectedItemId = R.id.nav_departments
                }
                TYPE_SECTION.BUYS -> {
                    HomeActivity.bottomNavigation?.selectedItemId = R.id.nav_list
                }
                TYPE_SECTION.RECOMENDATIONS -> {
                    val intent = Intent(context, DetailRecomendationActivity::class.java)
                    intent.putExtra(ID_CARROUSEL, carrosuleId)
                    intent.putExtra(TITLE_CARROUSEL, carrouslTitle)
                    startActivity(intent)
                }
                else -> {
                    val intent = Intent(context, DetailCarrouselActivity::class.java)
                    intent.putExtra(ID_CARROUSEL, carrosuleId)
                    intent.putExtra(TITLE_CARROUSEL, carrouslTitle)
                    startActivity(intent)
                }
            }
        }
        // value is the product's current like state: true asks to confirm removal from the lists
        // in idList, false adds the product to favorites.
        homeAdapter?.setOnclickLike { position, value, productModel ->
            if (value) {
                val title = getString(R.string.eliminar)
                val subtitle = getString(R.string.msj_delete_product_list)
                unLikeToFavorites(
                    idList,
                    position,
                    productModel,
                    title,
                    subtitle,
                    FRAGMENT_HOME
                )
            } else {
                likeToFavorites(productModel, FRAGMENT_HOME)
            }
        }
        // The same value goes in as both the carousel id and its title.
        homeAdapter?.setOnClickBannerPromotion {
            val intent = Intent(context, DetailCarrouselActivity::class.java)
            intent.putExtra(ID_CARROUSEL, "$it")
            intent.putExtra(TITLE_CARROUSEL, "$it")
            startActivity(intent)
        }

        requireView().findViewById<RecyclerView>(R.id.home_rv)?.adapter = homeAdapter
        // A guest still on no store, store 0 or the default 1000 is sent to the postal-code screen
        // after the first load. isLauchInvited keeps this to once per fragment instance.
        if (preferenceHelper?.isGuess == true &&
            !isLauchInvited && (
                    getSelectedStore() == null || getSelectedStore()
                        ?.id == 0 || getSelectedStore()?.id == 1000
                    )
        ) {
            isLauchInvited = true
            startActivity(Intent(context, SearchCPActivity::class.java))
        }

    }

    /**
     * Marks the model as in the cart and posts a quantity of 1. The outcome arrives as
     * SUCCESS_ADD_PRODUCT_TO_CAR or an error message in productCartMessageResponse.
     */
    private fun sendPiece(productData: ProductModel) {
        productData.isCart = true
        presenterCart.postProductCart(
            tokenAlsuper, Methods.getDataAddProductCar(
                productData.id,
                1F,
                "${getSelectedStore()?.id}",
                productData,
                "",
                false
            ),
            context
        )
    }

    /**
     * Maps each department to a ProductModel. Only three constructor arguments come from the
     * department (its id, description and picture URL); every other argument is blank, zero, false
     * or null. This lets the departments section hold the same item type as the product carousels.
     * A null response gives an empty list.
     */
    private fun getDataResponseDepartment(departmentsResponse: ArrayList<DepartureModel>?): ArrayList<ProductModel> {
        val departments = arrayListOf<ProductModel>()
        departmentsResponse?.let { list ->
            list.forEach { data ->
                departments.add(
                    ProductModel(
                        0, EMPTY, data.departmentId ?: 0,
                        data.description ?: EMPTY, 0, 0, EMPTY,
                        EMPTY, EMPTY, EMPTY, EMPTY,
                        0.0F, 0.0F, 0.0F, 0.0F,
                        EMPTY, EMPTY, EMPTY, 0, EMPTY, data.pictureUrl ?: EMPTY, EMPTY, EMPTY,
                        false, false, false, false,
                        null, null, null, false, EMPTY, null, false,
                        0.0F, 0.0F, "", "", "", false, false
                    )
                )
            }
        }
        return departments
    }

    /**
     * A non-empty cart is saved as JSON and its item count becomes the badge count; an empty or
     * null cart sets the badge to 0 and stores EMPTY. Example: three items give a badge of 3.
     */
    private fun carCount(carProdductList: ProductsCartObject?) {
        if (!carProdductList?.items.isNullOrEmpty()) {
            val jsonList = Gson().toJson(carProdductList?.items)
            setCarPersistance(jsonList)
            HomeActivity.setCountFb(carProdductList?.items?.size ?: 0)
        } else {
            HomeActivity.setCountFb(0)
            setCarPersistance(EMPTY)
        }
    }

    /**
     * Dispatches on the presenter's message. A successful add or update closes the base sheet,
     * reloads the cart and posts any pending note. A blocked account is logged out on the server,
     * has its preferences cleared, is signed out of social login and lands on the login screen in
     * a fresh task. Messages matching no branch do nothing.
     */
    override fun productCartMessageResponse(message: String) {
        dismisLoader()
        when (message) {
            DATA_NULL,
            -> Unit
            failRequestMessage -> showMessage(message)
            SUCCESS_ADD_PRODUCT_TO_CAR, SUCCESS_UPDATE_TO_CAR -> {
                try {
                    destroySheetApplyBase()
                    presenterCart.getProductsCart(tokenAlsuper)
                    val productNoteString = preferenceHelper?.noteProduct
                    if (!productNoteString.isNullOrEmpty()) {
                        val idProductNote = preferenceHelper?.idProductNote
                        // The stored id can be the text "null"; that case is skipped. A
                        // non-numeric id makes toInt throw, and the catch below swallows it, so no
                        // note is sent.
                        if (idProductNote != null && idProductNote != "null") {
                            requestAddNote(idProductNote.toInt(), productNoteString)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
            }

            BLOCKED -> {
                AccountPresenter().logout(tokenAlsuper, hasSession())
                preferenceHelper?.cleanShared()
                logOutSocial()
                startActivity(
                    Intent(
                        context,
                        LoginCordinatorActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
            SUCCESS_ADD_COMMENT -> {
                dismisLoader()
                setEmptyNoteProductPersistence()
            }
        }
    }

    /**
     * Shows the loader while the cart reloads; getProductsCartResponse dismisses it.
     */
    override fun productCartMessageResponse(isDelete: Boolean) {
        showLoader()
        presenterCart.getProductsCart(tokenAlsuper)
    }

    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {

    }
    /**
     * Updates the badge and the persisted cart before dismissing the loader.
     */
    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        carCount(productsCartObject)
        dismisLoader()
    }

    override fun bannerResponse(bannerListResponse: ArrayList<BannerModel>) {
        coruselHome(bannerListResponse)
    }

    override fun bannerResponse(message: String) {
        showMessage(message)
    }

    /**
     * Builds the sections in a fixed order: recommendations, carousel 1, departments, carousel 2,
     * buys, carousel 3, strip, carousel 4. Titles fall back to string resources when the server
     * omits them. The departments section is added only while the fragment has an activity. When
     * homeServiceModel is null, every carousel gets null items and its fallback title.
     */
    private fun setDataHome(
        carProdductList: ProductsCartObject?,
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites: ListAlsuperModel?,
        homeServiceModel: HomeServiceModel?,
        recomendationMessage: RecomendationMessage
    ) {
        val sectionStructureList: ArrayList<SectionStructure> = arrayListOf()
        // One banners list is passed to every section. It is filled from bannersPromoMobile after
        // the first sections are created but before the adapter exists, so every section holds the
        // same filled list.
        val banners: ArrayList<SlideUIModel> = arrayListOf()
        // Rebuilt on each load so unlike actions use the latest lists.
        idList = Methods.getIdsFromList(listUser, listFavorites)

        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.RECOMENDATIONS, EMPTY,
                recomendationMessage.name
                    ?: EMPTY,
                recomendationMessage.items?.let {
                    Methods.matchFavoitesHome(
                        listFavorites,
                        it
                    )
                },
                banners,
                true,
                recomendationMessage.seeMore ?: false
            )
        )

        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.MOST_SOLD,
                homeServiceModel?.data?.carrousels1?.carrouselID ?: EMPTY,
                homeServiceModel?.data?.carrousels1?.title
                    ?: resources.getString(R.string.suggestions_for_you),
                homeServiceModel?.data?.carrousels1?.items?.let {
                    Methods.matchFavoitesHome(
                        listFavorites,
                        it
                    )
                },
                banners,
                false,
                false
            )
        )

        activity?.resources?.let { resources ->
            sectionStructureList.add(
                SectionStructure(
                    TYPE_SECTION.DEPARTMENTS, EMPTY,
                    resources.getString(R.string.explore_departments),
                    getDataResponseDepartment(homeServiceModel?.data?.departments),
                    banners,
                    false,
                    false
                )
            )
        }

        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.MOST_SOLD,
                homeServiceModel?.data?.carrousels2?.carrouselID ?: EMPTY,
                homeServiceModel?.data?.carrousels2?.title
                    ?: resources.getString(R.string.offers_week),
                homeServiceModel?.data?.carrousels2?.items?.let {
                    Methods.matchFavoitesHome(
                        listFavorites,
                        it
                    )
                },
                banners,
                false,
                false
            )
        )

        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.BUYS,
                TYPE_SECTION.BUYS.toString(),
                activity?.resources?.getString(R.string.list_buys)
                    ?: EMPTY,
                context?.let { contex ->
                    Methods.getDataResponseCarrousel(
                        contex,
                        homeServiceModel?.data?.alsList?.let {
                            Methods.getDataListCarrousel(
                                listUser,
                                listFavorites,
                                it
                            )
                        },
                        listUser,
                        listFavorites
                    )
                },
                banners,
                false,
                false
            )
        )

        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.MOST_SOLD,
                homeServiceModel?.data?.carrousels3?.carrouselID ?: EMPTY,
                homeServiceModel?.data?.carrousels3?.title
                    ?: resources.getString(R.string.most_sold),
                homeServiceModel?.data?.carrousels3?.items?.let {
                    Methods.matchFavoitesHome(
                        listFavorites,
                        it
                    )
                },
                banners,
                false,
                false
            )
        )

        // Only active promo banners enter the list, each with its route (EMPTY when null) and
        // name.
        homeServiceModel?.data?.bannersPromoMobile?.forEach { banner ->
            if (banner.active) {
                banners.add(
                    SlideUIModel(
                        banner.route ?: EMPTY,
                        banner.name
                    )
                )
            }
        }

        // The strip section carries one blank product, so its item list is not empty.
        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.CINTILLO,
                EMPTY,
                "", arrayListOf<ProductModel>().also { it.add(ProductModel()) },
                banners,
                false,
                false
            )
        )

        sectionStructureList.add(
            SectionStructure(
                TYPE_SECTION.MOST_SOLD,
                homeServiceModel?.data?.carrousels4?.carrouselID ?: EMPTY,
                homeServiceModel?.data?.carrousels4?.title
                    ?: resources.getString(R.string.most_sold),
                homeServiceModel?.data?.carrousels4?.items?.let {
                    Methods.matchFavoitesHome(
                        listFavorites,
                        it
                    )
                },
                banners,
                false,
                false
            )
        )

        // The top slider uses bannersHomeMobile, a separate list from the promo banners in the
        // strip.
        coruselHome(homeServiceModel?.data?.bannersHomeMobile)
        setSectionsRecycler(sectionStructureList, carProdductList)
    }

    /**
     * Replaces the active-order adapter on each call and shows the container only when at least
     * one order exists.
     */
    private fun activeOrder(orderList: ArrayList<OrderHistoryModel>?) {
        val activeOrderAdapter = context?.let { OrderActiveAdapter(it, orderList) }
        requireView().findViewById<RecyclerView>(R.id.order_active_rv).adapter = activeOrderAdapter
        requireView().findViewById<LinearLayout>(R.id.container_order_active_ll).visibility =
            if ((orderList?.size ?: 0) > 0) VISIBLE else GONE


        activeOrderAdapter?.setOnClickOrder {
            goOrderActive(it)
        }
        activeOrderAdapter?.setOnClickChat { orderHistoryModel, namePicker ->
            goChat(orderHistoryModel, namePicker)
        }

        // The left arrow shows once the last visible position is above 0, and the right arrow
        // whenever there is more than one order. Example: with 3 orders and position 1 as the last
        // visible, both arrows are visible.
        requireView().findViewById<RecyclerView>(R.id.order_active_rv)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
                    lastVisibleItem?.let {
                        requireView().findViewById<ImageButton>(R.id.order_lefth_iv).visibility =
                            if (it > 0) VISIBLE else INVISIBLE
                    }
                    requireView().findViewById<ImageButton>(R.id.order_rigth_iv).visibility =
                        if ((orderList?.size ?: 0) > 1) VISIBLE else INVISIBLE
                }

            })

        // The old observer is removed first so that repeated loads keep a single observer on this
        // fragment. Non-empty push payloads are passed to the adapter.
        MyFirebaseMessagingService.NotificationChat.serviceNotification.removeObservers(this)
        MyFirebaseMessagingService.NotificationChat.serviceNotification.observe(this, {
            Log.d("push_ive_d", it)
            if (!it.isNullOrEmpty()) {
                activeOrderAdapter?.updateNotification(it)
            }
        })
    }

    private fun getMessages(idOrder: String) {
        val ref = db
            .collection("chatsPrd").document(idOrder)

        ref
            .collection(RouteChatFirebase.messages.name)
            .orderBy("ts", Query.Direction.ASCENDING)
            .get()
            .addOnSuccessListener { documents ->
            }

        ref
            .collection(RouteChatFirebase.messages.name)
            .orderBy("ts", Query.Direction.ASCENDING)
            .addSnapshotListener { value, error ->
            }
    }

    /**
     * Chat socket owned by this fragment. It is created in connectSocket and released by
     * closeSocket from goChat and onDestroy.
     */
    private var mSocket: Socket? = null
    /**
     * Starts true; onDisconnect sets it false and onConnect sets it back.
     */
    private var isConnected = true

    /**
     * Opens a socket to the chat URL and registers the connection listeners. Messages for this
     * chat arrive on an event named by chatId. A malformed URL is printed, and mSocket keeps its
     * earlier value.
     */
    private fun connectSocket(chatId: String) {
        try {
            mSocket = IO.socket(ServerSetting.url(RequestManager().getUrlChat()))
            mSocket?.let { socket ->
                socket.on(Socket.EVENT_CONNECT, onConnect)
                socket.on(Socket.EVENT_DISCONNECT, onDisconnect)
                socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
                socket.on(chatId, onNewMessage)
                socket.connect()
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * Socket callbacks arrive on a background thread, so the handling is posted to the UI thread
     * and dropped when no activity is attached. The first argument is parsed into MessageDTO
     * through its string form, and the message flag is set before the content is checked. A
     * missing argument or bad JSON is swallowed.
     */
    private val onNewMessage = Emitter.Listener { args ->
        activity?.runOnUiThread {
            try {
                val data = args[0]
                val callChatModel = Gson().fromJson(
                    data.toString(),
                    MessageDTO::class.java
                )
                preferenceHelper?.putIsMessage(true)
                when (callChatModel.content) {
                    TypeStatusOrder.DELIVERED.toString(),
                    TypeStatusOrder.DELIVERING.toString(),
                    TypeStatusOrder.SHOPPER_ARRIVED.toString(),
                    TypeStatusOrder.PICKING_DONE.toString(),
                    TypeStatusOrder.PICKING.toString(),
                    TypeStatusOrder.SHOPPER_GOING_TO_BRANCH.toString(),
                    TypeStatusOrder.PENDING.toString(),
                    TypeStatusOrder.CANCELED.toString(),
                    TypeStatusOrder.PICKUP_DONE.toString(),
                    -> {
                    }
                    else -> {
                        if (preferenceHelper?.isMessage == true) {
                        }
                    }
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Sets the flag only on a transition from disconnected.
     */
    private val onConnect = Emitter.Listener {
        activity?.runOnUiThread {
            if (!isConnected) {
                isConnected = true

            }
        }
    }

    private val onDisconnect = Emitter.Listener {
        activity?.runOnUiThread {
            isConnected = false

        }
    }

    /**
     * Only logs; no retry happens here.
     */
    private val onConnectError = Emitter.Listener {
        activity?.runOnUiThread {
            Log.e("socket_badcounter", "error al conectar en el chat")
        }
    }


    /**
     * Clears the shared adapter only when it is the one attached to this view, so an adapter that
     * another instance installed is left alone.
     */
    override fun onDestroyView() {
        if (homeAdapter != null && homeAdapter === view?.findViewById<RecyclerView>(R.id.home_rv)?.adapter) {
            homeAdapter = null
        }
        super.onDestroyView()
    }

    /**
     * Closes the chat socket when the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeSocket()
    }

    /**
     * Nulling the field makes a second call a no-op.
     */
    private fun closeSocket() {
        mSocket?.close()
        mSocket = null
    }

    /**
     * A type equal to SHIPPING, ignoring case, opens shipping tracking. Any other value, including
     * null, opens pickup tracking.
     */
    private fun goOrderActive(orderHistoryModel: OrderHistoryModel) {
        if (orderHistoryModel.type.equals(TypeLocation.SHIPPING.toString(), true)){
            val intent = Intent(context, ShippingTrackingActivity::class.java)
            intent.putExtra(ORDER_TRACKING_ACTIVITY, orderHistoryModel.orderId)
            startActivity(intent)
        } else {
            val intent = Intent(context, PickupTrackingActivity::class.java)
            intent.putExtra(ORDER_TRACKING_ACTIVITY, orderHistoryModel.orderId)
            startActivity(intent)
        }
    }

    /**
     * Hides the shimmer first, which also starts the version check and header update, then posts
     * the section build to the UI thread. The try covers only that posting; failures inside
     * setDataHome are not caught here.
     */
    override fun responseCarrousel(
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?,
        homeService: HomeServiceModel?,
        recomendationMessage: RecomendationMessage
    ) {
        try {
            stopAnimShimmer()
            activity?.runOnUiThread {
                setDataHome(carProdductList, listUser, listFavorites, homeService, recomendationMessage)
            }
        } catch (ex: Exception) {

        }
    }

    override fun responseHomeService(homeServiceModel: HomeServiceModel) {

    }

    override fun recomendationDetail(
        responseListUser: ArrayList<ListAlsuperModel>,
        responseListFavoritos: ListAlsuperModel,
        recomendationMessage: RecomendationMessage,
        carProdductList: ProductsCartObject?
    ) {

    }

    /**
     * Posts to the UI thread so activeOrder can touch views when the presenter answers on another
     * thread.
     */
    override fun orderActive(orderList: ArrayList<OrderHistoryModel>) {
        try {
            activity?.runOnUiThread {
                orderList?.let {
                    activeOrder(it)
                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Uses view?. so a failure reported after the view is destroyed changes nothing.
     */
    override fun orderActiveFailed() {
        view?.findViewById<LinearLayout>(R.id.container_order_active_ll)?.visibility = GONE
    }

    /**
     * The toast uses the application context, so it shows even when this fragment has no context.
     */
    override fun validateStock(isStock: Boolean) {
        super.validateStock(isStock)
        if (!isStock) {
            val message = AlsuperApplication.context.getString(R.string.stock_insufficient)
            GeneralToast.showMessage(
                message
            ).show()
        }
    }

    override fun bannerOrquestation(
        responseListBanner: ArrayList<BannerModel>,
        responseListUser: ArrayList<ListAlsuperModel>,
        responseListFavoritos: ListAlsuperModel,
        recomendationMessage: RecomendationMessage
    ) {

    }
}
