/*
 * Shows the user's lists and the store's public lists as two tabbed pages. When the view is
 * created, and on resume only after a list edit, it shows a loader and asks ShoppingListPresenter
 * for public, user and favorites lists. listOrquestationResponse takes the three results, puts
 * favorites ahead of the user's lists, builds the ViewPager pages, links the TabLayout and hides
 * the loader. The window is marked FLAG_SECURE while this fragment is paused, and the flag is
 * cleared while it is resumed.
 */
package com.allafen.alsuper.Modules.ShoppingList

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListInterface
import com.allafen.alsuper.Modules.ShoppingList.Presenter.ShoppingListPresenter
import com.allafen.alsuper.Modules.ShoppingList.View.MyListFragment
import com.allafen.alsuper.Modules.ShoppingList.View.PublicListFragment
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.R
import com.google.android.material.tabs.TabLayout

class ShoppingListFragment : BaseFragment(), ShoppingListInterface {

    companion object{
        private var contexto: Context? = null
        fun newInstance(context: Context) : ShoppingListFragment {
            // The arguments bundle stays empty; the lists are fetched after the view is created
            // rather than passed in.
            val args = Bundle()
            val fragment = ShoppingListFragment()
            fragment.arguments = args
            this.contexto = context
            return fragment
        }

    }
    /**
     * Backend requests for the user and public lists.
     */
    private val presenterShoppingList = ShoppingListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_shopping_list, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lists are requested only once the view exists, because listOrquestationResponse looks up
        // the ViewPager and TabLayout through view.
        requestListOrquestation()
    }

    override fun onResume() {
        super.onResume()
        // Allows screenshots while this screen is in front; onPause sets FLAG_SECURE again, so the
        // activity window is secure once this fragment is no longer resumed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Comparing with true treats a null helper or a null result as not edited. Resetting the
        // flag right after the request means one edit causes one reload; the first load already
        // happens in onViewCreated.
        if(AlsuperApplication.preferenceHelper?.getIsListEdit() == true){
            requestListOrquestation()
            AlsuperApplication.preferenceHelper?.putIsListEdit(false)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Backend request to user and public list.
     */
    private fun requestListOrquestation(){
        // Only listOrquestationResponse dismisses this loader; the other response callbacks here
        // leave it showing.
        showLoader()
        presenterShoppingList.getListAlsuper(tokenAlsuper)
        presenterShoppingList.getMyListOrquestation(tokenAlsuper)
        presenterShoppingList.getListFavoritesOrquestation(tokenAlsuper)

    }

    /**
     * Initialize the view pager adapter with the user and public lists
     */
    private fun setupViewPager(viewPager: ViewPager, sectionStructurePublic: ArrayList<ListAlsuperModel>, sectionStructureUser: ArrayList<ListAlsuperModel>) {
        // childFragmentManager makes the page fragments children of this fragment. A new adapter
        // is built on each call, so a reload replaces every page.
        val adapter = ViewPagerAdapter(childFragmentManager)
        // Insertion order sets page order: user lists at position 0 and public lists at position
        // 1, which matches the positions checked in selectedTab.
        adapter.addFragment(MyListFragment.newInstance(sectionStructureUser), "Mis listas")
        adapter.addFragment(PublicListFragment.newInstance(sectionStructurePublic), "Listas Alsuper")
        viewPager.adapter = adapter
    }

    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        /**
         * User and public list fragments with their titles.
         * @see getItem
         * @see getCount
         * @see addFragment
         * @see getPageTitle
         */

        private val mFragmentList = java.util.ArrayList<Fragment>()
        /**
         * Runs parallel to mFragmentList: index i holds the title of page i, so both lists grow
         * together only through addFragment.
         */
        private val mFragmentTitleList = java.util.ArrayList<String>()
        override fun getItem(position: Int): Fragment {
            // Positions outside 0 until getCount() would throw IndexOutOfBoundsException.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Listener when click on the user and public list tabs
     * @see initListenerTabs
     * @see selectedTab
     */
    private fun initListenerTabs(){
        // If view is null, no listener is added.
        view?.findViewById<TabLayout>(R.id.header_tab)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            // Reselecting a tab is handled the same way as selecting it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectedTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTab(tab)
            }
        })
    }

    /**
     * @param tab User and public list tab selected; no action is taken for either tab.
     */
    private fun selectedTab(tab: TabLayout.Tab?){
        // A null tab gives a null position, which matches neither branch.
        when(tab?.position){
            0 -> { }
            1 -> { }
        }
    }

    override fun listOrquestationResponse(listUser: java.util.ArrayList<ListAlsuperModel>, listAlsuper: java.util.ArrayList<ListAlsuperModel>, listFavorites: ListAlsuperModel) {
        try{
            val newListUser = java.util.ArrayList<ListAlsuperModel>()
            // Favorites goes first, so listUser [A, B] gives the Mis listas page [F, A, B].
            newListUser.add(listFavorites)
            for (list in listUser) {
                newListUser.add(list)   
            }


            // Public lists come first, then the merged user lists, matching the order of
            // setupViewPager's parameters. A missing view or ViewPager makes !! throw, and the
            // catch below swallows it, so no pages are set.
            setupViewPager(view?.findViewById(R.id.shopping_list_viewpager)!!, listAlsuper, newListUser)
            // Must run after the adapter is set, since setupWithViewPager builds the tabs from the
            // adapter's page titles.
            view?.findViewById<TabLayout>(R.id.header_tab)?.setupWithViewPager(view?.findViewById(R.id.shopping_list_viewpager) as ViewPager)
            initListenerTabs()


        }catch (e:Exception){

        }
        // Sits outside the try so the loader is hidden whether or not the setup threw.
        dismisLoader()
    }

    /**
     * The remaining callbacks do nothing here; only listOrquestationResponse changes the screen.
     */
    override fun myListResponse(listUser: java.util.ArrayList<ListAlsuperModel>) {



    }

    override fun listByIdAlsuperResponse(listById: ListByIdAlsuperModel?) {

    }

    override fun myListOrquestationResponse(listFavorites: ListAlsuperModel, listUser: java.util.ArrayList<ListAlsuperModel>) {

    }

    override fun shoppingListResponse(message: String) {

    }

    override fun imageForListResponse(images: java.util.ArrayList<ImageForList>) {

    }

}
