package com.allafen.alsuper

import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test

class CatalogTest : AppTest() {
    @Test
    fun explore() {
        val home = Flows.signIn()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.nav_departments
        Host.waitFor(3000) { false }
        println(Host.describe(home))
        println(Host.server.state.requests.joinToString("\n"))
    }
}
