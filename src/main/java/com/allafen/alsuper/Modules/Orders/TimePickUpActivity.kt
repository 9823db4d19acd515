/*
 * Lets the user pick a pickup or shipping time across three day tabs (today, tomorrow, the day
 * after) and saves the choice to preferences. onCreate requests today's hours, builds the pager
 * and tabs, and wires the next button. Selecting a tab records the day in typeDay, clears the
 * other two fragments' selections, disables next and requests that day's hours. The presenter's
 * callback then sends the hour list to the fragment that matches typeDay. The companion's time,
 * express and minutes are read when next is pressed, and its static button reference lets
 * enblaedNextButton reach the live screen.
 */
package com.allafen.alsuper.Modules.Orders

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.afterTomorrow
import com.allafen.alsuper.Common.Extension.afterTomorrowDescription
import com.allafen.alsuper.Common.Extension.dayDescription
import com.allafen.alsuper.Common.Extension.today
import com.allafen.alsuper.Common.Extension.todayDescription
import com.allafen.alsuper.Common.Extension.tomorrow
import com.allafen.alsuper.Common.Extension.tomorrowDescription
import com.allafen.alsuper.Common.Helper.Methods
import com.allafen.alsuper.Modules.Orders.Vew.AfterTomorrowFragment
import com.allafen.alsuper.Modules.Orders.Vew.TodayFragment
import com.allafen.alsuper.Modules.Orders.Vew.TomorrowFragment
import com.allafen.alsuper.Modules.Shops.Presenter.StoresPresenter
import com.allafen.alsuper.Modules.Shops.StoresInterface
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Shop.HourService
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.StoreTypePolygon
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class TimePickUpActivity : BaseActivity(), StoresInterface {

    /**
     * Index of the last selected tab. A null tab maps to 0. setSchuledPersistance uses it to
     * choose which day label to save.
     */
    private var tabPosition = 0
    private var comesFrom: String = EMPTY
    /**
     * Set before each request so that responseAllStores and storesResponse pass the result to the
     * matching fragment.
     */
    private var typeDay: TypeDay = TypeDay.TODAY
    companion object {

        /**
         * Shared selection state that the next button's listener persists through
         * setSchuledPersistance.
         */
        var time = ""
        var express = false
        var minutes = 0
        /**
         * Static so that companion functions can reach the current screen's button. It is cleared
         * in onDestroy.
         */
        private var nextBtn: MaterialButton? = null

        /**
         * Does nothing while no activity has assigned nextBtn.
         */
        fun enblaedNextButton(){
            nextBtn?.isEnabled = true
        }

        //AYUDA PARA TITLE SELECT DATE
        fun setupSelecteDate(date : String, dateDescription: String) {
            // Only the three literal keys persist anything. Any other dateDescription leaves the
            // preferences unchanged.
            when(dateDescription){
                "today" -> {
                    persistanceDates(date, dateDescription, DateExtension().todayDescription())
                }
                "tomorrow" -> {
                    persistanceDates(date, dateDescription, DateExtension().tomorrowDescription())
                }
                "after-tomorrow" -> {
                    persistanceDates(date, dateDescription, DateExtension().afterTomorrowDescription())
                }
            }
        }

        /**
         * Saves the tab key and a header made of the date, a space and the full description; for
         * example "Today" and "Mon 5" give "Today Mon 5".
         */
        private fun persistanceDates(date : String, dateDescription: String, dateFull :String) {
            AlsuperApplication.preferenceHelper?.putSelectDayTab(dateDescription)
            AlsuperApplication.preferenceHelper?.putPickupTabHead("$date $dateFull")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_pick_up)

        // Assigned before initListeners, which attaches the click handler through this reference.
        nextBtn = findViewById(R.id.next_btn)

        // A missing extra becomes EMPTY, so the next button opens ResumenBuyActivity instead of
        // going back.
        comesFrom = intent.getStringExtra(COMES_FROM) ?: EMPTY

        // Matches the default typeDay of TODAY, so the first response goes to TodayFragment.
        requestHourAvailable(TODAY)

        setupTooltbar()
        enableBack()
        initListeners()
        val viewPager: ViewPager = findViewById(R.id.viewpager)
        setupViewPager(viewPager)
        // Must run after setupViewPager, because the tab labels come from the adapter's
        // getPageTitle.
        findViewById<TabLayout>(R.id.header_tab)?.setupWithViewPager(findViewById(R.id.viewpager))
        orderType()
        initListenerTabs()
    }

    override fun onDestroy() {
        // Clears the static reference only if it still points at this instance's button, so a
        // newer screen's button is not lost when an older one is destroyed.
        if (nextBtn === findViewById<MaterialButton>(R.id.next_btn)) nextBtn = null
        super.onDestroy()
    }

        private fun orderType() {
            // Exact comparison. A missing preference helper or any value other than PICKUP shows
            // the shipping text.
            if (AlsuperApplication.preferenceHelper?.orderType == TypeLocation.PICKUP.toString()) {
                prepareViewPicukp()
            } else {
                prepareViewShipping()
            }
        }


    //PRESENTER HERE
    private var presenterStores = StoresPresenter(this)

    private fun requestHourAvailable(date: String) {
        showLoader()
        val orderType = AlsuperApplication.preferenceHelper?.orderType ?: EMPTY
        // The comparison ignores case. If the order type matches neither value, no request is
        // sent.
        if (orderType.equals(TypeLocation.SHIPPING.toString(), true)) {
            presenterStores.getShppingAvailabilityAll(tokenAlsuper, getSelectedStore()?.id.toString(), date)
        } else if (orderType.equals(TypeLocation.PICKUP.toString(), true)) {
            presenterStores.getPickupAvailabilityAll(tokenAlsuper, getSelectedStore()?.id.toString(), date)
        }
    }

    private fun prepareViewPicukp() {
        findViewById<TextView>(R.id.title_time_tv).text = getString(R.string.title_time_pickup)
        // The selected store's name, or EMPTY, is formatted into HTML and rendered in the
        // description.
        findViewById<TextView>(R.id.description_time_tv).text = Html.fromHtml(Methods.getFormatSelectTimePickup(this, getSelectedStore()?.name ?: EMPTY))
    }

    private fun prepareViewShipping() {
        findViewById<TextView>(R.id.title_time_tv).text = getString(R.string.title_time_shipping)
        findViewById<TextView>(R.id.description_time_tv).text = getString(R.string.msj_time_shipping)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // The order of the addFragment calls fixes tab indexes 0, 1 and 2, which selectedTab and
        // setSchuledPersistance rely on.
        val adapter = ViewPagerAdapteer(supportFragmentManager)
        adapter.addFragment(TodayFragment.newInstance(), DateExtension().today() + "\n" + getString(R.string.today))
        adapter.addFragment(TomorrowFragment.newInstance(), DateExtension().tomorrow() + "\n" + getString(R.string.tomorrow))
        adapter.addFragment(AfterTomorrowFragment.newInstance(), DateExtension().afterTomorrow() + "\n" + DateExtension().dayDescription(this))
        viewPager.adapter = adapter
    }

    /**
     * Keeps two parallel lists, which addFragment keeps the same length so that a position gives a
     * matching fragment and title.
     */
    inner class ViewPagerAdapteer(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
        /**
         * Each title has the date and the day label on separate lines.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    private fun initListenerTabs() {
        findViewById<TabLayout>(R.id.header_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting a tab also clears the other selections and reloads the hours.
            override fun onTabReselected(tab: TabLayout.Tab?) { selectedTab(tab) }
            override fun onTabUnselected(tab: TabLayout.Tab?) { }
            override fun onTabSelected(tab: TabLayout.Tab?) { selectedTab(tab) }
        })
    }

    private fun selectedTab(tab: TabLayout.Tab?) {
        tabPosition = tab?.position ?: 0
        // Each branch clears the other two fragments' selected hour and disables next until
        // enblaedNextButton is called again. A position outside 0 to 2 only updates tabPosition.
        when(tab?.position){
            0 -> {
                typeDay = TypeDay.TODAY
                TomorrowFragment.timePickupAdapter?.putResetSelect()
                AfterTomorrowFragment.timePickupAdapter?.putResetSelect()
                nextBtn?.isEnabled = false
                requestHourAvailable(TODAY)
            }
            1 -> {
                typeDay = TypeDay.TOMORROW
                TodayFragment.timePickupAdapter?.putResetSelect()
                AfterTomorrowFragment.timePickupAdapter?.putResetSelect()
                nextBtn?.isEnabled = false
                requestHourAvailable(TOMORROW)
            }
            2 -> {
                typeDay = TypeDay.LAS_TOMORROW
                TodayFragment.timePickupAdapter?.putResetSelect()
                TomorrowFragment.timePickupAdapter?.putResetSelect()
                nextBtn?.isEnabled = false
                requestHourAvailable(AFTER_TOMORROW)
            }
        }
    }

    private fun setupTooltbar() {
        // The toolbar's navigation icon behaves like the back button.
        findViewById<Toolbar>(R.id.toolbar_time_picukp).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initListeners() {
        // Order matters: the edit flag and the chosen time are saved before leaving the screen.
        nextBtn?.setOnClickListener {
            //PERSISTANCE IS EDIT HOUR ORDEN
            AlsuperApplication.preferenceHelper?.putIsHourOrdenEdit(true)
            //Guardar Eleccion del usuario
            setSchuledPersistance(time, express, minutes)
            // When the screen was opened from the summary, it returns there. Otherwise it opens a
            // new summary marked as coming from CHECKOUT.
            if(comesFrom == RESUME_BUY_ACTIVTY) {
                onBackPressed()
            } else {
                val intent = Intent(this, ResumenBuyActivity::class.java)
                intent.putExtra(COMES_FROM, CHECKOUT)
                startActivity(intent)
            }
        }
    }

    /**
     * Saves the time fields, then the header date for the current tab; for example, tabPosition 1
     * saves the tomorrow string with TOMORROW.
     */
    private fun setSchuledPersistance(time: String, express: Boolean, minutes: Int) {
        AlsuperApplication.preferenceHelper?.putPickupTabItem(time)
        AlsuperApplication.preferenceHelper?.putIsExpress(express)
        AlsuperApplication.preferenceHelper?.putMinutes(minutes)
        when(tabPosition){
            0 -> { setupSelecteDate(getString(R.string.today), TODAY) }
            1 -> { setupSelecteDate(getString(R.string.tomorrow), TOMORROW) }
            2 -> { setupSelecteDate(getString(R.string.next_tomorrow), AFTER_TOMORROW) }
        }
    }

    /**
     * Sends the hour list to the fragment chosen by typeDay, then hides the loader shown by
     * requestHourAvailable.
     */
    override fun responseAllStores(storeById: ArrayList<HourService>) {
        val listHoursServicesIcon = storeById
        when(typeDay){
            TypeDay.TODAY -> {
                TodayFragment.updateStores(this, listHoursServicesIcon)
            }
            TypeDay.TOMORROW -> {
                TomorrowFragment.updateStores(this, listHoursServicesIcon)
            }
            TypeDay.LAS_TOMORROW -> {
                AfterTomorrowFragment.updateStores(this, listHoursServicesIcon)
            }
        }
        dismisLoader()
    }

    /**
     * Required by StoresInterface but not used on this screen.
     */
    override fun pickupAvailabilityRsponse(hourServiceList: ArrayList<HourService>) { }
    override fun storesResponse(message: ArrayList<StoreModel>) { }
    /**
     * Only DATA_NULL clears the current day's fragment with an empty list. Every message hides the
     * loader.
     */
    override fun storesResponse(message: String) {
        if(message == DATA_NULL){
            val listHoursServicesIcon = ArrayList<HourService>()
            when(typeDay){
                TypeDay.TODAY -> {
                    TodayFragment.updateStores(this, listHoursServicesIcon)
                }
                TypeDay.TOMORROW -> {
                    TomorrowFragment.updateStores(this, listHoursServicesIcon)
                }
                TypeDay.LAS_TOMORROW -> {
                    AfterTomorrowFragment.updateStores(this, listHoursServicesIcon)
                }
            }
        }
        dismisLoader()
    }
    override fun storesPolygonResponse(storeTypePolygon: StoreTypePolygon?) { }


}
