package com.allafen.alsuper.Common

import androidx.appcompat.app.AppCompatActivity
import com.allafen.alsuper.Common.Presenter.BaseInterface
import com.allafen.alsuper.Common.View.LoadingDialog
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.google.android.gms.location.FusedLocationProviderClient
import pub.devrel.easypermissions.EasyPermissions

// The AlSuperConstants values are taken from the interface's default getters.
open class BaseActivity : AppCompatActivity(),
    ShoppingCartInterface,
    RateInterface,
    EasyPermissions.PermissionCallbacks,
    ShoppingListInterface,
    BaseInterface,
    AlSuperConstants {

    var fusedLocationClient: FusedLocationProviderClient? = null

    var dialogLoading: LoadingDialog? = null

    /**
     * Only a stored 1 counts. A missing key reads as 0, so the user is not a shopper.
     */
    override fun isShopper() = applicationContext.getSharedPreferences(PREFS_FILENAME, 0).getInt(USER_SHOPPER, 0) == 1

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled exactly like Back.
        onBackPressed()
        return false
    }

    override fun inflateLoadingDialog() {
        // dialogLoading must be set before this runs, or the !! throws. The isShowing check makes
        // repeated calls do nothing.
        if (!dialogLoading!!.isShowing) {
            dialogLoading!!.show()
            dialogLoading!!.startLoading()
        }
    }

    override fun removeLoadingDialog() {
        if (dialogLoading!!.isShowing) {
            dialogLoading!!.dismiss()
            dialogLoading!!.stopLoading()
        }
    }


}
