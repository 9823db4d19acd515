/*
 * Drives the checkout summary screen: each resume reloads the cart and preferences, renders
 * products, totals, tip, coupon, loyalty points and payment method, and then carries the order
 * through scheduling, payment association and creation. Presenter calls come back through the
 * interface callbacks below, and many of those callbacks re-request the cart, so the screen is
 * redrawn from the totals the server returns. State is kept in fields and in preferenceHelper,
 * which holds the order type, chosen slot, stored payment method and loyalty card across screens.
 * An order can only be placed after responseSheduleDate has set isCreateSheduled, because
 * makeOrder refuses to go on before then.
 */
package com.allafen.alsuper.Modules.Orders

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication.Companion.preferenceHelper
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.afterTomorrowDescription
import com.allafen.alsuper.Common.Extension.changeImage
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.lastDayMonthCurrent
import com.allafen.alsuper.Common.Extension.lastDayMonthNext
import com.allafen.alsuper.Common.Extension.monthNumberOfYear
import com.allafen.alsuper.Common.Extension.offButtonEnabled
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Common.Extension.selectedOff
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.setTextHTML
import com.allafen.alsuper.Common.Extension.strokeApply
import com.allafen.alsuper.Common.Extension.hide
import com.allafen.alsuper.Common.Extension.show
import com.allafen.alsuper.Common.Extension.todayDescription
import com.allafen.alsuper.Common.Extension.tomorrowDescription
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Modules.ClubAlsuper.ClubAlsuperInterface
import com.allafen.alsuper.Modules.ClubAlsuper.Presenter.ClubAlsuperPresenter
import com.allafen.alsuper.Modules.ClubAlsuper.View.ClubAlsuperActivity
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.Orders.Adapter.ProductsResumeBuyAdapter
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Orders.Presenter.PrecheckoutInterface
import com.allafen.alsuper.Modules.Orders.Presenter.PrecheckoutPresenter
import com.allafen.alsuper.Modules.PayPal.PayPalMainActivity
import com.allafen.alsuper.Modules.PayPal.Presenter.PaypalInterface
import com.allafen.alsuper.Modules.PayPal.Presenter.PaypalPresenter
import com.allafen.alsuper.Modules.PayPal.TypeCard
import com.allafen.alsuper.Modules.Preferences.PreferenceInterface
import com.allafen.alsuper.Modules.Preferences.PreferencesActivity
import com.allafen.alsuper.Modules.Preferences.Presenter.PreferencesPresenter
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.SplitCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.Shops.Presenter.StoresPresenter
import com.allafen.alsuper.Modules.Shops.StoresInterface
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Cart.ScheduledDate
import com.allafen.alsuper.Network.Models.ClubAlsuper.DiscountModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.TipsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards
import com.allafen.alsuper.Network.Models.DeliveryNotes.DeliveryNoteModel
import com.allafen.alsuper.Network.Models.DiscountObj
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.OriginOrder
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.Network.Models.Paypal.BillingAgreetmentResponse
import com.allafen.alsuper.Network.Models.Paypal.CardAssociate
import com.allafen.alsuper.Network.Models.Paypal.Cards
import com.allafen.alsuper.Network.Models.Paypal.PayerObj
import com.allafen.alsuper.Network.Models.PreferenceResponse
import com.allafen.alsuper.Network.Models.Preferences.PreferenceModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.Shop.HourService
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.StoreTypePolygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import lib.android.paypal.com.magnessdk.MagnesSDK

/**
 * Implements six presenter callback interfaces. Several callbacks have empty bodies and ignore
 * their data. Each presenter below is created with this activity as its view, so every response
 * comes back to a method of this class.
 */
class ResumenBuyActivity : BaseActivity(), PaypalInterface, OrderInterface, PreferenceInterface,
    ClubAlsuperInterface, PrecheckoutInterface, StoresInterface {

    /**
     * Presenters are created when the activity is constructed, and each one holds this activity as
     * the target of its responses.
     */
    private val presenterCart = CartPresenter(this)
    private val presenterClubAlsuper = ClubAlsuperPresenter(this)
    private val presenterPreferences = PreferencesPresenter(this)
    private val presenterPrecheckout = PrecheckoutPresenter(this)
    private var presenterStores = StoresPresenter(this)
    private var presenterPaypal = PaypalPresenter(this)
    private val presenterOrder = OrderPresenter(this)
    /**
     * Set only by orderType(). That method matches TypeLocation names ignoring case, while
     * prepareViewTypeOrder compares this field case-sensitively, so a lower-case stored type sets
     * isPickUp but falls into the snackbar branch there.
     */
    private var orderType: String = EMPTY

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var viewPointsClubAlsuper: View? = null
    /**
     * Taken from the stored address JSON in prepareViewTypeOrder. It stays 0 when there is no
     * address or the address has no id.
     */
    private var addressId: Int = 0
    /**
     * The tip currently chosen. It is posted by requestTips, overwritten from the cart's tips
     * string in getProductsCartResponse, and forced to 0 for pickup orders.
     */
    private var amountTips: Float = 0f
    /**
     * isPropina decides whether calculeteTotals shows the tip row. isOtherPropina makes the custom
     * tip dialog prefill its field from propina_tv.
     */
    private var isPropina = false
    private var isOtherPropina = false
    /**
     * Written only in orderType(). When true, calculeteTotals hides the tip row and zeroes
     * amountTips.
     */
    private var isPickUp = false
    /**
     * Stays false until responseSheduleDate arrives. Until then makeOrder only shows the
     * select_hour snackbar.
     */
    private var isCreateSheduled = false
    /**
     * True when the tip was read back from the cart response and false after the user picks a tip.
     * This class only writes it.
     */
    private var isAmountTipsPersistance: Boolean = false
    /**
     * totalItemsDeleteStock is how many delete requests the split-cart dialog sent. countDelete
     * counts the replies until the two match.
     */
    private var totalItemsDeleteStock = 0
    private var countDelete = 0
    /**
     * Starts at DOS, so getDataDiscount asks for 200 points if a discount is requested before any
     * option is tapped.
     */
    private var typePointsClubAlsuper: TypePointsClubAlsuper = TypePointsClubAlsuper.DOS
    /**
     * True only after the user opens the points sheet. It decides whether clubAlsuperResponse also
     * fills that sheet or only updates the balance label.
     */
    private var isButtomAlsuoer: Boolean = false
    /**
     * Set by getDataDiscount to the points just requested and then saved with
     * putSelectedPointsClub.
     */
    private var totalPoints: String? = EMPTY
    /**
     * The coupon reported by the last cart response. A non-empty value turns the coupon row into a
     * cancel action.
     */
    private var couponCode: String? = EMPTY
    /**
     * Holds the last club discount from calculeteTotals as text.
     */
    private var discountClub: String? = EMPTY
    /**
     * Both totals come from ProductsResumeBuyAdapter each time the product list is rebuilt.
     */
    private var totalProducts: Float = 0.0f
    /**
     * Set when the last-days points dialog is shown and cleared on each resume, so that dialog
     * appears at most once per resume.
     */
    private var isExpirePointsDialog = false
    private var totalPriceRegular: Float = 0.0f
    /**
     * True only when the activity was started with COMES_FROM set to CHECKOUT. The first cart load
     * that carries the points alert clears it.
     */
    private var beforePromotions = false

    /**
     * Living in the companion object, these values are shared by every instance of the screen and
     * outlive any one of them. onCreate resets both. pad = true sends makeOrder straight to order
     * creation without associating a card, and switches the payment row to pay on delivery.
     */
    companion object {
        var pad: Boolean = false
        var cardType: String = ""
    }

    /**
     * Tip selection mirrored on the preset buttons by prepareView. OTHER matches no branch there,
     * so the buttons keep the look that showDialogRewardOther gave them.
     */
    private var typeReward: RewardType = RewardType.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resumen_buy)
        // Clearing the hour-edit flag here lets the first onResume read the order type and skip
        // the hour setup in prepareView.
        preferenceHelper?.putIsHourOrdenEdit(false)
        initToolbar(getString(R.string.title_resume_buy))
        enableBack()
        goToolbarHome()
        initListeners()
        pad = false
        cardType = EMPTY
        // The order button stays disabled until calculeteTotals has shown a total and turned it
        // back on.
        val button = findViewById<MaterialButton>(R.id.make_order_btn)
        button.offButtonEnabled()

        // if check before promotions
        if (intent.getStringExtra(COMES_FROM) == CHECKOUT) {
            beforePromotions = true
        }
    }

    /**
     * Runs on first show and on every return from the time picker, payment, preferences or notes
     * screens, so all of them see a freshly reloaded cart.
     */
    override fun onResume() {
        super.onResume()
        // Allows the last-days points dialog to appear again during this resume.
        isExpirePointsDialog = false
        // While an hour edit is in progress the order type is not read again, and the orderType
        // field keeps its previous value.
        if (preferenceHelper?.isHourOrdenEdit != true) {
            orderType()
        }
        requestResumeBuy()
    }

    /**
     * Copies the stored order type into the field and isPickUp. It also stores the current pad
     * flag for either known type. Any other value leaves isPickUp as it was, but the
     * begin-checkout event is still logged with that raw value.
     */
    private fun orderType() {
        orderType = preferenceHelper?.orderType ?: EMPTY
        if (orderType.equals(TypeLocation.SHIPPING.toString(), ignoreCase = true)) {
            isPickUp = false
            preferenceHelper?.putPadPayment(pad)
        } else if (orderType.equals(TypeLocation.PICKUP.toString(), ignoreCase = true)) {
            isPickUp = true
            preferenceHelper?.putPadPayment(pad)
        }

        RegisterEvent().registerEvent(EVENT_BEGIN_CHECKOUT, orderType)
    }

    /**
     * The cart response rebuilds the screen. The preferences response only dismisses the loader.
     */
    private fun requestResumeBuy() {
        presenterCart.getProductsCart(tokenAlsuper)
        presenterPreferences.getPreferecnes(tokenAlsuper)
    }

    /**
     * Asks the stores presenter for every shipping slot of the selected store on the given date.
     */
    private fun requestHourDelivering(date: String) {
        presenterStores.getShppingAvailabilityAll(
            tokenAlsuper,
            getSelectedStore()?.id.toString(), date
        )
    }

    /**
     * Same as requestHourDelivering, but for pickup slots.
     */
    private fun requestHourPickup(date: String) {
        presenterStores.getPickupAvailabilityAll(
            tokenAlsuper,
            getSelectedStore()?.id.toString(), date
        )
    }

    /**
     * Builds the order origin from the companion pad and cardType values and adds the device
     * metadata id collected by MagnesSDK. When no id comes back, no order is posted and nothing is
     * shown to the user.
     */
    private fun requestOrderPaypal() {
        OriginOrder(false, "")
        val origin = OriginOrder(pad = pad, cardType = cardType)
        val magness = getMagnes()
        if (magness != null) {
            presenterOrder.postCreateOrder(tokenAlsuper, origin, magness)
        }
    }

    /**
     * Called once from onCreate. Every handler only reads fields at click time, so no handler
     * depends on data being loaded when it is registered.
     */
    private fun initListeners() {

        // The time picker is told it was opened from this screen. When it finishes, onResume
        // reloads the cart.
        findViewById<LinearLayout>(R.id.container_pickup_ll).setOnClickListener {
            val intent = Intent(Intent(this, TimePickUpActivity::class.java))
            intent.putExtra(COMES_FROM, RESUME_BUY_ACTIVTY)
            startActivity(intent)
        }

        // LinkMovementMethod makes links inside the notice text clickable.
        findViewById<TextView>(R.id.tv_adversment).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_adversment).setLinkTextColor(Color.BLUE)

        findViewById<LinearLayout>(R.id.container_payment_ll).setOnClickListener {
            goPaypalMain()
        }

        findViewById<LinearLayout>(R.id.container_preferences_ll).setOnClickListener {
            startActivity(Intent(this, PreferencesActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.container_delivery_notes_ll).setOnClickListener {
            startActivity(Intent(this, DeliveryNotesActivity::class.java))
        }

        findViewById<MaterialButton>(R.id.make_order_btn).setOnClickListener {

            // if reedme club alsuper
            val discountResume = findViewById<TextView>(R.id.points_club_alsuper_tv).text
                .replace("[$-]".toRegex(), "")
                .trim()
            if (discountResume.isNotEmpty() && discountResume != "0.00") {
                val updatedDateShedule = findViewById<TextView>(R.id.pickup_time_head_tv).text.toString()
                // Redeemed points are checked against the date shown in the schedule header. If
                // that date is past the allowed window, the user gets a dialog that can still
                // place the order.
                if (Methods.isAvailableReedmePoints(this, updatedDateShedule)) {
                    makeOrder()
                } else {
                    val title = getString(R.string.title_aler_points_expire)
                    val message = getString(R.string.message_aler_points_expire)
                    showPointsExpireDialog(title, message)
                }

            } else {
                makeOrder()
            }
        }

        // Each preset tip button stores its RewardType and amount and posts the tip. The buttons'
        // selected look is redrawn only later, when the tips reply reloads the cart and
        // prepareView runs.
        findViewById<MaterialButton>(R.id.zero_btn).setOnClickListener {
            isAmountTipsPersistance = false
            typeReward = RewardType.ZERO
            amountTips = 0f
            requestTips()
        }

        // two_btn posts 15, three_btn 20 and five_btn 30. getProductsCartResponse maps those same
        // amounts back to ONE, TWO and THREE.
        findViewById<MaterialButton>(R.id.two_btn).setOnClickListener {
            isAmountTipsPersistance = false
            typeReward = RewardType.ONE
            amountTips = 15f
            requestTips()
        }

        findViewById<MaterialButton>(R.id.three_btn).setOnClickListener {
            isAmountTipsPersistance = false
            typeReward = RewardType.TWO
            amountTips = 20f
            requestTips()
        }

        findViewById<MaterialButton>(R.id.five_btn).setOnClickListener {
            isAmountTipsPersistance = false
            typeReward = RewardType.THREE
            amountTips = 30f
            requestTips()
        }

        // typeReward becomes OTHER before the dialog is confirmed. If it is closed, the preset
        // buttons keep their current look, because prepareView has no branch for OTHER.
        findViewById<MaterialButton>(R.id.other_btn).setOnClickListener {
            typeReward = RewardType.OTHER
            showDialogRewardOther()
        }

        // With a stored loyalty card this opens the redemption sheet and marks that the balance
        // reply must fill it. Without one it opens the club signup screen.
        findViewById<LinearLayout>(R.id.interchange_card_points_ll).setOnClickListener {
            val cardClubAlsuper = getCardClubAlsuper()
            if (cardClubAlsuper != null) {
                isButtomAlsuoer = true
                initInterchangeCardPonts(cardClubAlsuper)
            } else {
                startActivity(Intent(this, ClubAlsuperActivity::class.java))
            }
        }

        // couponCode comes from the last cart response, so the same row applies a new coupon or
        // cancels the one already on the cart.
        findViewById<LinearLayout>(R.id.coupon_discount_container_ll).setOnClickListener {
            if (!couponCode.isNullOrEmpty()) {
                requestCancelCoupon()
            } else {
                showDialogCouponDiscount()
            }
        }
    }

    /**
     * Gates on the scheduled date first. Pay on delivery always goes through
     * associateTypePaymentMethod, which then posts the order directly. Otherwise a stored payment
     * method is needed, and without one the payment screen opens. Example: isCreateSheduled true,
     * pad false, nothing stored → goPaypalMain.
     */
    private fun makeOrder() {
        if (isCreateSheduled) {
            if (pad) {
                associateTypePaymentMethod()
            } else {
                val costalPayment =  preferenceHelper?.paymentMethods
                if (!costalPayment.isNullOrEmpty()) {
                    associateTypePaymentMethod()
                } else {
                    goPaypalMain()
                }
            }
        } else {
            showMessageSnackBar(window.decorView.rootView, getString(R.string.select_hour))
        }
    }

    /**
     * Sends the date and hour built from preferences. responseSheduleDate then sets
     * isCreateSheduled.
     */
    private fun requestAssociateDateToCar() {
        presenterPrecheckout.createSheduledDate(tokenAlsuper, getDateScheduled())
    }

    /**
     * The loader stays up until responseCouponCode, which also reloads the cart.
     */
    private fun requestApplyCoupon(couponCode: String) {
        showLoader()
        presenterPrecheckout.applyCoupon(couponCode, tokenAlsuper)
    }

    /**
     * Uses the coupon remembered from the last cart load. A null code is sent as EMPTY.
     */
    private fun requestCancelCoupon() {
        showLoader()
        presenterPrecheckout.unApplyCoupon(couponCode ?: EMPTY, tokenAlsuper)
    }

    /**
     * The request body comes from getDataDiscount, which also records the chosen points. The reply
     * reloads the cart.
     */
    private fun requesApplyDiscount() {
        presenterClubAlsuper.postApplyDiscount(
            tokenAlsuper, getDataDiscount()
        )
    }

    /**
     * responseTips does not dismiss the loader itself. The cart reload it starts ends in
     * getProductsCartResponse, which does.
     */
    private fun requestTips() {
        showLoader()
        presenterPrecheckout.postTips(
            tokenAlsuper, getDataTips(
                amountTips
            )
        )
    }

    /**
     * Wraps the amount in a TipsModel. Zero is sent as a real tip of 0, not omitted.
     */
    private fun getDataTips(amountTips: Float): TipsModel {
        val obj = TipsModel()
        obj.amount = amountTips
        return obj
    }

    /**
     * Builds a new bottom sheet and inflates its content each time it is opened, then asks for the
     * card balance. The sheet is shown expanded at once, and its text is filled only when
     * clubAlsuperResponse arrives with isButtomAlsuoer set.
     */
    private fun initInterchangeCardPonts(membership: SaldoModel?) {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        viewPointsClubAlsuper = LayoutInflater.from(this)
            .inflate(
                R.layout.dialog_bottom_sheet_points_alsuper,
                findViewById(R.id.bottom_sheet_ll)
            )

        showLoader()
        // A card with no number is queried with EMPTY.
        presenterClubAlsuper.getSaldoClubAlsuper(tokenAlsuper, membership?.cardNumber ?: EMPTY)

        viewPointsClubAlsuper?.findViewById<ImageButton>(R.id.close_btn)
            ?.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

        // Listeners are attached to this freshly inflated view, so each opening gets its own set
        // bound to the current dialog.
        initListenersSheetPointsClubAlsuper()


        viewPointsClubAlsuper?.let { bottomSheetDialog?.setContentView(it) }

        val mBehavior = bottomSheetDialog?.behavior
        // Forcing STATE_EXPANDED shows every option without the user dragging the sheet up.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetDialog?.show()
    }

    @Suppress("UNREACHABLE_CODE")
    @SuppressLint("ApplySharedPref", "ApplySharedPref")
    private fun prepareViewClubAlsuper() {
        // Reads the card back from storage after clubAlsuperResponse has saved the new balance.
        // The saldo local here is separate from the totalPoints field.
        val cardClubAlsuper = getCardClubAlsuper()
        if (cardClubAlsuper != null) {
            val totalPoints = cardClubAlsuper.saldo
            val numberCard = cardClubAlsuper.cardNumber ?: EMPTY
            val welcome = cardClubAlsuper.mensaje ?: EMPTY

            val welcomeTv = viewPointsClubAlsuper?.findViewById<TextView>(R.id.welcome_client_tv)
            val numberCardTv = viewPointsClubAlsuper?.findViewById<TextView>(R.id.number_card_tv)
            val cardTotalsTv = viewPointsClubAlsuper?.findViewById<TextView>(R.id.card_totals_tv)

            welcomeTv?.text = welcome
            // Only a masked form of the card number, built by Methods, is shown.
            numberCardTv?.text = Methods.formatMaskLasFourClubAlsuper(numberCard)
            cardTotalsTv?.text = totalPoints

            // A null balance skips the comparison, so the option cards keep the visibility they
            // have in the layout.
            totalPoints?.let { comparePointsClubAlsuper(it) }
        }

        // points expire at the end of every even month
        val texDate = viewPointsClubAlsuper?.findViewById<TextView>(R.id.tvDate)
        // An even month number shows the last day of the current month. An odd one shows the last
        // day of the next month, which is even.
        val currentMonth = DateExtension().monthNumberOfYear(this)
        if (currentMonth % 2 == 0) {
            texDate?.text =
                Methods.formatCurrenDateCardAlsuper(this, DateExtension().lastDayMonthCurrent())
        } else {
            texDate?.text =
                Methods.formatCurrenDateCardAlsuper(this, DateExtension().lastDayMonthNext())
        }

        viewPointsClubAlsuper?.findViewById<LinearLayout>(R.id.container_points_r)?.let {
            it.isVisible(true)
        }
    }

    private fun initListenersSheetPointsClubAlsuper() {

        // Zero points is applied at once with no date check, and the sheet closes. The other
        // options go through continue_btn.
        viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.zero_pts_card)
            ?.setOnClickListener {
                typePointsClubAlsuper = TypePointsClubAlsuper.ZERO
                requesApplyDiscount()
                bottomSheetDialog?.dismiss()
            }

        // The 200, 400, 600 and 800 options enable continue_btn and click it in code, so picking
        // an option both selects and confirms it.
        viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.dos_pts_card)
            ?.setOnClickListener {
                typePointsClubAlsuper = TypePointsClubAlsuper.DOS
                enableButtonContinueClubAlsuper()
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.continue_btn)
                    ?.callOnClick()
            }

        viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.cuatro_pts_card)
            ?.setOnClickListener {
                typePointsClubAlsuper = TypePointsClubAlsuper.CUATRO
                enableButtonContinueClubAlsuper()
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.continue_btn)
                    ?.callOnClick()
            }


        viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.seis_pts_card)
            ?.setOnClickListener {
                typePointsClubAlsuper = TypePointsClubAlsuper.SEIS
                enableButtonContinueClubAlsuper()
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.continue_btn)
                    ?.callOnClick()
            }


        viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.ocho_pts_card)
            ?.setOnClickListener {
                typePointsClubAlsuper = TypePointsClubAlsuper.OCHO
                enableButtonContinueClubAlsuper()
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.continue_btn)
                    ?.callOnClick()
            }

        // A valid date applies the discount. Otherwise the warning dialog offers to change the
        // delivery date. In both cases the sheet closes.
        viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.continue_btn)
            ?.setOnClickListener {
                val updatedDateShedule = findViewById<TextView>(R.id.pickup_time_head_tv).text.toString()
                if (Methods.isAvailableReedmePoints(this, updatedDateShedule)) {
                    requesApplyDiscount()
                } else {
                    val title = getString(R.string.warning_points_expire)
                    val message = getString(R.string.message_aler_points_expire_two)
                    showPointsExpireDialog(title, message)
                }
                bottomSheetDialog?.dismiss()
            }
    }

    /**
     * Maps the chosen option to the points amount sent and also records it in totalPoints.
     * Example: CUATRO gives amount 400 and totalPoints "400". Values outside these five leave the
     * amount at its model default and totalPoints unchanged.
     */
    private fun getDataDiscount(): DiscountModel {
        val discountModel = DiscountModel()
        discountModel.type = TYPE_CLUB_ALSUPER
        when (typePointsClubAlsuper) {
            TypePointsClubAlsuper.ZERO -> {
                discountModel.amount = 0
                totalPoints = "0"
            }

            TypePointsClubAlsuper.DOS -> {
                discountModel.amount = 200
                totalPoints = "200"
            }

            TypePointsClubAlsuper.CUATRO -> {
                discountModel.amount = 400
                totalPoints = "400"
            }

            TypePointsClubAlsuper.SEIS -> {
                discountModel.amount = 600
                totalPoints = "600"
            }

            TypePointsClubAlsuper.OCHO -> {
                discountModel.amount = 800
                totalPoints = "800"
            }

            else -> {}
        }

        // The stored value is the last requested amount, whether or not the server accepts the
        // discount.
        preferenceHelper?.putSelectedPointsClub(totalPoints ?: EMPTY)

        return discountModel
    }

    /**
     * continue_btn is enabled here and nowhere else.
     */
    private fun enableButtonContinueClubAlsuper() {
        val continueBtn = viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.continue_btn)
        continueBtn?.isEnabled = true
    }

    /**
     * Outlines the selected points option with the green stroke and every other option with the
     * cloud color. Types outside these five change nothing.
     */
    private fun prepareViewPointsClubAlsuper() {
        when (typePointsClubAlsuper) {
            TypePointsClubAlsuper.ZERO -> {
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.zero_pts_card)?.let {
                    it.strokeApply(
                        R.color.color_solid_identidad_as_verde, 10f, 2
                    )
                }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.dos_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.cuatro_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.seis_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.ocho_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
            }

            TypePointsClubAlsuper.DOS -> {
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.zero_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.dos_pts_card)?.let {
                    it.strokeApply(
                        R.color.color_solid_identidad_as_verde, 10f, 2
                    )
                }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.cuatro_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.seis_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.ocho_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
            }

            TypePointsClubAlsuper.CUATRO -> {
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.zero_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.dos_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.cuatro_pts_card)?.let {
                    it.strokeApply(
                        R.color.color_solid_identidad_as_verde, 10f, 2
                    )
                }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.seis_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.ocho_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
            }

            TypePointsClubAlsuper.SEIS -> {
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.zero_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.dos_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.cuatro_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.seis_pts_card)?.let {
                    it.strokeApply(
                        R.color.color_solid_identidad_as_verde, 10f, 2
                    )
                }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.ocho_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
            }

            TypePointsClubAlsuper.OCHO -> {
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.zero_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.dos_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.cuatro_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.seis_pts_card)
                    ?.let { it.strokeApply(R.color.cloud, 10f, 2) }
                viewPointsClubAlsuper?.findViewById<MaterialButton>(R.id.ocho_pts_card)?.let {
                    it.strokeApply(
                        R.color.color_solid_identidad_as_verde, 10f, 2
                    )
                }
            }

            else -> {}
        }
    }

    // shows only the redemption options the balance covers
    private fun comparePointsClubAlsuper(points: String) {

        // Each 200-point step shows one more option card. Example: 450 shows card_dos and
        // card_cuatro and hides card_seis and card_ocho. A negative balance matches no branch and
        // changes nothing. The zero option card is never touched here.
        if (points.toInt() in 0..199) {
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_dos)?.let { it.hide() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_cuatro)?.let { it.hide() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_seis)?.let { it.hide() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_ocho)?.let { it.hide() }
        } else if (points.toInt() in 200..399) {
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_dos)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_cuatro)?.let { it.hide() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_seis)?.let { it.hide() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_ocho)?.let { it.hide() }
        } else if (points.toInt() in 400..599) {
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_dos)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_cuatro)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_seis)?.let { it.hide() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_ocho)?.let { it.hide() }
        } else if (points.toInt() in 600..799) {
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_dos)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_cuatro)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_seis)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_ocho)?.let { it.hide() }
        } else if (points.toInt() >= 800) {
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_dos)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_cuatro)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_seis)?.let { it.show() }
            viewPointsClubAlsuper?.findViewById<MaterialCardView>(R.id.card_ocho)?.let { it.show() }
        }
    }

    /**
     * The date is the stored day tab. The hour is the first space-separated token of pickupTabItem
     * with ":00" added, so an item "14 - 15" sends "14:00". express is copied from the stored
     * flag.
     */
    private fun getDateScheduled(): ScheduledDate {
        val updateShedule = ScheduledDate()
        val datePickerVerify =
            preferenceHelper?.pickupTabItem
        val hourPickerVerify = datePickerVerify?.split(" ")
        updateShedule.scheduled_date.date = preferenceHelper?.getSelectDayTab() ?: EMPTY
        updateShedule.scheduled_date.hour = hourPickerVerify?.get(0) + ":00"
        updateShedule.scheduled_date.express = preferenceHelper?.isExpress
        return updateShedule
    }

    /**
     * Called on every cart load. It redraws the tip buttons, the order-type section and the
     * payment row, re-sends the schedule only during an hour edit, and refreshes the loyalty
     * balance when a card is stored.
     */
    private fun prepareView() {

        // Besides restyling the buttons, each case resets amountTips and the tip flags to match
        // the selected preset. OTHER keeps the custom amount.
        when (typeReward) {
            RewardType.ZERO -> {
                findViewById<MaterialButton>(R.id.zero_btn).selectedOn()
                findViewById<MaterialButton>(R.id.two_btn).selectedOff()
                findViewById<MaterialButton>(R.id.three_btn).selectedOff()
                findViewById<MaterialButton>(R.id.five_btn).selectedOff()
                findViewById<MaterialButton>(R.id.other_btn).selectedOff()
                isOtherPropina = false
                isPropina = false
                amountTips = 0.0f
            }

            RewardType.ONE -> {
                findViewById<MaterialButton>(R.id.zero_btn).selectedOff()
                findViewById<MaterialButton>(R.id.two_btn).selectedOn()
                findViewById<MaterialButton>(R.id.three_btn).selectedOff()
                findViewById<MaterialButton>(R.id.five_btn).selectedOff()
                findViewById<MaterialButton>(R.id.other_btn).selectedOff()
                isOtherPropina = false
                isPropina = true
                amountTips = 15f
            }

            RewardType.TWO -> {
                findViewById<MaterialButton>(R.id.zero_btn).selectedOff()
                findViewById<MaterialButton>(R.id.two_btn).selectedOff()
                findViewById<MaterialButton>(R.id.three_btn).selectedOn()
                findViewById<MaterialButton>(R.id.five_btn).selectedOff()
                findViewById<MaterialButton>(R.id.other_btn).selectedOff()
                isOtherPropina = false
                isPropina = true
                amountTips = 20f
            }

            RewardType.THREE -> {
                findViewById<MaterialButton>(R.id.zero_btn).selectedOff()
                findViewById<MaterialButton>(R.id.two_btn).selectedOff()
                findViewById<MaterialButton>(R.id.three_btn).selectedOff()
                findViewById<MaterialButton>(R.id.five_btn).selectedOn()
                findViewById<MaterialButton>(R.id.other_btn).selectedOff()
                isOtherPropina = false
                isPropina = true
                amountTips = 30f
            }

            else -> {}
        }

        // Both helpers read preferenceHelper and the companion pad flag, so the header and payment
        // row follow the latest stored choices.
        prepareViewTypeOrder()

        setPaymentMethod()

        // When the user has just edited the hour, the slot is shown and sent to the cart again,
        // which sets isCreateSheduled again.
        if (preferenceHelper?.isHourOrdenEdit == true) {
            setHourAvailable()
        }

        // isButtomAlsuoer is cleared here, so the balance reply from this refresh only updates
        // total_points_tv and does not fill the sheet.
        val cardClubAlsuper = getCardClubAlsuper()
        if (cardClubAlsuper != null) {
            isButtomAlsuoer = false
            findViewById<TextView>(R.id.activate_point_tv).text =
                getString(R.string.redeem_points)
            presenterClubAlsuper.getSaldoClubAlsuper(tokenAlsuper, cardClubAlsuper.cardNumber ?: EMPTY)
        } else {
            findViewById<TextView>(R.id.activate_point_tv).text =
                getString(R.string.active_clubalsuper)

        }
    }

    /**
     * Shows the stored slot and then attaches it to the cart. Express slots show a minutes label
     * and hide the hour line. Other slots show the head and hour item.
     */
    private fun setHourAvailable() {

        val isExpress = preferenceHelper?.isExpress

        val hour = findViewById<TextView>(R.id.pickup_time_item_tv)
        hour.visibility = View.VISIBLE

        if (isExpress == true) {
            val minutes = preferenceHelper?.minutes
            findViewById<TextView>(R.id.pickup_time_head_tv).text = Methods.getFormatMinutes(this, minutes ?: 0)
            findViewById<TextView>(R.id.pickup_time_item_tv).visibility = View.GONE
        } else {
            // Every "/" in the stored head becomes " de ".
            findViewById<TextView>(R.id.pickup_time_head_tv).text = preferenceHelper?.pickupTabHead?.replace("/", " de ")
            findViewById<TextView>(R.id.pickup_time_item_tv).text = preferenceHelper?.pickupTabItem
        }

        // Each time the slot is shown it is also sent to the cart, so the schedule reply keeps
        // isCreateSheduled in step with what is displayed.
        requestAssociateDateToCar()

    }

    /**
     * Fills the header for pickup or shipping from the stored address and selected store. Any
     * other or empty order type shows a snackbar.
     */
    @SuppressLint("CutPasteId", "SetTextI18n")
    private fun prepareViewTypeOrder() {
        val addressJSON = preferenceHelper?.addressJSON
        // A null stored address gives a null model, and addressId keeps its previous value.
        val model: AddressModel? = Gson().fromJson<AddressModel>(
            addressJSON, AddressModel::class.java
        )

        if (model != null) {
            addressId = model.id ?: 0
        }
        if (!orderType.isNullOrEmpty()) {
            // Pickup hides the receiver rows, the shipping cost, tips and coupon containers and
            // clears the tip state, because no tip applies to pickup.
            if (orderType == TypeLocation.PICKUP.toString()) {
                findViewById<LinearLayout>(R.id.container_delivery_notes_ll).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_preferences_ll).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receives_title).visibility = View.GONE
                findViewById<TextView>(R.id.name_recives_tv).visibility = View.GONE

                findViewById<ImageView>(R.id.delivery_resume_icon).setImageDrawable(
                    getDrawable(
                        R.drawable.ic_pickup_order
                    )
                )
                findViewById<TextView>(R.id.pickup_name_tv).text = getSelectedStore()?.name
                findViewById<TextView>(R.id.pickup_name_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.type_order_tv).text =
                    getString(R.string.msj_pickup_on)

                val anim = findViewById<LinearLayout>(R.id.shipping_resume_container_ll)
                anim.isVisible(false)
                val anim3 = findViewById<LinearLayout>(R.id.tips_resume_container_ll)
                anim3.isVisible(false)
                val anim4 = findViewById<LinearLayout>(R.id.coupon_discount_container_ll)
                anim4.isVisible(false)

                isPropina = false
                isOtherPropina = false
                amountTips = 0f
            } else if (orderType == TypeLocation.SHIPPING.toString()) {
                findViewById<LinearLayout>(R.id.container_delivery_notes_ll).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.container_preferences_ll).visibility = View.VISIBLE

                findViewById<ImageView>(R.id.delivery_resume_icon).setImageDrawable(
                    getDrawable(
                        R.drawable.ic_pickup_truck
                    )
                )
                findViewById<TextView>(R.id.pickup_name_tv).text = model?.tag
                findViewById<TextView>(R.id.pickup_name_tv).visibility = View.GONE
                findViewById<TextView>(R.id.type_order_tv).text =
                    getString(R.string.deliver_in)
                findViewById<TextView>(R.id.pickup_address_tv).text =
                    preferenceHelper?.addressDefault
                findViewById<TextView>(R.id.name_recives_tv).text = model?.receiver
            } else {

                showMessageSnackBar(
                    window.decorView.rootView,
                    getString(R.string.msj_empty_addres_or_payment)
                )
            }
        } else {
            showMessageSnackBar(
                window.decorView.rootView, getString(R.string.msj_empty_addres_or_payment)
            )
        }
    }

    /**
     * Chooses one of three behaviors by comparing the title with string resources. The dialog
     * cannot be dismissed by tapping outside. The close button only dismisses it.
     */
    private fun showPointsExpireDialog(title: String, message: String) {
        val customDialog = MaterialDialog(this).customView(R.layout.dialog_generic_message)
            .cornerRadius(15F)
        customDialog.cancelable(false)
        val continueBtn = customDialog.findViewById<MaterialButton>(R.id.accept_btn)
        val ignoreBtn = customDialog.findViewById<MaterialButton>(R.id.ignore_btn)
        val closeBtn = customDialog.findViewById<ImageButton>(R.id.close_btn)
        val titleTv = customDialog.findViewById<TextView>(R.id.title_tv)
        val messageTv = customDialog.findViewById<TextView>(R.id.message_tv)
        titleTv.text = title
        messageTv.text = message
        // Warning from the points sheet: the main button opens the time picker to change the date,
        // and ignore just closes.
        if (title == getString(R.string.warning_points_expire)) {
            continueBtn.text = getString(R.string.change_date_delivery)
            ignoreBtn.text = getString(R.string.ignore)

            continueBtn.setOnClickListener {
                customDialog.dismiss()
                val intent = Intent(Intent(this, TimePickUpActivity::class.java))
                intent.putExtra(COMES_FROM, RESUME_BUY_ACTIVTY)
                startActivity(intent)
            }

            ignoreBtn.setOnClickListener {
                customDialog.dismiss()
            }
        } else if (title == getString(R.string.last_days_point_title)) {
            isExpirePointsDialog = true
            continueBtn.text = getString(R.string.redeem_points)
            ignoreBtn.text = getString(R.string.continuee)

            continueBtn.setOnClickListener {
                customDialog.dismiss()
                findViewById<LinearLayout>(R.id.interchange_card_points_ll).callOnClick()
            }

            ignoreBtn.setOnClickListener {
                customDialog.dismiss()
            }
        } else {
            continueBtn.setOnClickListener {
                customDialog.dismiss()
                makeOrder()
            }
            ignoreBtn.setOnClickListener {
                customDialog.dismiss()
                val intent = Intent(Intent(this, TimePickUpActivity::class.java))
                intent.putExtra(COMES_FROM, RESUME_BUY_ACTIVTY)
                startActivity(intent)
            }
        }

        closeBtn.setOnClickListener {
            customDialog.dismiss()
        }
        customDialog.show()
    }

    /**
     * This is the custom tip entry. The field can be prefilled from propina_tv, which holds
     * formatted currency, so "$" and "," are removed before parsing: "$25.50" becomes 25.5. Text
     * that still is not a number leaves the dialog open.
     */
    private fun showDialogRewardOther() {
        val customDialog = MaterialDialog(this).customView(R.layout.dialog_reward)
            .cornerRadius(15F)
        customDialog.cancelable(false)

        val enterBtn = customDialog.findViewById<MaterialButton>(R.id.enter_btn)
        val othePropinaEt = customDialog.findViewById<TextInputLayout>(R.id.other_propina_til)
        // The enter button is enabled only while the field has text. Non-numeric text is handled
        // in the click handler.
        othePropinaEt.editText?.addTextChangedListener(PropinaWatcher(othePropinaEt, enterBtn))

        enterBtn.setOnClickListener {
            val other = othePropinaEt.editText?.text.toString().replace("$", "").replace(",", "")
                .toFloatOrNull() ?: return@setOnClickListener
            val amountTips = findViewById<TextView>(R.id.propina_tv)
            amountTips.text = Methods.getCurrencyFormat(other)
            this.amountTips = other
            isAmountTipsPersistance = false

            isOtherPropina = true
            isPropina = true

            findViewById<MaterialButton>(R.id.zero_btn).selectedOff()
            findViewById<MaterialButton>(R.id.two_btn).selectedOff()
            findViewById<MaterialButton>(R.id.three_btn).selectedOff()
            findViewById<MaterialButton>(R.id.five_btn).selectedOff()
            findViewById<MaterialButton>(R.id.other_btn).selectedOn()
            // The tips reply reloads the cart. getProductsCartResponse then sets typeReward to
            // OTHER for any amount other than 0, 15, 20 or 30.
            requestTips()
            customDialog.dismiss()
        }

        customDialog.findViewById<ImageButton>(R.id.close_btn).setOnClickListener {
            customDialog.dismiss()
        }

        if (isOtherPropina) {
            othePropinaEt.editText?.setText(findViewById<TextView>(R.id.propina_tv).text)
        }

        customDialog.show()
    }

    /**
     * Collects a coupon code and applies it. The dialog closes at once, and the outcome is shown
     * later by responseCouponCode.
     */
    private fun showDialogCouponDiscount() {
        val customDialog = MaterialDialog(this).customView(R.layout.dialog_coupon_discount).cornerRadius(15F)
        customDialog.cancelable(false)

        val aplyCoupon = customDialog.findViewById<MaterialButton>(R.id.aply_coupon_btn)
        val codeCoupon = customDialog.findViewById<TextInputLayout>(R.id.coupon_discount_container_til)
        // AllCaps is added after the field's existing filters, so the typed code is sent
        // upper-case.
        codeCoupon.editText?.filters = codeCoupon.editText?.filters?.plus(InputFilter.AllCaps())
        codeCoupon.editText?.addTextChangedListener(CouponWatcher(codeCoupon, aplyCoupon))

        aplyCoupon.setOnClickListener {
            requestApplyCoupon(codeCoupon.editText?.text.toString())
            customDialog.dismiss()
        }

        customDialog.findViewById<ImageButton>(R.id.close_btn).setOnClickListener {
            customDialog.dismiss()
        }

        customDialog.show()
    }

    /**
     * Shows the failure dialog for an order error code. Hour and 404 stock errors show only a
     * message. 400 and 500 codes keep the payment options. Any other code keeps the layout's
     * default texts.
     */
    private fun showDialogOrderFail(code: String) {
        val customDialog = MaterialDialog(this).customView(R.layout.dialog_paypal_message)
            .cornerRadius(15F)
        customDialog.cancelable(false)

        val closeBtn = customDialog.findViewById<ImageButton>(R.id.close_btn)
        val continuePaypal = customDialog.findViewById<MaterialButton>(R.id.pad_payment_btn)
        val supportBtn = customDialog.findViewById<TextView>(R.id.support_btn)
        val otherPayment = customDialog.findViewById<MaterialButton>(R.id.other_payment_method_btn)
        val payPaypal = customDialog.findViewById<LinearLayout>(R.id.paypal_ll)
        val helpCenter = customDialog.findViewById<TextView>(R.id.contact_us_tv)
        val title = customDialog.findViewById<TextView>(R.id.title_tv)
        val message = customDialog.findViewById<TextView>(R.id.message_tv)

        // For hour or stock errors only the message and the close button remain visible.
        if (code == ORDER_HOUR_ERROR || code == error404) {

            if (code == error404) {
                message.text = getString(R.string.stock_insufficient)
            } else {
                message.text = getString(R.string.hour_error)
            }
            title.visibility = View.GONE
            continuePaypal.visibility = View.GONE
            supportBtn.visibility = View.GONE
            otherPayment.visibility = View.GONE
            payPaypal.visibility = View.GONE
            helpCenter.visibility = View.GONE
        } else if (code == error400) {
            message.text = getString(R.string.payment_declined_400)
        } else if (code == error500) {
            message.text = getString(R.string.payment_declined_500)
        }

        supportBtn.setOnClickListener {
            goHelpCenter(GROUP_PAYPAL)
            customDialog.dismiss()
        }

        closeBtn.setOnClickListener {
            customDialog.dismiss()
        }

        // Both payment routes open the payment screen. The PayPal one first sets the companion
        // paypalBtnPresed flag on PayPalMainActivity.
        otherPayment.setOnClickListener {
            goPaypalMain()
            customDialog.dismiss()
        }

        payPaypal.setOnClickListener {
            PayPalMainActivity.paypalBtnPresed = true
            goPaypalMain()
            customDialog.dismiss()
        }

        // Switching to pay on delivery sets the shared pad flag and retries the order. makeOrder
        // then posts the order without card association.
        continuePaypal.setOnClickListener {
            pad = true
            makeOrder()
            customDialog.dismiss()
        }

        customDialog.show()
    }

    /**
     * Rebuilds the adapter on each cart load and reads its totals before attaching it. Both count
     * labels show the number of items in the adapter.
     */
    private fun setDataProductsCart(productsCartList: ArrayList<ProductsCartModel>){
        findViewById<RecyclerView>(R.id.products_resume_buy_rv).setInitRecycler(this, 0)
        val adapter = ProductsResumeBuyAdapter(this, productsCartList)
        totalProducts = adapter.getTotalProducts()
        totalPriceRegular = adapter.getPriceRegular()
        findViewById<RecyclerView>(R.id.products_resume_buy_rv).adapter = adapter
        findViewById<TextView>(R.id.tvProductos).text =
            Methods.getTotalProductsFormat(getString(R.string.products), adapter.items.size.toString())
        findViewById<TextView>(R.id.total_products_tv).text =
            Methods.getTotalProductsFormat(getString(R.string.products), adapter.items.size.toString())

        // Tapping a product opens its detail screen. A cart entry that cannot be converted to a
        // ProductModel does nothing.
        adapter.setOnClickDetailProduct { model: ProductsCartModel, pos: Int ->
            val productModel = Methods.convertProductsCartModelToProductModel(model)
            if (productModel != null) {
                goDetailActivity(productModel)
            }
        }
    }

    /**
     * The product travels as JSON, tagged as coming from FRAGMENT_HOME.
     */
    private fun goDetailActivity(productModel: ProductModel) {
        val intent = Intent(this, DetailsProductActivity::class.java)
        val data = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, data)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun calculeteTotals(productsCartObject: ProductsCartObject) {
        // amount held on the payment method: total plus 10%
        val retenido = (productsCartObject.totalWithShipping * 0.10) + productsCartObject.totalWithShipping

        // Shows the total with shipping and the held amount computed above. Example: a total of
        // 100.00 is shown with a held amount of 110.00.
        findViewById<TextView>(R.id.total_resume_tv).text =
            Methods.getCurrencyFormat(productsCartObject.totalWithShipping)
        findViewById<TextView>(R.id.montoRetenidoBuy).text =
            Methods.getCurrencyFormat(retenido.toFloat())
        findViewById<TextView>(R.id.txtMessageRetencionUpon).movementMethod = LinkMovementMethod.getInstance()

        // Both branches apply the same pad-based rules: savings hidden with pay on delivery, and
        // exactly one of the two retention messages shown.
        if (pad) {

            val anim = findViewById<LinearLayout>(R.id.ahorro_container_ll)
            anim.isVisible(!pad)

            findViewById<TextView>(R.id.txtMessageRetencion).visibility =
                if (!pad) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.txtMessageRetencionUpon).visibility =
                if (pad) View.VISIBLE else View.GONE
        } else {

            val anim = findViewById<LinearLayout>(R.id.ahorro_container_ll)
            anim.isVisible(!pad)

            findViewById<TextView>(R.id.txtMessageRetencion).visibility =
                if (!pad) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.txtMessageRetencionUpon).visibility =
                if (pad) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.subtotal_tv).text = Methods.getCurrencyFormat(productsCartObject.total)
        findViewById<TextView>(R.id.shipping_tv).text = Methods.getCurrencyFormat(productsCartObject.shipping)
        // Shown as "- " followed by the formatted amount. The order button's click handler strips
        // those characters again to test for a non-zero discount.
        findViewById<TextView>(R.id.points_club_alsuper_tv).text =
            "- " + Methods.getCurrencyFormat(productsCartObject.alsuperDiscount)
        discountClub = productsCartObject.alsuperDiscount.toString()
        findViewById<TextView>(R.id.points_change_tv).text = Methods.getFormatString(
            this, R.string.points_change, productsCartObject.alsuperPoints.toString()
        )

        val container = findViewById<LinearLayout>(R.id.points_club_alsper_container_ll)
        // The points row appears only when the cart reports a positive number of points used.
        container.isVisible(productsCartObject.alsuperPoints > 0)
        findViewById<TextView>(R.id.ahorroresumen).text = Methods.getCurrencyFormat(
            productsCartObject.savings
        )

        // For pickup the tip row is hidden and amountTips zeroed. The isPropina check below can
        // still show it again if the cart carries a non-zero tip.
        if (isPickUp) {
            val anim = findViewById<LinearLayout>(R.id.container_propina_ll)
            anim.isVisible(false)
            amountTips = 0f
        }

        // A null tips value gives a null tipsFormat, which is not "$0.00", so the row then depends
        // on isPropina alone.
        val tipsFormat = productsCartObject.tips?.let { Methods.getCurrencyFormat(it.toFloat()) }
        if (isPropina && tipsFormat != "$0.00") {
            val anim = findViewById<LinearLayout>(R.id.container_propina_ll)
            anim.isVisible(true)
            findViewById<TextView>(R.id.propitaTitulo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.propina_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.propina_tv).text =
                productsCartObject.tips?.let { Methods.getCurrencyFormat(it.toFloat()) }
        } else {
            val anim = findViewById<LinearLayout>(R.id.container_propina_ll)
            anim.isVisible(false)
            findViewById<TextView>(R.id.propina_tv).visibility = View.GONE
            findViewById<TextView>(R.id.propitaTitulo).visibility = View.GONE
        }

        // The button label is built from the total text set above. Enabling the button at the end
        // is what first makes ordering possible after onCreate disabled it.
        findViewById<MaterialButton>(R.id.make_order_btn).text =
            Methods.getFormatMakeOrdenButton(this, findViewById<TextView>(R.id.total_resume_tv).text.toString())

        Log.d("before_to", beforePromotions.toString())
        // The last-days alert needs the server flag, no alert shown yet this resume, and an
        // arrival from CHECKOUT. Clearing beforePromotions makes it appear at most once per
        // activity instance.
        if (productsCartObject.alertAlsPoint == true && !isExpirePointsDialog && beforePromotions) {
            beforePromotions = false
            val title = getString(R.string.last_days_point_title)
            val message = getString(R.string.last_days_point_message)
            showPointsExpireDialog(title, message)
        }

        val button = findViewById<MaterialButton>(R.id.make_order_btn)
        button.onButtonEnabled()
        dismisLoader()
    }

    /**
     * DATA_NULL and CREATE_SCHEDULED_DATE messages are not shown. Every message dismisses the
     * loader.
     */
    override fun productCartMessageResponse(message: String) {
        if (message != DATA_NULL && message != CREATE_SCHEDULED_DATE) {
            showMessageSnackBar(window.decorView.rootView, message)
        }
        dismisLoader()
    }

    /**
     * Each delete reply, whatever its result, counts once. When the count reaches the number of
     * items sent for deletion, onResume reloads the screen and the counter resets. If the counts
     * never match, the loader stays.
     */
    override fun productCartMessageResponse(isDelete: Boolean) {
        countDelete++
        if (countDelete == totalItemsDeleteStock) {
            onResume()
            dismisLoader()
            countDelete = 0
        }
    }

    /**
     * Cart reply that rebuilds the screen: products first, then tip and coupon state taken from
     * the cart, then prepareView and totals. This order matters, because prepareView reads the
     * typeReward set here.
     */
    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {
        productsCartObject.items?.let { setDataProductsCart(it) }

        val hasAppliedTips = productsCartObject.tips

        // An empty or null tips value leaves amountTips and typeReward as the buttons last set
        // them. Otherwise the string is read as a number, for example "20" gives 20f and TWO, and
        // "17.5" gives OTHER.
        if (!hasAppliedTips.isNullOrEmpty()) {
            if (!hasAppliedTips.isNullOrEmpty()) {
                amountTips = hasAppliedTips.toFloat()
            }
            isPropina = true
            isAmountTipsPersistance = true

            typeReward = when (amountTips) {
                0f -> {
                    RewardType.ZERO
                }

                15f -> {
                    RewardType.ONE
                }

                20f -> {
                    RewardType.TWO
                }

                30f -> {
                    RewardType.THREE
                }

                else -> {
                    RewardType.OTHER
                }
            }

        }

        // The row's label and icon switch between cancel and apply according to the cart's coupon.
        couponCode = productsCartObject.couponApplied
        if (!couponCode.isNullOrEmpty()) {
            val statusCoupon = getString(R.string.cancel_coupon)
            couponStatus(statusCoupon, R.drawable.ic_cancel_coupon)
        } else {
            val statusCoupon = getString(R.string.apply_coupon)
            couponStatus(statusCoupon, R.drawable.ic_cupon_alsuper)
        }

        prepareView()

        calculeteTotals(productsCartObject)

        dismisLoader()
    }

    /**
     * Needs both the scheduled-date and trip success codes. It then associates the stored payment
     * method, or opens the payment screen when none is stored.
     */
    override fun responseCheckoutMessage(responseCheckout: String, responseTrips: String) {

        if (responseCheckout == CREATE_SCHEDULED_DATE && responseTrips == SUCCESS_ADD_TRIP) {
            val costalPayment =  preferenceHelper?.paymentMethods
            if (!costalPayment.isNullOrEmpty()) {
                associateTypePaymentMethod()
            } else {
                goPaypalMain()
            }

        } else {
            showMessageSnackBar(
                window.decorView.rootView,
                "No se puede realizar la solicitud en este momento"
            )
        }
    }

    /**
     * Each known result gets its own snackbar, and success also switches the row state. Unknown
     * messages are shown as they are. The cart reload afterwards updates couponCode.
     */
    override fun responseCouponCode(responseCouponCode: String) {
        if (responseCouponCode == SUCCESS_APPLY_COUPON) {
            showMessageSnackBar(
                window.decorView.rootView,
                getString(R.string.coupon_apply_success)
            )
            val statusCoupon = getString(R.string.cancel_coupon)
            couponStatus(statusCoupon, R.drawable.ic_cancel_coupon)
        } else if (responseCouponCode == SUCCESS_UNAPPLY_COUPON) {
            showMessageSnackBar(
                window.decorView.rootView,
                getString(R.string.coupon_unapply_success)
            )
            val statusCoupon = getString(R.string.apply_coupon)
            couponStatus(statusCoupon, R.drawable.ic_cupon_alsuper)
        } else if (responseCouponCode == INVALID_COUPON_CODE) {
            showMessageSnackBar(
                window.decorView.rootView,
                getString(R.string.coupon_invalid)
            )
        } else if (responseCouponCode == EXPIRED_COUPON_CODE) {
            showMessageSnackBar(
                window.decorView.rootView,
                getString(R.string.coupon_expired)
            )
        } else {
            showMessageSnackBar(
                window.decorView.rootView,
                responseCouponCode
            )
        }

        dismisLoader()
        requestResumeBuy()
    }

    /**
     * The reply content is ignored. Reloading the cart picks up the new tip and totals.
     */
    override fun responseTips(responseTips: String) {
       requestResumeBuy()
    }

    /**
     * Any reply, whatever its text, marks the date as scheduled.
     */
    override fun responseSheduleDate(responseSheduleDate: String) {
        dismisLoader()
        isCreateSheduled = true
    }

    private fun couponStatus(status: String, resource: Int) {
        findViewById<TextView>(R.id.coupon_status_tv).text = status
        findViewById<ImageView>(R.id.status_coupon_iv).changeImage(getDrawable(resource))
    }

    /**
     * The CHECKOUT extra marks the payment screen as opened from checkout.
     */
    private fun goPaypalMain() {
        val openPaypalMainIntent = Intent(this, PayPalMainActivity::class.java)
        openPaypalMainIntent.putExtra(COMES_FROM, MORE_OPTIONS_FRAGMENT)
        openPaypalMainIntent.putExtra(CHECKOUT, true)
        startActivity(openPaypalMainIntent)
    }

    /**
     * Delete confirmations are ignored. A successful card or account association posts the order.
     * Any other message is shown in a snackbar.
     */
    override fun paypalResponse(message: String) {
        if (message == SUCCESS_DELETE_CARD || message == SUCCESS_DELETE_ACCOUNT) {

        } else if (message == PAYPAL_CARD_ASSOCIATE_SUCCESS) {
            requestOrderPaypal()
        } else if (message == PAYPAL_ACCOUNT_ASSOCIATE_SUCCESS) {
            requestOrderPaypal()
        } else {
            showMessageSnackBar(window.decorView.rootView, message)
        }
    }

    /**
     * Stores the user's payment method as JSON in preferences. A PayPal account takes priority
     * over cards, and only the first card is kept.
     */
    override fun paymentMethods(paymentsResponse: Cards) {

        paymentsResponse.account?.let {
            val payerId = paymentsResponse.account?.payer?.payerInfo?.payer_id
            val email = paymentsResponse.account?.payer?.payerInfo?.email
            val firstName = paymentsResponse.account?.payer?.payerInfo?.firstName
            val lastName = paymentsResponse.account?.payer?.payerInfo?.lastName

            val dataAccount = Gson().toJson(
                getDataAccount(
                    email ?: EMPTY, payerId ?: EMPTY, lastName ?: EMPTY, firstName ?: EMPTY
                )
            )
            preferenceHelper?.putPaymentMethod(dataAccount)

        } ?: run {

            // An empty card list stores nothing. A null list clears the stored method unless the
            // order type is "PICKUP".
            paymentsResponse.cards?.let { it1 ->
                if (it1.size > 0) {
                    val dataAccount = Gson().toJson(
                        getDataCard(
                            it1[0]?.id ?: EMPTY,
                            it1[0]?.brand ?: EMPTY,
                            it1[0]?.lastDigits ?: EMPTY
                        )
                    )
                    preferenceHelper?.putPaymentMethod(dataAccount)
                }
            } ?: if (getTypeorder() == "PICKUP") {
            } else {
                preferenceHelper?.putPaymentMethod(EMPTY)
            }

        }
        dismisLoader()
    }

    /**
     * The stored JSON is parsed both as CardAssociate and as PayerObj, and the fields it contains
     * decide which association is sent. The association reply then posts the order through
     * paypalResponse. If either parse gives null, pay on delivery posts the order directly and any
     * other case clears the stored method.
     */
    private fun associateTypePaymentMethod() {
        val data =  preferenceHelper?.paymentMethods
        val dataCard = Gson().fromJson(data, CardAssociate::class.java)

        val dataAccount = Gson().fromJson(data, PayerObj::class.java)
        dataAccount?.let { _ ->
            dataCard?.let {
                // Without pay on delivery, a non-empty payer id associates the PayPal account. A
                // card id with no payer id associates the card. An empty payer id clears the
                // stored method.
                if (!pad) {
                    dataAccount.payer.payerInfo.payer_id?.let { payerId ->
                        if (payerId.isNotEmpty()) {
                            val paypalAccount = getDataAccount(
                                dataAccount.payer.payerInfo.email ?: EMPTY,
                                dataAccount.payer.payerInfo.payer_id ?: EMPTY,
                                dataAccount.payer.payerInfo.lastName ?: EMPTY,
                                dataAccount.payer.payerInfo.firstName ?: EMPTY
                            )
                            requestAssociateAccountPaypal(paypalAccount)
                        } else {

                            if (dataCard.card.id != null && dataAccount.payer.payerInfo.payer_id == null) {
                                val paypalCard = getDataCard(
                                    dataCard.card.id ?: EMPTY,
                                    dataCard.card.brand ?: EMPTY,
                                    dataCard.card.lastDigits ?: EMPTY
                                )
                                requestAssociateCardPaypal(paypalCard)
                            } else {
                                preferenceHelper?.putPaymentMethod(EMPTY)
                            }
                        }
                    } ?: run {

                        if (dataCard.card.id != null && dataAccount.payer.payerInfo.payer_id == null) {
                            val paypalCard = getDataCard(
                                dataCard.card.id ?: EMPTY,
                                dataCard.card.brand ?: EMPTY,
                                dataCard.card.lastDigits ?: EMPTY
                            )
                            requestAssociateCardPaypal(paypalCard)
                        } else {
                            preferenceHelper?.putPaymentMethod(EMPTY)
                        }
                    }
                } else {
                    // With pay on delivery the stored method is ignored and the order is posted at
                    // once.
                    requestOrderPaypal()
                }
            }
        } ?: run {
            if (pad) {
                requestOrderPaypal()
            } else {
                preferenceHelper?.putPaymentMethod(EMPTY)
            }
        }
    }

    /**
     * Mirrors the decisions of associateTypePaymentMethod to pick the icon and label for the
     * payment row. Any stored value it cannot show is cleared and replaced by the add-payment
     * prompt.
     */
    private fun setPaymentMethod() {
        var brand = EMPTY
        var lastDigits = EMPTY
        val data = preferenceHelper?.paymentMethods
        val dataCard = Gson().fromJson(data, CardAssociate::class.java)

        val dataAccount = Gson().fromJson(data, PayerObj::class.java)
        dataAccount?.let {
            dataCard?.let {
                if (!pad) {
                    dataAccount.payer.payerInfo.payer_id?.let { payerId ->
                        if (payerId.isNotEmpty()) {
                            brand = getString(R.string.paypal)
                            lastDigits = dataAccount.payer.payerInfo.email.toString()
                        } else {
                            if (dataCard.card.id != null && dataAccount.payer.payerInfo.payer_id == null) {
                                brand = dataCard.card.brand.toString()
                                lastDigits = dataCard.card.lastDigits.toString()
                            } else {
                                preferenceHelper?.putPaymentMethod(EMPTY)
                            }
                        }

                    } ?: run {
                        if (dataCard.card.id != null && dataAccount.payer.payerInfo.payer_id == null) {
                            brand = dataCard.card.brand.toString()
                            lastDigits = dataCard.card.lastDigits.toString()
                        } else {
                            preferenceHelper?.putPaymentMethod(EMPTY)
                        }
                    }

                    // Brands are compared upper-cased with the TypeCard names. Cards show a masked
                    // last-digits text, and PayPal shows the account email as it is.
                    if (brand.uppercase() == TypeCard.VISA.toString()) {
                        findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(R.drawable.ic_visa)
                        findViewById<TextView>(R.id.number_card_tv).text =
                            Methods.getCurrencyFormatMaskCardNumber(lastDigits)
                    } else if (brand.uppercase() == TypeCard.MASTERCARD.toString()) {
                        findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(R.drawable.ic_mastercard)
                        findViewById<TextView>(R.id.number_card_tv).text =
                            Methods.getCurrencyFormatMaskCardNumber(lastDigits)
                    } else if (brand.uppercase() == TypeCard.AMEX.toString()) {
                        findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(R.drawable.ic_amex)
                        findViewById<TextView>(R.id.number_card_tv).text =
                            Methods.getCurrencyFormatMaskCardNumber(lastDigits)
                    } else if (brand.uppercase() == getString(R.string.paypal).uppercase()) {
                        findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(R.drawable.ic_paypal)
                        findViewById<TextView>(R.id.number_card_tv).text = lastDigits
                    } else {
                        preferenceHelper?.putPaymentMethod(EMPTY)
                        findViewById<TextView>(R.id.number_card_tv).text =
                            getString(R.string.title_activity_payment_add)
                        findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(
                            R.drawable.ic_metodo_pago
                        )
                    }
                } else {
                    // Pay on delivery shows its own icon and text and hides savings, the same way
                    // calculeteTotals does.
                    findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(
                        R.drawable.pago_contra_entrega
                    )

                    findViewById<TextView>(R.id.number_card_tv).text = getString(R.string.pad_copy)

                    val anim = findViewById<LinearLayout>(R.id.ahorro_container_ll)
                    anim.isVisible(!pad)

                    findViewById<TextView>(R.id.txtMessageRetencion).visibility =
                        if (!pad) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.txtMessageRetencionUpon).visibility =
                        if (pad) View.VISIBLE else View.GONE
                }
            }
        } ?: run {

            if (pad) {
                findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(R.drawable.pago_contra_entrega)

                findViewById<TextView>(R.id.number_card_tv).text = getString(R.string.pad_copy)

                val anim = findViewById<LinearLayout>(R.id.ahorro_container_ll)
                anim.isVisible(!pad)

                findViewById<TextView>(R.id.txtMessageRetencion).visibility =
                    if (!pad) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.txtMessageRetencionUpon).visibility =
                    if (!pad) View.GONE else View.VISIBLE

            } else {
                preferenceHelper?.putPaymentMethod(EMPTY)
                findViewById<TextView>(R.id.number_card_tv).text =
                    getString(R.string.title_activity_payment_add)
                findViewById<ImageView>(R.id.icon_paymen_iv)?.setBackgroundResource(R.drawable.ic_metodo_pago)
            }
        }
    }

    /**
     * Builds the body for card association. The same shape is what paymentMethods stores in
     * preferences.
     */
    private fun getDataCard(idCard: String, brand: String, lastDigits: String): CardAssociate {
        val cardAssociate = CardAssociate()
        cardAssociate.card.id = idCard
        cardAssociate.card.brand = brand
        cardAssociate.card.lastDigits = lastDigits

        return cardAssociate
    }

    /**
     * Builds the PayPal account body, which paymentMethods also stores as JSON.
     */
    private fun getDataAccount(email: String, payer_id: String, lastName: String, firstName: String): PayerObj {
        val payerObj = PayerObj()
        payerObj.payer.payerInfo.email = email
        payerObj.payer.payerInfo.payer_id = payer_id
        payerObj.payer.payerInfo.lastName = lastName
        payerObj.payer.payerInfo.firstName = firstName

        return payerObj
    }

    /**
     * Shows the loader for card association only. The account variant below does not.
     */
    private fun requestAssociateCardPaypal(dataCard: CardAssociate) {
        showLoader()
        presenterPaypal.paypalCardAssociate(dataCard, tokenAlsuper)
    }

    private fun requestAssociateAccountPaypal(dataCard: PayerObj) {
        presenterPaypal.paypalAccountAssociate(dataCard, tokenAlsuper)
    }

    /**
     * A note-saved reply clears the stored delivery note. Every other reply is treated as an order
     * error code and opens the failure dialog.
     */
    override fun orderMessageResponse(message: String) {
        dismisLoader()
        if (message == SUCCES_CREATE_NOTE) {
            preferenceHelper?.putDeliveryNote(EMPTY)
        } else {
            showDialogOrderFail(message)
        }
    }

    /**
     * The order type is read again from preferences here rather than from the field. Shipping
     * opens shipping tracking, and anything else opens pickup tracking.
     */
    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
        val orderType = preferenceHelper?.orderType ?: EMPTY
        RegisterEvent().registerEvent(EVENT_PURCHASE, orderType)

        // The note is saved against the new order id in a separate request. Its reply arrives in
        // orderMessageResponse while the tracking screen is starting.
        if (!getDeliveryNote().isNullOrEmpty()) {
            presenterOrder.setOrderNote(
                responseOrderModel.orderId.toString(),
                tokenAlsuper,
                getDataNote()
            )
        }

        if (orderType.equals(TypeLocation.SHIPPING.toString(), ignoreCase = true)) {
            val trackingShipping = Intent(this, ShippingTrackingActivity::class.java)
            trackingShipping.putExtra(ORDER_TRACKING_ACTIVITY, responseOrderModel.orderId)
            trackingShipping.putExtra(CHECKOUT, true)
            // NEW_TASK with CLEAR_TASK removes this screen and the rest of the checkout stack, so
            // back does not return to the summary.
            trackingShipping.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(trackingShipping)
        } else {
            val trackingPickup = Intent(this, PickupTrackingActivity::class.java)
            trackingPickup.putExtra(ORDER_TRACKING_ACTIVITY, responseOrderModel.orderId)
            trackingPickup.putExtra(CHECKOUT, true)
            trackingPickup.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(trackingPickup)
        }
    }

    /**
     * Called with items the selected branch cannot supply. The user can remove them from the cart
     * or close the dialog.
     */
    override fun stock(stockItems: ArrayList<ProductsCartModel>) {
        showDialogItemDifferentBranch(stockItems)
        dismisLoader()
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogItemDifferentBranch(products: ArrayList<ProductsCartModel>?) {
        val customDialog = MaterialDialog(this).customView(R.layout.dialog_split_cart)
            .cornerRadius(15F)
        customDialog.cancelable(false)

        // The variable names are crossed with the view ids: continueBranch is the cancel button
        // and only closes the dialog, while cancelBranch is the continue button and deletes the
        // items.
        val continueBranch = customDialog.findViewById<MaterialButton>(R.id.cancel_different_branch_btn)
        val cancelBranch = customDialog.findViewById<MaterialButton>(R.id.continue_different_branch_btn)
        val items = customDialog.findViewById<RecyclerView>(R.id.items_different_branch_rv)
        val closeDialog = customDialog.findViewById<ImageButton>(R.id.close_ib)

        val title = customDialog.findViewById<TextView>(R.id.title_tv)
        val message = customDialog.findViewById<TextView>(R.id.message_tv)

        title.text = getString(R.string.ops_split)
        message.text = getString(R.string.messages_stock_split).setTextHTML()

        items.setInitRecycler(this, 1)
        items.adapter = products?.let { SplitCartAdapter(this, it) }

        // Remembers how many delete replies to wait for before productCartMessageResponse reloads
        // the screen.
        totalItemsDeleteStock = products?.size ?: 0

        continueBranch.setOnClickListener {
            customDialog.dismiss()
        }

        // One delete request is sent per listed item, each showing the loader.
        cancelBranch.setOnClickListener {
            products?.let { it ->
                for (item in it) {
                    item?.let {
                        showLoader()
                        presenterCart.deleteProductCart(tokenAlsuper, it.itemId.toString())
                    }
                }
            }
            customDialog.dismiss()
        }

        closeDialog.setOnClickListener {
            customDialog.dismiss()
        }

        customDialog.show()
    }

    /**
     * Wraps the stored delivery note for setOrderNote.
     */
    private fun getDataNote(): DeliveryNoteModel {
        val model = DeliveryNoteModel()
        model.notes = getDeliveryNote()
        return model
    }

    override fun preferenceResponse(data: PreferenceResponse?) {
        var preference: PreferenceModel? = PreferenceModel()
        data?.data?.forEach {
            preference?.deliveryWithoutBags = it.deliveryWithoutBags
            preference?.receiveMessagesCalls = it.receiveMessagesCalls
            preference?.changeProducts = it.changeProducts
            preference?.disabilityPhysicalMental = it.disabilityPhysicalMental
            preference?.extraInfo = it.extraInfo
        }
        dismisLoader()
    }

    /**
     * Any message, DATA_NULL included, ends by dismissing the loader.
     */
    override fun preferenceResponse(message: String) {
        if (message == DATA_NULL) {
            val preference: PreferenceModel? = PreferenceModel()
        }

        dismisLoader()
    }

    /**
     * Collects device data through MagnesSDK and returns its client metadata id, which
     * requestOrderPaypal requires before posting an order.
     */
    private fun getMagnes(): String? {
        return MagnesSDK.getInstance().collectAndSubmit(this).paypalClientMetaDataId
    }

    /**
     * Stores the no-working-times text as the slot head with a blank hour and date, not express
     * and zero minutes. persistanceDate then shows that through setHourAvailable and schedules it.
     */
    override fun storesResponse(message: String) {
        if (message == DATA_NULL) {
            persistanceDate(
                getString(R.string.empty_times_working_checkout),
                "", "", "", false, 0
            )
        }
        persistanceDate(
            getString(R.string.empty_times_working_checkout),
            "", "", "", false, 0
        )
    }

    /**
     * Chooses the first slot with availability for shipping or pickup, turns its date keyword into
     * a label and full description, and stores the result.
     */
    override fun responseAllStores(storeById: ArrayList<HourService>) {
        var hour: String? = EMPTY
        var dateSet: String? = EMPTY
        var dateFull: String? = EMPTY
        var date: String? = EMPTY
        var isExpress = false
        var minutes = 0
        val orderType = preferenceHelper?.orderType
        val isShipping = orderType.equals(TypeLocation.SHIPPING.toString(), ignoreCase = true)
        val isPickup = orderType.equals(TypeLocation.PICKUP.toString(), ignoreCase = true)

        // Order types other than shipping and pickup, or no available slot, leave hour and date at
        // their initial values.
        if (isShipping || isPickup) {
            // first slot that still has availability
            val nonEmptyIndex = storeById?.indexOfFirst { it?.status != "slots not available" } ?: -1
            if (nonEmptyIndex >= 0) {
                val slot = storeById?.get(nonEmptyIndex)
                // The raw hour is parsed differently for shipping and pickup, using the matching
                // Methods helper.
                hour = if (isShipping) {
                    Methods.parseHourShippingAvailability(slot?.hour)
                } else {
                    Methods.parseHourPickupAvailability(slot?.hour)
                }
                date = slot?.date.toString()
                isExpress = (slot?.express == true)
                minutes = slot?.minutes ?: 0
            }
        }

        when {
            // A date that is none of the three keywords leaves the label and description at their
            // initial values.
            date.equals(TODAY, ignoreCase = true) -> {
                dateSet = getString(R.string.today)
                dateFull = DateExtension().todayDescription()
            }

            date.equals(TOMORROW, ignoreCase = true) -> {
                dateSet = getString(R.string.tomorrow)
                dateFull = DateExtension().tomorrowDescription()
            }

            date.equals(AFTER_TOMORROW, ignoreCase = true) -> {
                dateSet = getString(R.string.next_tomorrow)
                dateFull = DateExtension().afterTomorrowDescription()
            }
        }

        persistanceDate(dateSet, dateFull, hour, date, isExpress, minutes)
    }

    override fun pickupAvailabilityRsponse(hourServiceList: ArrayList<HourService>) {

    }
    /**
     * Writes every slot field into preferences, the same fields getDateScheduled and
     * setHourAvailable read, and then shows and schedules the slot.
     */
    private fun persistanceDate(
        dateSet: String?, dateFull: String?, hourParse: String?, date: String?, isExpress: Boolean, minutes: Int
    ) {
        // The head joins the day label and the full description with one space. setHourAvailable
        // later replaces any "/" in it.
        preferenceHelper?.putPickupTabHead(dateSet + " " + dateFull)
        preferenceHelper?.putPickupTabItem(hourParse ?: EMPTY)
        preferenceHelper?.putSelectDayTab(date ?: EMPTY)
        preferenceHelper?.putIsExpress(isExpress)
        preferenceHelper?.putMinutes(minutes)

        setHourAvailable()
    }

    override fun membershipResponse(profileModel: ArrayList<ProfileModel>) {

    }

    override fun zonesRewardsResponse(zoneRewards: ArrayList<ZonesRewards>) {

    }

    override fun rewardsResponse(rewards: ArrayList<RewardsModel>) {

    }

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {

    }

    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {

    }

    override fun orderNewResponse(orderList: OrderHistorial) {

    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {

    }

    override fun oderCall() {

    }

    override fun paypalBillingAgreetment(billingAgreetmentResponse: BillingAgreetmentResponse) {

    }

    override fun storesResponse(message: ArrayList<StoreModel>) {

    }

    /**
     * When several entries arrive, the last one wins. An empty list or a null balance keeps the
     * stored saldo, and an empty list leaves telefono EMPTY. The updated card is saved before the
     * sheet is filled, because prepareViewClubAlsuper
     * reads it back through getCardClubAlsuper.
     */
    override fun clubAlsuperResponse(saldoList: ArrayList<SaldoModel>) {
        val clubAlsuper = getCardClubAlsuper()
        var telefono = EMPTY
        var saldo = clubAlsuper?.saldo ?: EMPTY
        saldoList.forEach {
            telefono = it?.telefono.toString()
            saldo = it?.saldo ?: saldo
        }
        findViewById<TextView>(R.id.total_points_tv).text =
            Methods.getFormatPointsClubAlsuper(this, saldo)

        clubAlsuper?.saldo = saldo
        clubAlsuper?.telefono = telefono
        val jsonClubAlsuper = Gson().toJson(clubAlsuper)
        setCardClucbAlsuper(jsonClubAlsuper)

        // Only a balance fetched for the opened points sheet fills that sheet. Refreshes from
        // prepareView only update the label.
        if (isButtomAlsuoer) {
            prepareViewClubAlsuper()
        }

        dismisLoader()
    }

    /**
     * The applied discount changes the totals, so the cart is reloaded to show them.
     */
    override fun clubAlsuperResponse(discountObj: DiscountObj) {
       requestResumeBuy()
        dismisLoader()
    }

    /**
     * An error reply still shows the points container in the sheet, if the sheet's view exists.
     */
    override fun clubAlsuperResponse(message: String) {
        viewPointsClubAlsuper?.findViewById<LinearLayout>(R.id.container_points_r)?.let {
            it.isVisible(true)
        }
        dismisLoader()
    }

    override fun storesPolygonResponse(storeTypePolygon: StoreTypePolygon?) {

    }

}

/**
 * Keeps the custom tip dialog's enter button enabled only while the field has text, and clears any
 * error shown on the field.
 */
private class PropinaWatcher(
    private val layout: TextInputLayout,
    private val button: MaterialButton
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        layout.error = null
        button.isEnabled = !s.isNullOrEmpty()
    }
}

/**
 * Same rule as PropinaWatcher for the coupon dialog: the apply button is enabled only while a code
 * is typed.
 */
private class CouponWatcher(
    private val layout: TextInputLayout,
    private val button: MaterialButton
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        layout.error = null
        button.isEnabled = !s.isNullOrEmpty()
    }
}

/**
 * The points options in dialog_bottom_sheet_points_alsuper are MaterialButtons, so they get the
 * same outline as MaterialCardView.strokeApply through the button's own stroke.
 */
private fun MaterialButton.strokeApply(color: Int, border: Float, strokeWisth: Int) {
    // The color argument is a resource id, resolved against the button's context into a
    // single-color ColorStateList.
    strokeColor = android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, color))
    strokeWidth = strokeWisth
}
