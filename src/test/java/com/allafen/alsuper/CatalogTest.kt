package com.allafen.alsuper

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CatalogTest : AppTest() {
    fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
    fun click(a: Activity, text: String) {
        var v = find(a.window.decorView, text)!!
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }
    fun home(): HomeActivity {
        Flows.submitLogin(Flows.CUSTOMER, Flows.PASSWORD)
        AlsuperApplication.preferenceHelper!!.apply {
            putOrderType("PICKUP")
            putSelectedStoreJSON("""{"branch_id":1,"name":"Súper Plus Juventud","accept_pickup":true,"delivery":true}""")
        }
        var home: Activity? = null
        Host.waitFor { home = Host.next(); home is HomeActivity }
        return home as HomeActivity
    }
    fun stage(name: String, a: () -> Unit) {
        println("=== $name")
        try { a() } catch (e: Exception) { println("!!! $name: $e"); e.printStackTrace(System.out) }
    }
    fun settle() = Host.waitFor(2500) { false }

    @Test
    fun explore() {
        val home = home()
        var search: Activity? = null
        stage("departments") {
            home.findViewById<View>(R.id.nav_departments).performClick(); settle()
            println(Host.describe(home))
            click(home, "Lácteos"); settle()
            println(Host.describe(home))
            click(home, "Quesos"); settle()
            println(Host.describe(home))
            home.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.filter_btn).performClick()
            val sd = Host.next()!!; settle()
            println(Host.describe(sd))
            sd.findViewById<View>(R.id.filter_btn).performClick(); settle()
            println(Host.describe(sd))
        }
        stage("search") {
            home.findViewById<View>(R.id.nav_departments).performClick(); settle()
            home.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.search_ll).performClick()
            search = Host.next()!!
            search!!.findViewById<EditText>(R.id.search_et).setText("leche"); settle()
            println(Host.describe(search!!))
            search!!.findViewById<EditText>(R.id.search_et).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val af = Host.next()!!; settle()
            println(Host.describe(af))
            af.findViewById<View>(R.id.filter_btn).performClick(); settle()
            println(Host.describe(af))
        }
        stage("detail") {
            click(search!!, "Leche Entera 1 L")
            val d = Host.next()!!; settle()
            println(Host.describe(d))
            d.findViewById<View>(R.id.add_product_btn).performClick(); settle()
            println(Host.describe(d))
            println(ShadowDialog.getLatestDialog()?.let { Host.texts(it.window!!.decorView) })
        }
        stage("barcode") {
            search!!.findViewById<View>(R.id.bar_code_im).performClick()
            val b = Host.next()!!; settle()
            println(Host.describe(b))
            val req = shadowOf(b).nextStartedActivityForResult
            println("forResult: ${req?.intent} ${req?.requestCode}")
            println("app next: ${shadowOf(b.application).peekNextStartedActivity()}")
            shadowOf(b).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "7501000000035"))
            settle()
            val d = Host.next()
            println(d?.let { Host.describe(it) })
        }
        println(Host.server.state.requests.joinToString("\n"))
    }
}
