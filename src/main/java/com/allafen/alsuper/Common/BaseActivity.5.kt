package com.allafen.alsuper.Common

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Common.Extension.setTextHTML
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Modules.Invited.NotLoggedActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.ShoppingCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Adapter.SplitCartAdapter
import com.allafen.alsuper.Modules.ShoppingCart.Presenter.CartPresenter
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.Shops.NearbyShopsActivity
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Address.AddressModel
import com.allafen.alsuper.Network.Models.Cart.AddressToDelivery
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import pub.devrel.easypermissions.EasyPermissions

// This file shows one part of the BaseActivity class: the shopping cart set-up and its
// listeners, the branch and address association, and the dialogs for split items and notes.
// Members used here and declared in other parts of the class:
// fun getEMPTY(): String
// fun showLoader()
// fun showMessageSnackBar(view: View, message: String)
// fun setNoteProductPersistence(idProduct: String, comment: String)
// fun hasSession(): Boolean
// fun getTokenAlsuper(): String
// fun getSelectedStore(): StoreModel?
// fun getAddresDefault(): String
open class BaseActivity : AppCompatActivity(), ShoppingCartInterface, RateInterface,
    EasyPermissions.PermissionCallbacks, ShoppingListInterface, BaseInterface, AlSuperConstants {

    private var adapterShopingCart: ShoppingCartAdapter? = null
    private lateinit var presenterCartBase: CartPresenter

    private var comment: String? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var viewShoppingCart: View? = null

    /**
     * The flag lives in the companion object, so it is shared by every BaseActivity instance, not
     * held per screen.
     */
    companion object {
        private var isOpenSheetCar = false
    }

    private fun associateCarToBranch() {
        val orderType = AlsuperApplication.preferenceHelper?.getOrderType() ?: EMPTY
        val address = getAddresDefault()
        val idBranchSelected = getSelectedStore()?.id
        val addressObject = Gson().fromJson(address, AddressModel::class.java)
        when {
            // An order type that is neither shipping nor pickup matches no branch and does
            // nothing.
            orderType.isNullOrEmpty() -> {
                showMessageSnackBar(
                    window.decorView.rootView,
                    getString(R.string.not_selected_shipping_or_pickup)
                )
            }
            orderType.equals(TypeLocation.SHIPPING.toString(), true) -> {
                // Both an address that does not parse to an object and an id of 0 count as no
                // default address.
                if (addressObject?.id == 0 || addressObject?.id == null) {
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.selected_address_default)
                    )
                } else {
                    associateAddressToCart()
                }
            }
            orderType.equals(TypeLocation.PICKUP.toString(), true) -> {
                // A branch id of 0 means no branch is chosen for pickup.
                if (idBranchSelected == 0) {
                    showMessageSnackBar(
                        window.decorView.rootView,
                        getString(R.string.not_selected_shipping_or_pickup)
                    )
                } else {
                    associateAddressToCart()
                }
            }
        }
    }

    private fun associateAddressToCart() {
        showLoader()
        val orderType = AlsuperApplication.preferenceHelper?.getOrderType()
        if (orderType.equals(TypeLocation.SHIPPING.toString(), true)) {
            presenterCartBase.addAddressToDelivery(getTokenAlsuper(), getDataAddressToDelivery())
        } else if (orderType.equals(TypeLocation.PICKUP.toString(), true)) {
            presenterCartBase.addAddressToPickup(getTokenAlsuper(), getDataAddressToPickup())
        }
    }

    private fun getDataAddressToDelivery(): AddressToDelivery {
        val addressToDelivery = AddressToDelivery()
        val addresJSON = AlsuperApplication.preferenceHelper?.getAddressJSON()
        val addressModel = Gson().fromJson(addresJSON, AddressModel::class.java)
        // If the stored address JSON yields no object, the request is sent with both fields left
        // at their defaults.
        addressModel?.let {
            addressToDelivery.apply {
                branchId = getSelectedStore()?.id
                clientAddress = addressModel.id
            }
        }
        return addressToDelivery
    }

    /**
     * Pickup needs only the branch, so no client address is set.
     */
    private fun getDataAddressToPickup(): AddressToDelivery {
        val addressToPickup = AddressToDelivery()
        addressToPickup.apply {
            branchId = getSelectedStore()?.id
        }
        return addressToPickup
    }

    private fun initRecyclerShoppingCart() {
        viewShoppingCart?.findViewById<ImageView>(R.id.drop_status_bar)?.visibility = View.GONE
        // The shopping cart list is given a fixed size and a vertical linear layout.
        viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.setHasFixedSize(true)
        viewShoppingCart?.findViewById<RecyclerView>(R.id.shoppingcart_rv)?.layoutManager =
            LinearLayoutManager(this)
    }

    private fun requestShoppingCarProductsOrq() {
        // The cart products and the cart verification are requested as two separate calls.
        presenterCartBase.getProductsCartOrquestation(getTokenAlsuper())
        presenterCartBase.verifyCartOrquestation(getTokenAlsuper())
    }

    private fun requestSubstituteAll() {
        showLoader()
        presenterCartBase.substituteAllCart(getTokenAlsuper())
    }

    private fun initListenerShoppingCart() {
        viewShoppingCart?.findViewById<MaterialButton>(R.id.cart_add_btn)?.setOnClickListener {
            if (hasSession()) {
                // The cart sheet is closed first, so the split dialog or the substitution loader
                // is not shown over it.
                destroyShoppingCart()
                // No-stock items take precedence. The other-branch dialog is shown only when
                // nothing is out of stock.
                if (adapterShopingCart?.isNoStock() == true) {
                    showDialogItemDifferentBranch(adapterShopingCart?.getListProductsCar(), true)
                } else if (adapterShopingCart?.isProductOtherBranch() == true) {
                    showDialogItemDifferentBranch(adapterShopingCart?.getListProductsCar(), false)
                } else {
                    requestSubstituteAll()
                }
            } else {
                val intent = Intent(this, NotLoggedActivity::class.java)
                startActivity(intent)
            }
        }

        viewShoppingCart?.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            destroyShoppingCart()
        }

        viewShoppingCart?.findViewById<ImageButton>(R.id.options_ib)?.setOnClickListener {
            popupMenuOptions()
        }

        viewShoppingCart?.findViewById<MaterialCardView>(R.id.cart_status_cv)?.setOnClickListener {
            isOpenSheetCar = true
            destroyShoppingCart()
            startActivity(
                Intent(this, NearbyShopsActivity::class.java)
            )
        }
    }

    private fun showDialogItemDifferentBranch(
        itemsMap: ArrayList<ProductsCartModel>?,
        isNoStock: Boolean
    ) {
        val dialog = MaterialDialog(this).customView(R.layout.dialog_split_cart)
            .cornerRadius(literalDp = 15F)
        // The dialog cannot be dismissed by back or an outside tap, so only its buttons close it.
        dialog.cancelable(false)

        val cancelBT = dialog.findViewById<MaterialButton>(R.id.cancel_different_branch_btn)
        val continueBT = dialog.findViewById<MaterialButton>(R.id.continue_different_branch_btn)
        val productsRV = dialog.findViewById<RecyclerView>(R.id.items_different_branch_rv)
        val closeIB = dialog.findViewById<ImageButton>(R.id.close_ib)
        val tittleTV = dialog.findViewById<TextView>(R.id.title_tv)
        val messageTV = dialog.findViewById<TextView>(R.id.message_tv)

        productsRV.setInitRecycler(this, 1)

        val itemsSplit = ArrayList<ProductsCartModel>()

        // Only the no-stock case replaces the title and message. The other-branch case keeps the
        // layout's own text.
        if (isNoStock) {
            tittleTV.text = getString(R.string.ops_split)
            messageTV.text =
                getString(R.string.messages_stock_split)
                    .setTextHTML()
            itemsMap?.forEach { item ->
                if (item.isNoStock()) {
                    itemsSplit.add(item)
                }
            }
        } else {
            itemsMap?.forEach { item ->
                if (item.isProductRepeat()) {
                    itemsSplit.add(item)
                }
            }
        }

        val splitCartAdapter = SplitCartAdapter(this, itemsSplit)
        productsRV.adapter = splitCartAdapter

        cancelBT.setOnClickListener {
            dialog.dismiss()
        }

        continueBT.setOnClickListener {
            // Each split item is deleted by its own request, one call per item.
            itemsSplit.forEach { item ->
                presenterCartBase.deleteProductSplit(getTokenAlsuper(), item.itemId.toString())
            }

            // A follow-up substitution is requested only if items remain after the split ones are
            // deleted. For example, 2 split out of 5 triggers it, while 3 out of 3 does not. A
            // null list counts as 0 items.
            if (itemsSplit.size != (itemsMap?.size ?: 0)) {
                requestSubstituteAll()
            }
            dialog.dismiss()
        }

        closeIB.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun popupMenuOptions() {
        val wrapper = ContextThemeWrapper(this, R.style.menu_popup_rounded)
        val popupMenu =
            PopupMenu(wrapper, viewShoppingCart?.findViewById<ImageButton>(R.id.options_ib))
        popupMenu.menuInflater.inflate(R.menu.shopping_cart_menu, popupMenu.menu)
        // This entry stays in the menu but cannot be selected.
        popupMenu.menu.findItem(R.id.menu_options_shoppingcar).isEnabled = false
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_empty_shoppingcart -> {
                    presenterCartBase.emptyCart(getTokenAlsuper())
                }
            }
            // Every click is reported as handled, including ids with no branch above.
            true
        }
        popupMenu.show()
    }

    private fun destroyShoppingCart() {
        // The flag is cleared before the sheet is dismissed, so it reads as closed whether or not
        // a sheet exists.
        isOpenSheetCar = false
        bottomSheetDialog?.dismiss()
    }

    private fun dialogNote(data: ProductModel) {
        val dialog = MaterialDialog(this)
            .customView(R.layout.dialog_fragment_note_shoppingcart)
            .cornerRadius(literalDp = 15F)

        // As with the split dialog, only the close and save buttons can dismiss this dialog.
        dialog.cancelable(false)

        dialog.findViewById<ImageButton>(R.id.close_ib)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<MaterialButton>(R.id.save_note_btn)?.setOnClickListener {
            dialog.dismiss()
        }

        val noteTIL = dialog.findViewById<TextInputLayout>(R.id.note_til)

        val saveNoteB = dialog.findViewById<MaterialButton>(R.id.save_note_btn)

        // Clears the error and allows saving only while a note is written
        noteTIL?.editText?.addTextChangedListener { text ->
            noteTIL.error = null
            saveNoteB?.isEnabled = !text.isNullOrEmpty()
        }

        // This runs after the text listener is attached, so the prefilled note also sets the save
        // button: enabled for a stored note, disabled when comment is null or empty.
        noteTIL?.editText?.setText(comment)

        saveNoteB?.setOnClickListener {
            val note = noteTIL?.editText?.text.toString()
            // The note is kept in the field so the next note dialog opens with this text.
            comment = note
            setNoteProductPersistence(data.id.toString(), note)
            dialog.dismiss()
        }

        dialog.show()
    }

}
