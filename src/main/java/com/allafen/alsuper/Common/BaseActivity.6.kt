package com.allafen.alsuper.Common

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.ShoppingCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface, EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface, AlSuperConstants{

    /**
     * Must be assigned before any cart dialog or adapter callback runs. Reading a lateinit
     * property earlier throws.
     */
    private lateinit var presenterCartBase: CartPresenter

    //Shoppingcart
    private var adapterShopingCart: ShoppingCartAdapter? = null
    private var viewShoppingCart : View? = null
    /**
     * Stays -1 until a delete is requested for a row.
     */
    private var positionItem = -1
    private var subTotal = 0f
    private var costShipping  = 0f
    private var totalWithShipping = 0f
    private var ammountTotal = 0f
    //AddAListFromcar
    private var idProduct = 0


    //Comment and Especial Notes
    private var positionComment = -1
    private var comment : String? = null

    private fun dialogNote(position: Int, data: ProductsCartModel){
        var comment = EMPTY
        var especialOptions = EMPTY
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_fragment_note_shoppingcart)
            .cornerRadius(literalDp = 15f)
        // Not cancelable, so the dialog closes only through its own buttons.
        dialog.cancelable(false)
        dialog.findViewById<ImageButton>(R.id.closeDialog).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.save_note_btn).setOnClickListener {
            dialog.dismiss()
        }

        val textInputLayout = dialog.findViewById<TextInputLayout>(R.id.note_til)
        val button = dialog.findViewById<MaterialButton>(R.id.save_note_btn)
        // Attached before the current comment is prefilled, so that prefill also fires this
        // listener, clearing any error and enabling the save button.
        textInputLayout.editText?.addTextChangedListener {
            textInputLayout.error = null
            button.isEnabled = true
        }
        // This replaces the dismiss-only listener set above on the same button, so saving sends
        // the comment before the dialog closes.
        button.setOnClickListener {
            showLoader()
            comment = textInputLayout.editText?.text.toString()
            positionComment = position
            // Here `comment` is the local variable and `this.comment` is the property. Both it and
            // positionComment keep the pending note after the dialog closes.
            this.comment = comment
            // The request is sent before the local model is updated, so the row shows the new
            // comment without waiting for the response.
            presenterCartBase.addCommentsCart(tokenAlsuper, getDataItemProduct(data.itemId,comment,especialOptions))
            data.comment = comment
            if(especialOptions.isNotEmpty()){
                data.specialOptions = especialOptions
            }
            dialog.dismiss()
        }
        //Prefill with the current comment
        textInputLayout.editText?.setText(data.comment)
        dialog.show()
    }

    private fun deleteDialog(position: Int, data: ProductsCartModel){
        val dialog = MaterialDialog(this)
            .title(R.string.delete)
            .message(R.id.delete_text, "\u00bfEst\u00e1 seguro de eliminar el producto?")
            .customView(R.layout.dialog_fragment_delete)
            .cornerRadius(literalDp = 15f)
        dialog.cancelable(false)
        dialog.findViewById<MaterialButton>(R.id.cancel_delete_btn).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.delete_btn).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.delete_text).text = data.description
        dialog.findViewById<ImageView>(R.id.imagenProduct).setImageFromUrl(data.imageCard)
        // This replaces the dismiss-only listener set above on the same button, so confirming
        // sends the delete request before closing.
        dialog.findViewById<MaterialButton>(R.id.delete_btn).setOnClickListener {
            showLoader()
            presenterCartBase.deleteProductCart(tokenAlsuper,data.itemId.toString())
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun shoppingCartVisibility(isVisible: Boolean){
        // Does nothing while the cart view is null.
        viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.isVisible(isVisible)
        viewShoppingCart?.findViewById<LinearLayout>(R.id.sub_footer_ll)?.isVisible(isVisible)
    }

    private fun emptyShoppingCartVisibility(isVisible: Boolean){
        viewShoppingCart?.findViewById<LinearLayout>(R.id.empty_shoppingcart_ll)?.isVisible(isVisible)
        // The footer is always shown opposite to the empty-cart panel.
        viewShoppingCart?.findViewById<LinearLayout>(R.id.sub_footer_ll)?.isVisible(isVisible.not())
        // The add button is enabled only when the cart is not empty. setPriceTotalProducts also
        // sets it, and whichever runs last decides.
        viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.isEnabled = isVisible.not()
    }

    private fun getDataItemProduct(itemId: Int,comment: String,especialOptions: String): ItemsCommentsQuantity{
        var selectedBranch = getSelectedStore()
        // When no store is selected, the safe call gives null and toString() sends the text "null"
        // as the branch id.
        return ItemsCommentsQuantity(itemId,comment,especialOptions,0f,selectedBranch?.id.toString(),"","")
    }

    private fun initListenersAdapter() {
        // Does nothing while no adapter is set.
        adapterShopingCart?.apply{
            setButtonAddListClickCallback { _, data ->
                idProduct = data?.itemId ?: 0
                val dataProduct = Methods.convertProductsCartModelToProductModel(data)
                dataProduct?.let {
                    // The list dialog opens only when the conversion returns a product.
                    dialogListBase(it,DETAIL_PRODUCT_LIST_ACTIVITY) }
            }
            setButtonDeleteClickCallback {
                    pos,data->
                positionItem = pos
                data?.let {
                    deleteDialog(pos,it)
                }
            }

            setButtonNoteClickCallback  {
                    pos,data ->
                idProduct = data?.itemId ?: 0
                data?.let {
                    dialogNote(pos,data)
                }
            }

            setOnCounterValueChange{ _ , data ->
                putQuantityProduct(data)
            }

            setOnDetailItem {
                goDetailItemCar(it)
            }
        }
    }

    private fun goDetailItemCar(productsCartModel: ProductsCartModel) {
        destroyShoppingCart()
        val dataProduct = Methods.convertProductsCartModelToProductModel(productsCartModel)
        val intent = Intent(this, DetailsProductActivity::class.java)
        // The product travels to the detail screen as a JSON string.
        val json = Gson().toJson(dataProduct)
        intent.putExtra(JSON_PRODUCT, json)
        intent.putExtra(COMES_FROM, FRAGMENT_HOME)
        startActivity(intent)
    }

    private fun putQuantityProduct(data: ProductsCartModel) {
        // As in getDataItemProduct, no selected store yields the branch text "null".
        val selectedBranch = getSelectedStore()?.id.toString()
        presenterCartBase.updateQuantityShoppingCart(tokenAlsuper,Methods.updateQuantityProductCar(data, selectedBranch),this,true)
    }

    private fun setPriceTotalProducts(){
        viewShoppingCart?.findViewById<TextView>(R.id.total_cart_tv)?.text = Methods.getCurrencyFormat(subTotal)
        viewShoppingCart?.findViewById<TextView>(R.id.cost_shipping_tv)?.text = Methods.getCurrencyFormat(costShipping)
        viewShoppingCart?.findViewById<TextView>(R.id.total_resume_tv)?.text = Methods.getCurrencyFormat(totalWithShipping)
        // Strictly greater, so a total exactly at the minimum still counts as short. If the
        // minimum were 100 and the total 80, the button shows 20 missing and stays disabled.
        if(ammountTotal > MINIMUM_AMOUNT){
            viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.text = getString(R.string.continuee)
            minimumAmountValid(true)
        }else{
            val missingAmount = MINIMUM_AMOUNT - ammountTotal
            viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.text = Methods.getCurrencyFormatAmmountMin(this@BaseActivity,missingAmount)
            minimumAmountValid(false)
        }
    }

    private fun minimumAmountValid(value: Boolean) {
        viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.isEnabled = value
    }
}
