/*
 * Runs the main home screen: a bottom navigation bar that swaps fragments into frame_container, a
 * toolbar showing the user's name and avatar, a cart button with a count badge, an offline
 * placeholder and a password gate driven by page status. onCreate builds the layout, opens
 * HomeFragment, starts the page-status and Club balance requests, and routes any push-notification
 * bundle. Each onResume rechecks the connection. When online, it wires the navigation and account
 * listeners and reloads the user data. Results from both presenters come back through the
 * RefreshTokenInterface and ClubAlsuperInterface overrides at the end, which update views and
 * stored preferences.
 */
package com.allafen.alsuper.Modules.Home.View

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.andremion.counterfab.CounterFab
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Account.RegisterSuccesDialog
import com.allafen.alsuper.Modules.Account.View.MoreOptionsActivity
import com.allafen.alsuper.Modules.ClubAlsuper.ClubAlsuperInterface
import com.allafen.alsuper.Modules.ClubAlsuper.Presenter.ClubAlsuperPresenter
import com.allafen.alsuper.Modules.Departures.View.DeparturesFragment
import com.allafen.alsuper.Modules.Home.Presenter.ReFreshTokenPresenter
import com.allafen.alsuper.Modules.Home.Presenter.RefreshTokenInterface
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.Offers.View.OffersFragment
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.Profile.Factory.AvatarFactory
import com.allafen.alsuper.Modules.Profile.ProfileActivity
import com.allafen.alsuper.Modules.ShoppingList.ShoppingListFragment
import com.allafen.alsuper.Modules.Shops.TypeStore
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards
import com.allafen.alsuper.Network.Models.DiscountObj
import com.allafen.alsuper.Network.Models.PageStatusResponse
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.ValidateAcces
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(),
    RefreshTokenInterface, ClubAlsuperInterface {

    /**
     * Static view references, shared by every HomeActivity instance, so other screens can reach
     * the navigation bar and the cart badge without holding an activity.
     */
    companion object {
        /**
         * Static so other screens can update the cart badge. Before onCreate has run, or after
         * onDestroy, shoppingCarfb is null and the call does nothing.
         */
        fun setCountFb(count: Int) {
            Log.d("conta float", count.toString())
            shoppingCarfb?.count = count
        }

        /**
         * initNavListeners attaches the item listener through this field, not through
         * findViewById, so it must be assigned in onCreate before the first onResume.
         */
        var bottomNavigation: BottomNavigationView? = null
        private var shoppingCarfb: CounterFab? = null
    }

    /**
     * Read by onCreateOptionsMenu: HOME and OFFERS inflate home_menu, and every other section
     * inflates clear_menu. The nav listener sets it before calling invalidateOptionsMenu.
     */
    private var secction = HomeSection.HOME

    private var dialogCompleteProfile: MaterialDialog? = null
    /**
     * Set when checkConection finds no network, so that initRequest reopens HomeFragment once the
     * connection returns (for non-guest users only).
     */
    private var isLostConection: Boolean = false
    /**
     * Keeps setDataLogin from opening a second complete-profile dialog while one is up. Each
     * dialog button clears it, and onCreate resets it.
     */
    private var isDialogProfieShowing = false

    /**
     * Both presenters take this activity as their callback, so their results arrive in the
     * interface overrides below.
     */
    private var presenterRefreshToken: ReFreshTokenPresenter = ReFreshTokenPresenter(this)
    private val presenterClubAlsuper: ClubAlsuperPresenter = ClubAlsuperPresenter(this)
    /**
     * Holds the membership number from onCreate so clubAlsuperResponse can store it with spaces
     * removed, e.g. "1234 5678" becomes "12345678".
     */
    private var cardNumber = EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        bottomNavigation = findViewById(R.id.bottom_navigation_view)
        initToolbar(EMPTY)
        openFragment(
            HomeFragment.newInstance(),
            R.id.nav_home
        )

        // Stored in the companion so setCountFb can update the badge; the badge starts at 0 until
        // another screen sets it.
        shoppingCarfb = findViewById(R.id.cart_fb)
        shoppingCarfb?.count = 0

        isSuccessfulRegister()
        isDialogProfieShowing = false
        val userData = getUserData()
        // The Club balance is requested only when the cached user has a non-null, non-empty
        // membership; the reply lands in clubAlsuperResponse.
        if (!userData?.membership.isNullOrEmpty()) {
            cardNumber = userData?.membership ?: EMPTY
            presenterClubAlsuper.getSaldoClubAlsuper(
                tokenAlsuper,
                userData?.membership ?: EMPTY
            )
        }

        // A push notification hands its data over as a nested bundle under PUSH_NOTIFICATION;
        // getDataPush decides which screen to open.
        with(intent.getBundleExtra(PUSH_NOTIFICATION)) {
            if (this != null) {
                getDataPush(this)
            }
        }

        val buttoRetry: MaterialButton = findViewById(R.id.button_retryConnection)
        buttoRetry.setOnClickListener { checkConection() }
        // The reply arrives in pageStatusResponse, which either shows the password gate or enables
        // the main view.
        presenterRefreshToken.getPageStatus()

    }

    override fun onResume() {
        super.onResume()

        // The cart click listener sets isOpenSheetCar before opening the sheet, so the sheet is
        // reopened after returning here. The flag is cleared after callOnClick because that click
        // sets it back to true. On the first resume, no listener is attached yet, since
        // initNavListeners runs later in checkConection.
        if (isOpenSheetCar) {
            findViewById<CounterFab>(R.id.cart_fb).callOnClick()
            isOpenSheetCar = false
        }

        // Runs on every resume, so listeners are rewired and user data is fetched again each time
        // the screen returns while online.
        checkConection()

    }

    /**
     * Does nothing without a stored refresh token; the new JWT is saved in refreshTokenResponse.
     */
    fun refreshToken() {
        val refreshTokenData = getRefreshToken()

        refreshTokenData?.let {
            presenterRefreshToken.refreshToken(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Restores the toolbar, which the nav listener and checkConection can otherwise leave
        // hidden.
        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
    }

    internal fun getUserData(token: String) {
        // The request runs in a new coroutine on the IO dispatcher; on success, the session flag
        // is set, the views are filled and the loader is dismissed.
        CoroutineScope(Dispatchers.IO).launch {
            AccountManager.getDataUser(token = token, onSucces = {
                AlsuperApplication.preferenceHelper?.putIsLoging(true)
                setDataLogin(it)
                dismisLoader()
            }, onFailure = {
                if (it.message == UNAUTHORIZED) {
                    // refreshToken only starts the refresh request, so the retry below runs right
                    // away with the stored tokenFirebase and does not wait for
                    // refreshTokenResponse. Failures other than UNAUTHORIZED are ignored.
                    refreshToken()
                    getUserData(AlsuperApplication.preferenceHelper?.tokenFirebase ?: EMPTY)
                }
            })
        }
    }

    internal fun setDataLogin(dataLoign: ArrayList<UserData>?) {
        // The last user entry decides whether the profile is incomplete
        var isInComplete = false

        // Each entry is stored as the cached user data in turn, so the last one remains cached. A
        // null or empty list leaves isInComplete false, so no dialog opens.
        dataLoign?.forEach {
            isInComplete = it.cellphone.isNullOrEmpty() || it.gender.isNullOrEmpty() || it.dateBirth.isNullOrEmpty()

            val userDataJsonCache = Gson().toJson(it)
            AlsuperApplication.preferenceHelper?.putUserData(userDataJsonCache)

            // Avatar keys use underscores in place of hyphens before lookup, e.g. "avatar-2"
            // becomes "avatar_2"; an unknown key leaves the current image unchanged.
            val selectAvatar = AvatarFactory().getAvatar("${it.avatar}".replace("-", "_"))
            val name = it.name
            findViewById<TextView>(R.id.name_account_tv).text =
                if (name != null) Methods.formatNameAccount(this, name) else null
            if (selectAvatar != null) {
                findViewById<ImageView>(R.id.avatar_more_options_iv).setImageResource(selectAvatar.avatarId)
            }
        }

        // The dialog is posted to the UI thread because this method is reached from the IO
        // coroutine's success callback.
        runOnUiThread {
            if (isInComplete && !isDialogProfieShowing) {
                dialogCompleteProfile()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogCompleteProfile?.dismiss()
        // The statics are cleared only if they still point at this instance's views, so a newer
        // HomeActivity does not lose its references when an older one is destroyed.
        if (bottomNavigation === findViewById<BottomNavigationView>(R.id.bottom_navigation_view)) {
            bottomNavigation = null
        }
        if (shoppingCarfb === findViewById<CounterFab>(R.id.cart_fb)) {
            shoppingCarfb = null
        }
    }

    private fun dialogCompleteProfile() {
        // Set before the try block, so if building the dialog throws, the flag stays true and no
        // further dialog is offered until onCreate resets it.
        isDialogProfieShowing = true
        try {
            dialogCompleteProfile = MaterialDialog(this@HomeActivity)
                .customView(R.layout.dialog_location_not_found)
                .cornerRadius(15f)
            // Back press and outside taps cannot close the dialog; only its three buttons can, and
            // each clears the showing flag.
            dialogCompleteProfile?.cancelable(false)

            val closeFb = dialogCompleteProfile?.findViewById<ImageButton>(R.id.close_ib)
            val title = dialogCompleteProfile?.findViewById<TextView>(R.id.title_message_tv)
            val message = dialogCompleteProfile?.findViewById<TextView>(R.id.message_tv)
            val btnAccept = dialogCompleteProfile?.findViewById<MaterialButton>(R.id.next_btn)
            val btnCancel = dialogCompleteProfile?.findViewById<MaterialButton>(R.id.cancel_btn)

            title?.text = getString(R.string.profile_incomplete)
            message?.text = getString(R.string.profile_incomplete_message)
            btnAccept?.text = getString(R.string.go_to_profile)
            btnCancel?.text = getString(R.string.other_moment)

            btnAccept?.setOnClickListener {
                isDialogProfieShowing = false
                dialogCompleteProfile?.dismiss()
                startActivity(Intent(this, ProfileActivity::class.java))
            }

            btnCancel?.setOnClickListener {
                isDialogProfieShowing = false
                dialogCompleteProfile?.dismiss()
            }

            closeFb?.setOnClickListener {
                isDialogProfieShowing = false
                dialogCompleteProfile?.dismiss()
            }

            dialogCompleteProfile?.show()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    private fun getDataPush(intent: Bundle?) {
        val idOrder = intent?.get("room")
        val orderType = intent?.get("order_type")
        val typeNotification = intent?.get("type_notification")
        val orderId= intent?.get("order_id")

        // Nothing happens without order_id. For "chat", the id must already be an Int, or the safe
        // cast yields null and nothing opens. For "tracking", it must be a String, which is parsed
        // to an Int and sent to shipping tracking when order_type is "SHIPPING" and to pickup
        // tracking otherwise.
        if(orderId!=null) {
            try {
                when (typeNotification) {
                    "chat" -> {
                        val currentRoom = orderId as? Int
                        currentRoom?.let {
                            initChat(it, "")
                        }
                    }
                    "tracking" -> {
                        if (orderType == "SHIPPING") {
                            goTrackingShipping((orderId as String).toInt())
                        } else {
                            goTrackingPickup((orderId as String).toInt())
                        }
                    }
                }
            } catch (classCastException: ClassCastException) {
                classCastException.printStackTrace()
            }
        }
    }

    /**
     * Opens tracking for an existing order: CHECKOUT false tells the tracking screen it was not
     * reached from checkout.
     */
    private fun goTrackingPickup(idOrder: Int) {
        val i = Intent()
        i.setClass(this, PickupTrackingActivity::class.java)
        i.putExtra(ORDER_TRACKING_ACTIVITY, idOrder)
        i.putExtra(CHECKOUT, false)
        startActivity(i)
    }

    private fun goTrackingShipping(idOrder: Int) {
        val i = Intent()
        i.setClass(this, ShippingTrackingActivity::class.java)
        i.putExtra(ORDER_TRACKING_ACTIVITY, idOrder)
        i.putExtra(CHECKOUT, false)
        startActivity(i)
    }

    /**
     * Fills the account header from the cached user data, with the same name formatting and avatar
     * key rule as setDataLogin.
     */
    private fun prepareViewProfile() {
        val userData = getUserData()
        val selectAvatar = AvatarFactory().getAvatar("${userData?.avatar}".replace("-", "_"))
        val name = userData?.name
        findViewById<TextView>(R.id.name_account_tv).text =
            if (name != null) Methods.formatNameAccount(this, name) else null
        if (selectAvatar != null) {
            findViewById<ImageView>(R.id.avatar_more_options_iv).setImageResource(selectAvatar.avatarId)
        }
    }

    /**
     * Picks the header by comparing the stored store type with the TypeStore names; any other
     * value, including none, gets the default alsuper header.
     */
    private fun changeToolbarLogo() {
        val type = getTypeStore()
        if (type == TypeStore.FRESH_MARKET.toString()) {
            findViewById<ImageView>(R.id.toolbar_logo_office).setImageDrawable(
                resources.getDrawable(
                    R.drawable.header_fresh
                )
            )
        } else if (type == TypeStore.ALSUPER_PLUS.toString()) {
            findViewById<ImageView>(R.id.toolbar_logo_office).setImageDrawable(
                resources.getDrawable(
                    R.drawable.header_alsuper_plus
                )
            )
        } else {
            findViewById<ImageView>(R.id.toolbar_logo_office).setImageDrawable(
                resources.getDrawable(
                    R.drawable.header_alsuper
                )
            )
        }
    }

    private fun isSuccessfulRegister() {
        // A successful registration flow sets the REGISTER extra, which shows a non-cancelable
        // confirmation dialog once on creation.
        val isRegisterSucces = intent.getBooleanExtra("REGISTER", false)
        if (isRegisterSucces) {
            val dialogSuccess = RegisterSuccesDialog()
            dialogSuccess.isCancelable = false
            dialogSuccess.show(supportFragmentManager, "RegisterSucces")
        }
    }

    private fun checkConection() {
        // Online: the placeholder is hidden, the content is shown, and the listeners are rewired.
        // setOnClickListener replaces earlier listeners, so repeated calls don't stack them.
        // Offline: the content is hidden and isLostConection is set for initRequest.
        if (AccountManager.haveConnection(this)) {
            findViewById<LinearLayout>(R.id.lContainer_not_conecction).visibility = View.GONE
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility =
                View.VISIBLE
            findViewById<FrameLayout>(R.id.frame_container).visibility = View.VISIBLE
            findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            initNavListeners()
            requestPermisionsHome()
            findViewById<CoordinatorLayout>(R.id.bottom_navigation).visibility = View.VISIBLE

            initRequest()
        } else {
            findViewById<LinearLayout>(R.id.lContainer_not_conecction).visibility = View.VISIBLE
            findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility = View.GONE
            findViewById<FrameLayout>(R.id.frame_container).visibility = View.GONE
            findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            findViewById<CoordinatorLayout>(R.id.bottom_navigation).visibility = View.GONE
            isLostConection = true
        }
    }

    private fun initRequest() {
        // Guests only get a greeting; the logo, the user-data fetch and the HomeFragment reload
        // are skipped.
        if (AlsuperApplication.preferenceHelper?.isGuess == true) {
            findViewById<TextView>(R.id.name_account_tv).text = getString(R.string.hi)
        } else {
            changeToolbarLogo()
            getUserData(tokenAlsuper)
            if (isLostConection) {
                isLostConection = false
                openFragment(
                    HomeFragment.newInstance(),
                    R.id.nav_home
                )
            }
        }
    }


    private fun initNavListeners() {
        // Every selection shows the toolbar and clears the title, which also shows the account
        // container through setTitle.
        bottomNavigation?.setOnNavigationItemSelectedListener { item ->
            findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            setTitle(EMPTY)
            when (item.itemId) {
                R.id.nav_departments -> {
                    secction = HomeSection.SEARCH
                    openFragment(
                        DeparturesFragment.newInstance(),
                        item.itemId
                    )
                }

                R.id.nav_offers -> {
                    secction = HomeSection.OFFERS
                    openFragment(
                        OffersFragment.newInstance(),
                        item.itemId
                    )
                }

                R.id.nav_list -> {
                    // Guests picking the list are sent to logOut, and secction keeps its previous
                    // value.
                    if (AlsuperApplication.preferenceHelper?.isGuess == true) {
                        logOut()
                    } else {
                        secction = HomeSection.SHOPPING_LIST
                        openFragment(
                            ShoppingListFragment.newInstance(this),
                            item.itemId
                        )
                    }
                }

                R.id.nav_home -> {
                    secction = HomeSection.HOME
                    openFragment(
                        HomeFragment.newInstance(),
                        item.itemId
                    )
                }
            }
            this.invalidateOptionsMenu()

            // Returning true lets the bar mark the tapped item as selected, including when a guest
            // was sent to logOut.
            true
        }

        // Guests go to logOut, users with a session go to MoreOptionsActivity, and everyone else
        // goes to NotLoggedActivity; the header is refreshed from the cache first.
        findViewById<LinearLayout>(R.id.my_account_ll).setOnClickListener {
            if (AlsuperApplication.preferenceHelper?.isGuess == true) {
                logOut()
            } else if (hasSession()) {
                prepareViewProfile()
                startActivity(Intent(this, MoreOptionsActivity::class.java))
            } else {
                prepareViewProfile()
                startActivity(Intent(this, NotLoggedActivity::class.java))
            }
        }

        findViewById<CounterFab>(R.id.cart_fb).setOnClickListener {
            if (AlsuperApplication.preferenceHelper?.isGuess == true) {
                logOut()
            } else {
                isOpenSheetCar = true
                shoppingCartBottomSheet()
            }

        }
    }

    private fun setTitle(title: String) {
        findViewById<Toolbar>(R.id.toolbar).title = title
        // The account container and a title are mutually exclusive: an empty title shows the
        // container, and any text hides it.
        findViewById<LinearLayout>(R.id.container_account_ll).visibility =
            if (title.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openFragment(fragment: Fragment, id: Int) {
        // The fragment replaces whatever is in frame_container. Any exception, such as the
        // IllegalStateException thrown when committing after the state is saved, is swallowed, and
        // the old fragment stays.
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_container, fragment)
            transaction.commit()
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is consumed with no action.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (secction != HomeSection.HOME && secction != HomeSection.OFFERS) {
            menuInflater.inflate(R.menu.clear_menu, menu)
        } else {
            menuInflater.inflate(R.menu.home_menu, menu)
            AccountManager.haveSession()
        }

        // Both menus may define these items; findItem returns null for one that is missing, so
        // each is hidden only if present.
        val checkItem: MenuItem? = menu.findItem(R.id.menu_check_out)
        checkItem?.isVisible = false

        val notItem: MenuItem? = menu.findItem(R.id.menu_home_notifications)
        notItem?.isVisible = false
        return true
    }

    override fun refreshTokenResponse(refreshToken: ArrayList<Auth>?) {
        // Only the JWT of the first Auth entry is saved; a null or empty list changes nothing.
        refreshToken?.firstOrNull()?.jwt?.let {
            setNewToken(it)
        }
    }

    override fun refreshTokenMessageResponse(refreshToken: String) {
        // Exact string matches: "Access granted" stores the granted flag and opens the view,
        // "Access denied" shows a snackbar, and any other text does neither. The loader is
        // dismissed in every case.
        if (refreshToken == "Access granted") {
            AlsuperApplication.preferenceHelper?.putIsPageStatus(true)
            enableView()
        } else if (refreshToken == "Access denied") {
            val rootView = window.decorView.rootView
            showMessageSnackBar(rootView, "Acceso denegado")
        }

        dismisLoader()
    }


    override fun pageStatusResponse(pageResponse: PageStatusResponse) {
        // The gate appears only when the stored flag is false and the server reports status false.
        // A stored grant, a true status, or a null preference helper (the comparison with false
        // then fails) enables the view directly.
        if (AlsuperApplication.preferenceHelper?.getIsPageStatus() == false) {
            if (!pageResponse.data.status) {
                findViewById<ImageView>(R.id.page_status_iv).setImageFromUrl(pageResponse.data.banner_url)
                findViewById<LinearLayout>(R.id.container_page_status).isVisible(
                    !pageResponse.data.status
                )
                disableView()

                findViewById<TextInputLayout>(R.id.page_status_pass_et).editText?.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {

                        }

                        override fun onTextChanged(
                            text: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        // The submit button is enabled only while the password field has text; a
                        // null Editable counts as empty.
                        override fun afterTextChanged(text: Editable?) {
                            findViewById<MaterialButton>(R.id.page_status_btn)
                                .setEnabled(text?.isNotEmpty() ?: false)
                        }

                    })

                findViewById<MaterialButton>(R.id.page_status_btn).setOnClickListener {
                    // The password is sent through the presenter, and the verdict comes back as a
                    // message in refreshTokenMessageResponse.
                    presenterRefreshToken.postValidateAccess(getPasswordPageStatus())
                }
            } else {
                enableView()
            }
        } else {
            enableView()
        }
    }

    private fun disableView() {
        // Hides navigation and the main content while the page-status gate is up; enableView
        // reverses this and also hides the gate.
        findViewById<CoordinatorLayout>(R.id.bottom_navigation).visibility = View.GONE
        findViewById<LinearLayout>(R.id.cont_ll).isVisible(false)
    }

    private fun enableView() {
        findViewById<CoordinatorLayout>(R.id.bottom_navigation).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.cont_ll).isVisible(true)
        findViewById<LinearLayout>(R.id.container_page_status).isVisible(false)
    }


    fun getPasswordPageStatus(): ValidateAcces {
        // Builds the validation request from the current text of the page-status password field.
        return ValidateAcces().apply {
            password = (
                findViewById<TextInputLayout>(R.id.page_status_pass_et).editText?.text.toString()
            )
        }
    }

    override fun membershipResponse(profileModel: ArrayList<ProfileModel>) {
    }

    override fun clubAlsuperResponse(saldoList: ArrayList<SaldoModel>) {
        var phone = EMPTY
        var saldo = EMPTY
        var mensaje = EMPTY

        // Each entry overwrites the previous values, so only the last one is stored; an empty list
        // stores empty phone, balance and message strings.
        for (obj in saldoList) {
            phone = obj.telefono.toString()
            saldo = obj.saldo.toString()
            mensaje = obj.mensaje.toString()
        }

        val saldoData = SaldoModel().apply {
            this.mensaje = mensaje
            this.saldo = saldo
            this.telefono = phone
            this.cardNumber = this@HomeActivity.cardNumber.replace(" ", EMPTY)
        }
        // The merged balance record and card number are saved as JSON through setCardClucbAlsuper.
        val saldoDataJson = Gson().toJson(saldoData)
        setCardClucbAlsuper(saldoDataJson)
    }

    override fun clubAlsuperResponse(message: String) {
    }

    override fun clubAlsuperResponse(discountObj: DiscountObj) {

    }

    override fun rewardsResponse(rewards: ArrayList<RewardsModel>) {
    }

    override fun zonesRewardsResponse(zoneRewards: ArrayList<ZonesRewards>) {
    }
}
