/*
 * Runs a swipeable onboarding tutorial: a ViewPager of OnBoardingFragment pages linked to a dots
 * indicator. Back, next and guest buttons move between pages or leave for the login flow. A page
 * listener keeps currentIndex in step with the pager and toggles the buttons and the label of the
 * next button. If a stored session exists, the activity goes straight to HomeActivity.
 */
package com.allafen.alsuper.Modules.OnBoarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Modules.Home.View.HomeActivity
import com.allafen.alsuper.Modules.Login.LoginCordinatorActivity
import com.allafen.alsuper.Network.AccountManager
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class OnBoardingActivity : BaseActivity() {

    private lateinit var mPager: ViewPager
    private lateinit var pagerAdapter: OnBoardingPagerAdapter
    /**
     * Mirrors the pager's selected page and is updated only in onPageSelected. The click handlers
     * read it to decide where to move.
     */
    private var currentIndex = 0
    private var type = OnBoardingType.Tutorial


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_on_boarding)

        type = OnBoardingType.Tutorial

        initAdapter()
        initListeners()
        // Runs after the views are wired, so when a session exists the pager is built first and
        // the activity then finishes at once.
        loadSession()
    }


    private fun loadSession(){
        AccountManager.loadSession(this)

        if(AccountManager.haveSession()){
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    private fun initAdapter(){
        mPager = findViewById(R.id.pager)
        pagerAdapter = OnBoardingPagerAdapter(supportFragmentManager, type)
        mPager.adapter = pagerAdapter

        val dotsIndicator = findViewById<DotsIndicator>(R.id.dots_indicator)
        dotsIndicator.setViewPager(mPager)
    }

    private fun initListeners(){
        findViewById<MaterialButton>(R.id.onboarding_ant).setOnClickListener {
            // On the first page the back button does nothing.
            if(currentIndex == 0) return@setOnClickListener

            mPager.setCurrentItem(currentIndex - 1, true)
        }
        // The guest button skips any remaining pages and leaves exactly as finishing the tutorial
        // does.
        findViewById<MaterialButton>(R.id.onboarding_continue_like_guess).setOnClickListener {
            finishOnBoarding()
        }

        findViewById<MaterialButton>(R.id.onboarding_next).setOnClickListener {
            // Index 2 is the last of the three Tutorial pages. Pressing next there ends onboarding
            // instead of paging forward.
            if(currentIndex == 2){
                finishOnBoarding()
            }else
                mPager.setCurrentItem(currentIndex + 1, true)
        }

        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position

                // Back is hidden on the first page, and the guest button is hidden on the last
                // page.
                findViewById<MaterialButton>(R.id.onboarding_ant).visibility = if(currentIndex == 0) View.GONE else View.VISIBLE

                findViewById<MaterialButton>(R.id.onboarding_continue_like_guess).visibility = if(currentIndex == 2) View.GONE else View.VISIBLE

                if(type == OnBoardingType.Tutorial) {
                    // For example, selecting page 2 sets the label to begin, while pages 0 and 1
                    // show next1.
                    setEndOnboarding(currentIndex != 2)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setEndOnboarding(isEnable: Boolean){
        findViewById<MaterialButton>(R.id.onboarding_next).text = getString(if(isEnable) R.string.next1 else R.string.begin)
    }

    private fun finishOnBoarding(){
        startActivity(Intent(this, LoginCordinatorActivity::class.java))
        // Finishing takes onboarding off the back stack, so pressing back from the login flow does
        // not return here.
        finish()
    }
}
