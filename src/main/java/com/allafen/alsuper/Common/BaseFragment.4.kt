package com.allafen.alsuper.Common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Common.Extension.CustomToast
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.facebook.login.LoginManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref

open class BaseFragment: Fragment(), AlSuperConstants,
    RateInterface, ShoppingListInterface, ShoppingCartInterface {

    private var dialogLoading: LoadingDialog? = null
    fun logOutSocial(){
        FirebaseAuth.getInstance().signOut()
        LoginManager.getInstance().logOut()
        Firebase.auth.signOut()
    }



    /**
     * The note id and note text are cleared together so that neither is left without the other.
     */
    fun setEmptyNoteProductPersistence(){
        AlsuperApplication.preferenceHelper?.putIdProductNote(EMPTY)
        AlsuperApplication.preferenceHelper?.putNoteProduct(EMPTY)
    }
    fun setNoteProductPersistence(idProduct:String,comment: String){
        AlsuperApplication.preferenceHelper?.putNoteProduct(comment)
        AlsuperApplication.preferenceHelper?.putIdProductNote(idProduct)
    }
    fun hideToolbar() {
        (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }
    fun showToolbar() {
        (activity as AppCompatActivity?)?.supportActionBar?.show()
    }

    fun enableBackPressedToolbar(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener { _ ->
            activity?.onBackPressed()
        }
    }
    /**
     * When no store is selected, the id becomes the string "null", not an empty string.
     */
    fun getDataItemProduct(itemId: Int, comment: String,especialOptions: String): ItemsCommentsQuantity {
        return ItemsCommentsQuantity(
            itemId.toInt(),
            comment ,
            especialOptions,
             0f,
            getSelectedStore()?.id.toString(),
            "" ,
            ""
        )
    }
    fun showMessage(
        message: String){
        try {
            // Nothing shows while the fragment is detached, and any error is ignored.
            activity?.findViewById<View>(android.R.id.content)?.let{ content ->
                val snackbar = Snackbar.make(content,message,Snackbar.LENGTH_LONG)
                snackbar.setAction(getString(R.string.snack_got_it)) {
                    snackbar.dismiss()
                }
                snackbar.setBackgroundTint(ContextCompat.getColor(content.context,
                    R.color.color_solid_identidad_as_azul))
                snackbar.show()
            }
        }catch (e: Exception){
        }

    }
    fun showMessageSnackBar(view: View, message: String) {
        // Only the subtree of the given view is searched, so nothing shows unless that view
        // contains android.R.id.content.
        val viewParent: View? = view.findViewById(android.R.id.content)
        if (viewParent != null) {
            val snackbar = Snackbar.make(viewParent, message, Snackbar.LENGTH_LONG)
            snackbar.setAction(getString(R.string.snack_got_it)) { snackbar.dismiss() }
            snackbar.setBackgroundTint(ContextCompat.getColor(viewParent.context, R.color.color_solid_identidad_as_azul))
            snackbar.setTextColor(Color.WHITE)
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.view.elevation
            snackbar.show()
        }
    }
    fun showCustomToast(context: Context, view: View, message: String) {
        // The context must be an Activity, or this cast throws.
        CustomToast.infoToast(context as Activity,
            message, CustomToast.GRAVITY_BOTTOM)
    }
    fun showLoader() {
        // Each call replaces the reference, so dismisLoader reaches only the dialog from the
        // latest call.
        dialogLoading = LoadingDialog()

        activity?.supportFragmentManager?.let{
            dialogLoading?.show(it, "LoadingDialog")
        }

    }
    fun dismisLoader() {
        try {
            dialogLoading?.let {
                // Allowing state loss lets this run after the activity has saved its state, where
                // a plain dismiss would throw.
                it.dismissAllowingStateLoss()
            }
        }catch (e:Exception){

        }

    }
    /**
     * A stored string that fails to parse gives a UserData with blank fields and false flags.
     * Nothing stored gives null, because Gson returns null for null input.
     */
    fun getUserData():UserData? {
        return try {
            Gson().fromJson(AlsuperApplication.preferenceHelper?.getUserData(), UserData::class.java)
        }catch (e:Exception){
            UserData("","",false ,"","","","","","",
                "","","","",false,"")
        }


    }
    /**
     * True only when a non-empty token is stored.
     */
    fun hasSession():Boolean {
        val token = AlsuperApplication.preferenceHelper?.getTokenFirebase()
        if(!token.isNullOrEmpty())
            return true
        return false
    }

    /**
     * Returns an empty value when no token is stored. A stored empty token is returned as it is.
     */
    fun getTokenAlsuper():String {

        val token = AlsuperApplication.preferenceHelper?.getTokenFirebase()
        return if (token != null)
            token
        else
            EMPTY
    }
    fun setNewToken(token:String) {
        AlsuperApplication.preferenceHelper?.putTokenFirebase(token)
    }
    fun setSelectedStore(storeId: String) {
        AlsuperApplication.preferenceHelper?.putSelectedStoreJSON(storeId)
    }
    /**
     * This returns null when nothing is stored. A malformed stored value throws, since there is no
     * catch here.
     */
    fun getSelectedStore():StoreModel? {
       return Gson().fromJson(AlsuperApplication.preferenceHelper?.getSelectedJSON(),
           StoreModel::class.java)
    }
    fun setDepartments(departments: String) {
        AlsuperApplication.preferenceHelper?.putDepartmentsJSON(departments)
    }
    fun getDepartments():ArrayList<DepartureModel>?{
        val gson = GsonBuilder().create()
        return gson.fromJson(AlsuperApplication.preferenceHelper?.getDepartmentsJSON(),
            object : TypeToken<ArrayList<DepartureModel>>() {}.type)
    }
    fun setCarPersistance(carPersistance: String) {
        AlsuperApplication.preferenceHelper?.putCarPersistance(carPersistance)
    }
    fun getCarPersistance():ArrayList<ProductsCartModel>?{
        val gson = GsonBuilder().create()
        return gson.fromJson(AlsuperApplication.preferenceHelper?.getCarPersistance(),
            object : TypeToken<ArrayList<ProductsCartModel>>() {}.type)
    }
    fun setCardClucbAlsuper(dataCardClubAlsuper: String) {
        AlsuperApplication.preferenceHelper?.putDataClubAlsuper(dataCardClubAlsuper)
    }
    fun getCardClubAlsuper():SaldoModel?{
        val gson = GsonBuilder().create()
        return gson.fromJson(AlsuperApplication.preferenceHelper?.getDataClubAlsuper(),SaldoModel::class.java)
    }
    fun setActivityShoppinCar(activity:String){
        AlsuperApplication.preferenceHelper?.putActivityShoppingCar(activity)
    }
    fun getActivityShoppingCar():String?{

        return AlsuperApplication.preferenceHelper?.getActivityShoppingCar()
    }

    fun showSecurityBackground(){
        try {
            val frame = activity?.findViewById(android.R.id.content) as FrameLayout?
            if (frame != null && frame.findViewById<View>(R.id.customSplash) == null) {
                // Sizing to the frame's current width and height makes the overlay cover all of
                // the content.
                frame.addView(layoutInflater.inflate(R.layout.splash_activity, null), frame.width, frame.height)
            }
        }catch(e:java.lang.Exception){
            // Failures while adding the overlay are only logged.
            Log.d("bbb","segundo plano taaa")
        }

    }
    fun hideSecurityBackground(){
        try {
            val frame = activity?.findViewById(android.R.id.content) as FrameLayout?

            if (frame != null) {
                // Removes only the overlay that showSecurityBackground added, which is found by
                // its customSplash id.
                frame.removeView(activity?.findViewById<View>(R.id.customSplash))

            }

        }catch(e:java.lang.Exception){
            Log.d("bbb","segundo plano taaa")
        }
    }

    //*****************************RATE SHEET****************************************

    private var bottomSheetDialog : BottomSheetDialog ? = null
    private var indexOrder: Int ? = null
    private var ratingServiceValue = 0f
    var valueRate = EMPTY

    fun rateOrderSheet(
        name: String, urlAvatarshopper: String, orderId: Int, position: Int, orderType: String
    ) {
        val layoutInflater =LayoutInflater.from(context)
        // When the activity has bottom_sheet_ll, inflate attaches the layout to it and returns
        // that parent rather than the new layout; otherwise it returns the layout itself. The
        // lookups below search whichever view comes back.
        val view: View = layoutInflater.inflate(
            R.layout.dialog_bottom_seheet_rate, activity?.findViewById<LinearLayout>(R.id.bottom_sheet_ll))
        // Keeps the list position of the order being rated so it is available after this call
        // returns.
        indexOrder = position
        // Pickup orders hide the avatar, and the title below uses the picker text instead of the
        // shopper text.
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).visibility =
            if (orderType != TypeLocation.PICKUP.toString()) View.VISIBLE else View.GONE
        view.findViewById<ShapeableImageView>(R.id.avatar_shopper_iv).setImageFromUrl(urlAvatarshopper)
        val textViewRate = view.findViewById<TextView>(R.id.title_rate_tv)
        if (orderType == TypeLocation.PICKUP.toString()) {
            textViewRate.text = getString(R.string.rate_to_picker)
        } else {
            textViewRate.text = getString(R.string.rate_to_shopper)
        }
        view.findViewById<TextView>(R.id.name_service_tv).text =
            context?.let { Methods.getFormatRateNameService(it, name) }
        initListenerRateSheet(view, bottomSheetDialog, orderId)

        // The sheet appears only when bottomSheetDialog already holds a dialog; the view is built
        // and wired either way.
        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog?.show()
    }

    private fun initListenerRateSheet(
        bottomSheetView: View, bottomSheetDialog: BottomSheetDialog?, orderId: Int
    ) {
        // This is a mutable box, so every call from the rating listener reads and writes the same
        // flag.
        val ok = Ref.BooleanRef()
        val fragment = this@BaseFragment
        bottomSheetView.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            bottomSheetDialog?.let { dialog -> fragment.destroyRateSheet(dialog) }
        }
        val description: CharSequence = bottomSheetView.findViewById<TextInputLayout>(R.id.extra_description_et)
            .editText?.text ?: EMPTY
        // Each new sheet starts from a zero rating, so a value from an earlier sheet does not
        // carry over.
        ratingServiceValue = 0f

        bottomSheetView.findViewById<RatingBar>(R.id.rating_service_bar)
            .onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar: RatingBar, rating: Float, fromUser: Boolean ->
            rateSheetRatingChanged(
                fragment, bottomSheetView, ok, ratingBar, rating, fromUser
            )
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).setOnClickListener {
            rateSheetOptionOne(
                fragment, bottomSheetView, it
            )
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).setOnClickListener {
            rateSheetOptionTwo(
                fragment, bottomSheetView, it
            )
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn)
            .setOnClickListener {
                rateSheetOptionThree(
                    fragment, bottomSheetView, it
                )
            }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).setOnClickListener {
            rateSheetOptionFour(
                fragment, bottomSheetView, it
            )
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).setOnClickListener {
            rateSheetOptionFive(
                fragment, bottomSheetView, it
            )
        }
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).setOnClickListener {
            rateSheetOptionSix(fragment, bottomSheetView, it)
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.send_rate_btn).setOnClickListener {
            rateSheetSend(
                fragment,
                description,
                bottomSheetDialog,
                orderId,
                bottomSheetView,
                it
            )
        }

        bottomSheetView.findViewById<MaterialButton>(R.id.skip_rate_btn).setOnClickListener {
            rateSheetSkip(
                bottomSheetDialog, it
            )
        }

    }

    //*****************************RATE SHEET****************************************

}
