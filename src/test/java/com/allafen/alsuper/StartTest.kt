/*
 * Checks the first launch of a new install. The splash finishes itself and opens the onboarding
 * intro. The intro's pager has three pages. Its back control is hidden on the first page, and its
 * next control shows the begin text on the last page. One more tap finishes the intro and opens
 * the login coordinator. A separate test checks that the intro's guest button also leads to login.
 * Every test starts with Host.launch and takes screens from Host.next in order.
 */
package com.allafen.alsuper

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Modules.OnBoarding.OnBoardingActivity
import com.allafen.alsuper.Modules.OnBoarding.SplashActivity
import com.allafen.alsuper.host.AppTest
import com.allafen.alsuper.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1 (start and route, new install) and J2 (the intro's pages and its way on). */
class StartTest : AppTest() {

    @Test
    fun newInstallRoutesFromSplashToTheIntro() {
        val splash = Host.launch()
        assertTrue(splash is SplashActivity)
        assertTrue(splash.isFinishing)
        assertTrue(Host.next() is OnBoardingActivity)
    }

    @Test
    fun introPagesThroughItsThreePagesThenOpensLogin() {
        Host.launch()
        val intro = Host.next() as OnBoardingActivity
        val pager = intro.findViewById<ViewPager>(R.id.pager)
        val next = intro.findViewById<TextView>(R.id.onboarding_next)
        val back = intro.findViewById<TextView>(R.id.onboarding_ant)
        assertEquals(3, pager.adapter!!.count)
        // On page 0 the back control is hidden. It appears once the pager has moved to page 1.
        assertFalse(back.isShown)
        next.performClick(); Host.idle()
        assertEquals(1, pager.currentItem)
        assertTrue(back.isShown)
        next.performClick(); Host.idle()
        assertEquals(2, pager.currentItem)
        // Page 2 is the last of three, so next now shows the begin string. The following tap
        // leaves the intro instead of paging.
        assertEquals(intro.getString(R.string.begin), next.text.toString())
        next.performClick(); Host.idle()
        assertTrue(intro.isFinishing)
        assertTrue(Host.next() is LoginCordinatorActivity)
    }

    @Test
    fun guestButtonLeavesTheIntroForLogin() {
        Host.launch()
        val intro = Host.next() as OnBoardingActivity
        intro.findViewById<TextView>(R.id.onboarding_continue_like_guess).performClick()
        assertTrue(Host.next() is LoginCordinatorActivity)
    }
}
