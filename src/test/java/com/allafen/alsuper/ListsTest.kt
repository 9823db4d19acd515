package com.allafen.alsuper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.allafen.alsuper.stubs.server.ListItem
import com.allafen.alsuper.stubs.server.User
import com.allafen.alsuper.stubs.server.UserList
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Helpers my areas share: a fresh customer, finding and tapping what shows a text. */
object Basket {
    private var n = 0

    /** A new verified customer in the stand-in, with [lists] (name to product ids). */
    fun customer(vararg lists: Pair<String, List<Int>>): String {
        val s = Host.server.state
        val email = "cliente${System.nanoTime()}${n++}@correo.example"
        synchronized(s) {
            val u = User(s.newId(), email, Flows.PASSWORD, "Eva", "Mora", "614${(1000000..9999999).random()}", verified = true)
            s.users += u
            lists.forEach { (name, ids) ->
                s.lists += UserList(s.newId(), u.id, name, "BUYING-LIST", "Desayuno", false, "", s.isoNow(), s.isoNow())
                    .apply { ids.forEach { items += ListItem(it.toLong(), 1, "") } }
            }
        }
        return email
    }

    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun withText(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** Taps the nearest clickable view holding [text]. */
    fun tap(root: View, text: String) {
        var v: View? = withText(root, text) ?: error("no \"$text\" in ${Host.texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        Host.idle()
    }

    fun shows(a: Activity, text: String) = Host.waitFor { withText(a.window.decorView, text) != null }

    fun home(email: String): HomeActivity = Flows.signIn(email, Flows.PASSWORD)

    fun tab(home: HomeActivity, id: Int) {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = id
        Host.idle()
    }
}

/** J31 lists tab, J32 list detail. */
class ListsTest : AppTest() {

    @Test
    fun listsTabShowsMyListsAndStoreLists() {
        val home = Basket.home(Basket.customer("Despensa" to listOf(5005, 5009)))
        Basket.tab(home, R.id.nav_list)
        assertTrue(Basket.shows(home, "Despensa"))
        assertTrue(Host.texts(home.window.decorView).contains("Favoritos"))
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.shopping_list_viewpager).currentItem = 1
        assertTrue(Basket.shows(home, "Desayuno completo"))
    }
}
