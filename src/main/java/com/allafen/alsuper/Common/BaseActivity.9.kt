package com.allafen.alsuper.Common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Extension.selectedOff
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.showDecoration
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), ShoppingCartInterface,
    RateInterface, EasyPermissions.PermissionCallbacks, ShoppingListInterface,
    BaseInterface, AlSuperConstants {

    companion object {
        /**
         * Companion fields are shared by every BaseActivity instance, not held per screen.
         */
        var isOpenSheetCar: Boolean = false
        var isFirstLaunch: Boolean = false
    }

    private var addListToCar: MaterialButton? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var myListRecyclerview: RecyclerView? = null
    private var ratingServiceValue : Float = 0F
    private var listTypeRate: ArrayList<RateType>? = null
    private var valueRate: String? = null
    private val separator = ""
    private var productModelApadrer: ProductModel? = null
    private var favoritesFrom: String? = null

    private fun prepareViewShepsRate(
        bottomSheetView: View,
        listTypeRate: ArrayList<RateType>
    ) {
        var list = ArrayList<String>()
        // Every button is switched off and valueRate reset first, so the sheet shows only what
        // listTypeRate holds now, not an earlier selection.
        bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
        bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()
        this.valueRate = EMPTY
        for (i in listTypeRate) {
            Log.d("rate_type",i.name)
            when(i){
                RateType.OPTION_RATE_ONE ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).text.toString())
                }
                RateType.OPTION_RATE_TWO ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).text.toString())
                }
                RateType.OPTION_RATE_THREE ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).text.toString())
                }
                RateType.OPTION_RATE_FOUR ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).text.toString())
                }
                RateType.OPTION_RATE_FIVE ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).text.toString())
                }
                RateType.OPTION_RATE_SIX ->{
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).selectedOn()
                    list.add(bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).text.toString())
                }
                else ->{
                    // Any other RateType clears all six buttons. This also clears highlights set
                    // by earlier entries in this loop, but their labels stay in list.
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_one_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_two_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_three_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_four_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_five_btn).selectedOff()
                    bottomSheetView.findViewById<MaterialButton>(R.id.option_six_btn).selectedOff()
                }
            }
        }
        // The selected labels are joined in the order of listTypeRate, with separator between
        // them. An empty list yields an empty join, and a duplicate entry adds its label twice.
        this.valueRate = list.joinToString(separator,transform = {"$it"})
    }

    fun rateOrderSuccesSheet() {
        try {
            val bottomSheetView = LayoutInflater.from(this).inflate(
                R.layout.dialog_bottom_seheet_rate_succes,
                findViewById<ViewGroup>(R.id.bottom_sheet_ll)
            )
            val handler = Handler()
            // After one second the success sheet is dismissed. The app-rating prompt opens only
            // when isRatingApp is exactly false and the service rating is above 3: a rating of 4
            // prompts, and a rating of 3 backs out. A null preferenceHelper compares as not false,
            // so it also backs out.
            handler.postDelayed({
                this.bottomSheetDialog?.let { bottomSheetDialog ->
                    this.destroyRateSuccesSheet(bottomSheetDialog)
                }

                if (AlsuperApplication.preferenceHelper?.isRatingApp == false) {
                    if (this.ratingServiceValue > 3F) {
                        this.ratingApp()
                    }else onBackPressed()
                }else onBackPressed()
            }, 1000)
            // This method never creates bottomSheetDialog. If it is null, nothing is shown, but
            // the delayed callback still runs and leaves the screen.
            bottomSheetView?.let { this.bottomSheetDialog?.setContentView(it) }
            this.bottomSheetDialog?.behavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
            this.bottomSheetDialog?.show()
            this.bottomSheetDialog?.behavior?.state =
                BottomSheetBehavior.STATE_EXPANDED
            this.bottomSheetDialog?.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun ratingApp() {
        try {
            MaterialDialog(this)
                .customView(R.layout.dialog_rating_app).apply {
                    cornerRadius(15F)
                    // The dialog cannot be cancelled, so only its buttons close it, and each one
                    // also finishes the activity.
                    cancelable(false)

                    val btnNo = findViewById<MaterialButton>(R.id.rated_btn)
                    val btnYes = findViewById<MaterialButton>(R.id.rate_btn)
                    val btnNext =
                        findViewById<MaterialButton>(R.id.no_btn)
                    val btnBack = findViewById<ImageButton>(2131362062)
                    if (AlsuperApplication.preferenceHelper?.firstRating == true) {
                        // The rated button appears only when firstRating is true and isRatingApp
                        // is exactly false. A null preferenceHelper hides it.
                        btnNo.visibility = if (AlsuperApplication.preferenceHelper?.isRatingApp != false) View.GONE
                        else View.VISIBLE
                    } else btnNo.visibility = View.GONE

                    btnYes.setOnClickListener {
                        val myAppLinkToMarket = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + this@BaseActivity.packageName)
                        )
                        // firstRating is stored only after the store activity starts. If no app
                        // can open the link, the flag stays unset, but the dialog still closes and
                        // the activity finishes.
                        try {
                            this@BaseActivity.startActivity(myAppLinkToMarket)
                            AlsuperApplication.preferenceHelper?.putFirstRating(true)
                        } catch (e: ActivityNotFoundException) {
                        }
                        this.dismiss()
                        finish()
                    }
                    btnNo.setOnClickListener {
                        // Setting isRatingApp makes later successful ratings skip this prompt and
                        // back out instead.
                        AlsuperApplication.preferenceHelper?.putIsRatingApp(true)
                        this.dismiss()
                        finish()
                    }
                    btnNext.setOnClickListener {
                        this.dismiss()
                        finish()
                    }
                    btnBack.setOnClickListener {
                        this.dismiss()
                        finish()
                    }
                }.show()
        }catch (e: Exception){

        }
    }

    private fun destroyRateSuccesSheet(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.dismiss()
    }

    override fun responseRate(message: String) {
        try {
            when (message) {
                // Only this exact message opens the success sheet. Any other text is shown to the
                // user as is.
                SUCCESS_SET_RATING -> {
                    this.rateOrderSuccesSheet()
                }
                failRequestMessage -> this.showMessage(failRequestMessage)
                else -> this.showMessage(message)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // The loader is dismissed on every outcome, including after a caught NullPointerException.
        this.dismisLoader()
    }

    fun dialogListBase(product: ArrayList<ProductModel>, fromFavorites: String) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_like).apply {
                cornerRadius(15F)
            }
        this.requestListOrquestation()
        dialog.cancelable(false)
        this.addListToCar = dialog.findViewById(R.id.add_product_to_list_btn)
        val addNewListToCar: MaterialButton? = dialog.findViewById(R.id.new_list_btn)
        val backDialog: ImageButton? = dialog.findViewById(R.id.back_btn)
        this.myListRecyclerview = dialog.findViewById(R.id.mylist_rv)
        this.myListRecyclerview?.setInitRecycler(this, RecyclerView.VERTICAL)
        this.myListRecyclerview?.showDecoration(this, RecyclerView.VERTICAL)
        this.addListToCar?.setOnClickListener {
            dialog.dismiss()
                this.showLoader()
                for (i in product) {
                    // These fields are set just before each requestAddToFav call. After the loop
                    // they hold the last product. An empty product list shows the loader without
                    // making any request.
                    this.productModelApadrer = i
                    this.favoritesFrom = fromFavorites
                    this.requestAddToFav()
                }
            }
        addNewListToCar?.setOnClickListener {
            dialog.dismiss()
            this.createList()
        }

        backDialog?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
