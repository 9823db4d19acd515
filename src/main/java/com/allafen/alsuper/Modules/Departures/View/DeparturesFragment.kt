/*
 * Shows the selected store's departments as a three-column grid, reloaded through
 * DeparturePresenter every time the fragment resumes. onViewCreated sets up the grid and turns the
 * search field into a tap target that opens the search or barcode screens. onResume shows the
 * empty state and a loader, then asks the presenter; it answers through one of the two
 * departureResponse overloads, which end the loader and either keep the empty state or fill the
 * grid. Screen-capture blocking (FLAG_SECURE) is cleared while this fragment is resumed and set
 * again on pause.
 */
package com.allafen.alsuper.Modules.Departures.View

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.Common.Extension.centerGrid
import com.allafen.alsuper.Common.Extension.configGridLayout
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Departures.Adapter.DepartmentAdapter
import com.allafen.alsuper.Modules.Departures.DepartureInterface
import com.allafen.alsuper.Modules.Departures.Presenter.DeparturePresenter
import com.allafen.alsuper.Modules.Search.SearchActivity
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.gson.Gson

class DeparturesFragment : BaseFragment(), DepartureInterface, AlSuperConstants {

    private var adapterDepartment: DepartmentAdapter? = null
    /**
     * Built with this fragment as its callback target, so results come back through the
     * DepartureInterface methods below.
     */
    private var presenterDepartments: DeparturePresenter = DeparturePresenter(this)

    companion object {
        fun newInstance(): DeparturesFragment {
            val args = Bundle()
            val fragment = DeparturesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_department, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        disableSearch()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The grid stays hidden until a non-empty list arrives; if no store is selected, no
        // request or loader starts and the empty state remains.
        emptyDepartments(true)
        getSelectedStore()?.let {
            showLoader()
            presenterDepartments.getDepartments(it.id)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun initListeners() {
        requireView().findViewById<LinearLayout>(R.id.search_ll).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        requireView().findViewById<EditText>(R.id.search_et).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        requireView().findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            startActivity(Intent(context, BarCodeActivity::class.java))
        }
    }

    /**
     * With focus and cursor off, a tap on search_et is handled by its click listener and opens
     * SearchActivity instead of starting text entry.
     */
    private fun disableSearch() {
        requireView().findViewById<EditText>(R.id.search_et).isCursorVisible = false
        requireView().findViewById<EditText>(R.id.search_et).isFocusable = false
    }

    /**
     * The three-column layout is applied only while a context exists; the spacing passed to
     * centerGrid is in pixels, since getDimension converts the dimen.
     */
    private fun initRecycler() {
        context?.run {
            requireView().findViewById<RecyclerView>(R.id.department_rv).configGridLayout(this, 3)
        }
        requireView().findViewById<RecyclerView>(R.id.department_rv).centerGrid(resources.getDimension(R.dimen.recycler_spacing_13dp))
    }

    /**
     * Switches three views together: true shows the empty layout and hides the grid and filter
     * bar, false does the reverse. Any exception is logged and dropped, for example requireView
     * throwing when a response arrives after the view is gone.
     */
    private fun emptyDepartments(visible: Boolean){
        try {
            requireView().findViewById<LinearLayout>(R.id.empty_departments_ll).isVisible(visible)
            requireView().findViewById<RecyclerView>(R.id.department_rv).isVisible(!visible)
            requireView().findViewById<View>(R.id.filter_include).visibility = if (visible) View.GONE else View.VISIBLE
        }
        catch (e:Exception){  Log.e("error", e.message.orEmpty()) }
    }

    /**
     * Success callback: the list is stored as JSON via setDepartments and a new adapter replaces
     * any earlier one. The adapter stays null when the fragment has no context. A department tap
     * opens its detail fragment with the tapped index, and a null description becomes EMPTY. The
     * loader is dismissed in both branches.
     */
    override fun departureResponse(listDepartmnets: ArrayList<DepartureModel>) {
        if (listDepartmnets.isEmpty()) {
            emptyDepartments(true)
        } else {
            emptyDepartments(false)
            val gson = Gson()
            setDepartments(gson.toJson(listDepartmnets))
            this.adapterDepartment = context?.let { DepartmentAdapter(it, listDepartmnets) }
            view?.findViewById<RecyclerView>(R.id.department_rv)?.adapter =
                    this.adapterDepartment
            this.adapterDepartment?.setOnClickDeparture { departure, idx ->
                openFragment(DepartmentDetailFragment.newInstance(idx,
                        departure.description ?: EMPTY, departure.departmentId,
                        departure.pictureUrl), R.id.fragment_detail_container,
                        DEPARTMENT_DETAIL_FRAGMENT)
            }
        }

        dismisLoader()
    }

    /**
     * Error callback: DATA_NULL shows the empty state with no message, failRequestMessage is
     * swapped for failRequestServerMessage, and any other text is shown unchanged.
     */
    override fun departureResponse(message: String) {
        if (message == DATA_NULL) {
            emptyDepartments(true)
        } else if (message == failRequestMessage)
            showMessage(failRequestServerMessage)
        else
            showMessage(message)

        dismisLoader()
    }

    override fun categoriesResponse(categoriesList: ArrayList<CategoriesModel>) {

    }

    override fun subCategoriesResponse(subCategoriesList: ArrayList<SubCategoriesModel>) {

    }

    override fun responseDepartmentsOrquestaion(listUser: ArrayList<ListAlsuperModel>?, listFavorites: ListAlsuperModel?, categoriesList: ArrayList<CategoriesModel>?, carProdductList: ProductsCartObject?, productsModel: ProductsResponse?) {

    }
}
