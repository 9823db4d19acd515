package com.allafen.alsuper.Common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Common.Extension.CustomToast
import com.allafen.alsuper.Common.Extension.selectOffUdm
import com.allafen.alsuper.Common.Extension.selectedOn
import com.allafen.alsuper.Common.Helper.CounterView
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Modules.Legales.LegalActivity
import com.allafen.alsuper.Modules.Questions.QuestionsActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Chat.ChatDTO
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.Serializable

@Suppress("DEPRECATION", "NAME_SHADOWING")
open class BaseFragment: Fragment(), AlSuperConstants,
    RateInterface, ShoppingListInterface, ShoppingCartInterface {

    /**
     * Holds 1 in piece mode, or the product weight in grams in gram mode (set by changeUdm).
     */
    private var  counterPieceGrammage: Float = 0F

    private var bottomSheetDialogApply: BottomSheetDialog? = null
    private lateinit var viewBottomShetApply: View
    private var isBottomShet =  false
    private var isGrammage: Boolean = false

    /**
     * Switches the counter between pieces and grams. Any other unit only sets the unit and
     * minimum, leaving the buttons, counter and isGrammage unchanged.
     */
    private  fun changeUdm(udm: String, product: ProductModel){
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setUnitValue(udm)
        viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
        if (udm == getString(R.string.udm_pz)){
            viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.selectedOn()
            viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.selectOffUdm()
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue(1F)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue(1F)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
            isGrammage = false
            counterPieceGrammage =  1F
        }
        else if(udm == getString(R.string.udm_gr)){
            viewBottomShetApply.findViewById<MaterialButton>(R.id.pieces_btn)?.selectOffUdm()
            viewBottomShetApply.findViewById<MaterialButton>(R.id.peso_btn)?.selectedOn()
            // The weight is scaled by 1000 to get grams, e.g. "0.5" gives 500. A null weight gives
            // 0, and a non-numeric string makes toFloat throw NumberFormatException.
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setCounterValue((product.weight ?: "0").toFloat()*1000)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).setEquivalenceValue((product.weight ?: "0").toFloat()*1000)
            viewBottomShetApply.findViewById<CounterView>(R.id.home_counter_view).minFixToOne(true)
            isGrammage = true
            counterPieceGrammage =  (product.weight ?: "0").toFloat()*1000
        }
    }


    /**
     * The flag is cleared even when no dialog was ever created.
     */
    fun destroySheetApplyBase() {
        bottomSheetDialogApply?.let {
            this.destroyBottomShetBase(it)
        }
        isBottomShet = false
    }

    private val auth: FirebaseAuth = FirebaseAuth.getInstance()
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var user: String? = null


    private fun loginFirebase(orderId: Int, namePicker: String){

        activity?.let {
            // On success this re-enters initChat, which then finds a current user and goes on to
            // chatSelected.
            auth.signInAnonymously()
                .addOnCompleteListener(it) { task ->
                    showLoader()
                    if (task.isSuccessful) {
                        initChat(orderId, namePicker)
                    } else {
                        Log.w("TAG", "signInAnonymously:failure", task.exception)
                    }
                }
        }
    }

    fun initChat(orderId: Int, namePicker: String){
        val currentUser = auth.currentUser
        if (currentUser != null){
            user = currentUser.email.toString()
            chatSelected(orderId, namePicker)
        }else {
            loginFirebase(orderId, namePicker)
        }
    }

    private fun chatSelected(orderId: Int, namePicker: String){
        // The whole collection is fetched and matched on the client by order id. isTaken is needed
        // because return@forEachIndexed only skips to the next element, so only the first matching
        // chat opens a screen.
        db.collection("chatsPrd").get()
            .addOnSuccessListener {
                val chat = it.toObjects(ChatDTO::class.java)
                var isTaken = false
                chat.forEachIndexed { _, chat ->
                    if (chat.id == orderId && !isTaken){
                        isTaken = true
                        startActivity(
                            Intent(context, ChatFirebaseActivity::class.java).apply {
                                putExtra(CHAT_ID_FIRE_BASE, chat.id as Serializable)
                                putExtra(CHAT_ACTIVITY_NAME_PICKER, namePicker)
                            }
                        )
                        return@forEachIndexed
                    }
                }
                if (!isTaken){
                    GeneralToast.showMessage("No hay sala creada").show()
                }
                // The loader is dismissed only in the success listener, after the scan.
                dismisLoader()
            }
    }


    /*
       Bottom sheet for help
    */
    fun sheetHelper() {
        // This is null when the fragment has no context; setContentView and show are then skipped.
        val dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }

        // With a non-null root, inflate attaches the layout to it and returns that container. If
        // the activity has no bottom_sheet_ll, the inflated layout itself is returned.
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_bottom_helper,
            activity?.findViewById<LinearLayout>(R.id.bottom_sheet_ll)
        )
        val helpView = view.findViewById<View>(R.id.cancel_order_tv)
        // The cancel option is hidden in this help sheet.
        helpView.visibility = View.GONE
        view.findViewById<TextView>(R.id.msjHelpTv).text = getString(R.string.problems_with_your_register)
        view.findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            // startActivity throws ActivityNotFoundException when no app handles the whatsapp
            // scheme, so the toast is shown instead.
            try {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(
                        "whatsapp://send?phone=" +
                                "+525550000000" + "&text=" + "Hola"))
                startActivity(intent)
            } catch (e:Exception) {
                CustomToast.infoToast(context, getString(R.string.fail_whatsapp), Toast.LENGTH_SHORT)
            }
        }

        view.findViewById<ImageView>(R.id.ivChat).setOnClickListener {
            goHelpCenter(GROUP_CLIENT)
        }

        view.findViewById<ImageView>(R.id.ivCallPhone).setOnClickListener {
            onCall()
        }

        view.findViewById<LinearLayout>(R.id.button_preguntas_frecuentes).setOnClickListener {
            startActivity(
                Intent(context, QuestionsActivity::class.java).apply {
                    putExtra(REGISTER_FRAGMENT, true)
                }
            )
        }

        view.findViewById<LinearLayout>(R.id.button_tyc).setOnClickListener {
            startActivity(
                Intent(context, LegalActivity::class.java).apply{
                    putExtra(LEGAL, TERM_CONIDITIONS)
                    putExtra(REGISTER_FRAGMENT, true)
                }
            )
        }

        if (view != null) {
            dialog?.setContentView(view)
        }
        dialog?.show()

    }

    /**
     * Without CALL_PHONE this only requests the permission (request code 52) and places no call.
     * With no context, permission is null and the request branch runs, doing nothing if there is
     * also no activity.
     */
    fun onCall() {
        val permission = context?.let { ContextCompat.checkSelfPermission(it,
            Manifest.permission.CALL_PHONE) }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    52
                )
            }
        } else {
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + PHONE_ALSUPER)))
        }
    }




    /**
     * Empty overrides let subclasses implement only the callbacks they use.
     */
    override fun listOrquestationResponse(
        listUser: ArrayList<ListAlsuperModel>,
        listAlsuper: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {
    }

    override fun productCartMessageResponse(message: String) {

    }

    override fun listByIdAlsuperResponse(listById: ListByIdAlsuperModel){}

    override fun getProductsCartResponse(productsCartObject: ProductsCartObject) {

    }

    override fun productCartMessageResponse(isDelete: Boolean){}

    override fun validateStock(isStock: Boolean) {

    }

    override fun responseCarOrquestation(
        carResponse: ProductsCartObject,
        splitResponse: VerifyCartObj
    ) {
    }

    /**
     * Always returns null here.
     */
    fun getRefreshToken(): RefreshTokenModel? = null

    override fun getVerifyCartResponse(verifyCartResponse: VerifyCartObj) {

    }

    companion object {
        /**
         * Shared by every instance for the life of the process.
         */
        var isFirstLaunch: Boolean = false
    }
}
