package com.allafen.alsuper.Common

import android.content.Intent
import androidx.fragment.app.Fragment
import com.allafen.alsuper.Modules.Account.Presenter.AccountPresenter
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.RateService.Presenter.RateInterface
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.livechatinc.inappchat.ChatWindowActivity
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowView

// Helpers that open a fragment, start the help center chat, and handle logging out and
// returning to the home screen.
open class BaseFragment:Fragment(),AlSuperConstants,RateInterface, ShoppingListInterface, ShoppingCartInterface{

    private val LIVECHAT_SUPPORT_LICENCE_NR = "YOUR_LIVECHAT_LICENCE_NR"


    /**
     * Every step is null-safe, so nothing happens when the fragment has no activity. The back
     * stack entry uses the tag, so Back restores the previous fragment.
     */
    fun openFragment(fragment: Fragment, container: Int, tagFragment: String) {
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.replace(container, fragment, tagFragment)
        transaction?.addToBackStack(tagFragment)
        transaction?.commit()
    }

    fun goHelpCenter(groudId:String) {
        val intent = Intent(context, ChatWindowActivity::class.java)
        ChatWindowView.clearSession(context)
        intent.putExtras(getChatWindowConfiguration(groudId).asBundle())
        startActivity(intent)
    }

    private fun getChatWindowConfiguration(groudId:String): ChatWindowConfiguration {
        // Name and email are passed as null when userData is null.
        return ChatWindowConfiguration(LIVECHAT_SUPPORT_LICENCE_NR,
                groudId,
                userData?.name,
                userData?.email,
                null)
    }

    fun logOut() {
        // Runs before the preferences are cleared on the next line, so the token and session flag
        // passed here are read while still stored.
        AccountPresenter().logout(tokenAlsuper,hasSession())
        AlsuperApplication.preferenceHelper?.cleanShared()
        logOutSocial()
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to a
        // signed-in screen.
        startActivity(Intent(context,LoginCordinatorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity?.finish()
    }

    // Restarts HomeActivity in a fresh task, dropping everything above it
    fun clearBackStack(){
        var intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
