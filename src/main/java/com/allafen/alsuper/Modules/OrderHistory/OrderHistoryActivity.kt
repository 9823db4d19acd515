/*
 * Shows the user's order history in a RecyclerView, grouped into dated sections and loaded 20
 * orders per request, with more pages fetched as the user scrolls. The first reply from
 * OrderPresenter arrives in orderNewResponse. It sorts the groups by date, stores the server total
 * to derive totalPages, and builds the adapter with a PagingDelegate that calls onPage. onPage
 * moves numerPage forward and, after a short delay, requests the next page with isPagin set.
 * Because isPagin is set, that reply is appended as new sections instead of replacing the list.
 * Tapping an order opens a detail screen, a tracking screen or nothing, depending on its status
 * and type.
 */
package com.allafen.alsuper.Modules.OrderHistory

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.akiniyalocts.pagingrecycler.PagingAdapter
import com.akiniyalocts.pagingrecycler.PagingDelegate
import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Modules.OrderHistory.Adapter.OrderHistoryPadreAdapter
import com.allafen.alsuper.Modules.OrderTracking.PickupTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.ShippingTrackingActivity
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Shops.TypeLocation
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Home.SectionStructureHistory
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryNewModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel

class OrderHistoryActivity : BaseActivity(), OrderInterface, PagingDelegate.OnPageListener {

    /**
     * Both stay null until the first page arrives; setSectionRecyclerResult then sets the layout
     * manager and the adapter.
     */
    private var rvOrders: RecyclerView? = null
    private var adapterHistory: OrderHistoryPadreAdapter? = null
    private val presenterOrder = OrderPresenter(this)

    /**
     * Holds the page last requested, starting at 1. Together with isPagin it decides whether a
     * reply is appended or rebuilds the list.
     */
    private var numerPage = 1
    private var isPagin: Boolean = false
    /**
     * Holds the total order count reported by the server, which onPage uses to decide whether
     * items remain. It is 1 until the first page sets it.
     */
    private var MAX_ITEM = 1
    private var totalPages = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history_tabs)

        val orderEmpty: LinearLayout = findViewById(R.id.container_orders_empty)
        // The empty-state view stays hidden until a reply shows there are no orders.
        orderEmpty.isVisible(false)

        val title = getString(R.string.mis_compras)

        initToolbar(title)
        enableBack()
        goToolbarHome()
        rvOrders = findViewById(R.id.rvPedidos)

        showLoader()
        // Requests the first page of 20. The loader stays up until orderNewResponse or
        // orderMessageResponse dismisses it.
        presenterOrder.getNewOrders(tokenAlsuper, numerPage, 20)

    }

    private fun setDataOrders(orderList: OrderHistorial) {
        val sectionStructures: ArrayList<SectionStructureHistory> = ArrayList<SectionStructureHistory>()

        // Each date group becomes one section; groups that are null or have no date are dropped.
        orderList?.orders?.forEach { orders ->
            if (orders != null) {
                val date = orders.date
                if (date != null){
                    sectionStructures.add(SectionStructureHistory(date, orders.orders))
                }

            }
        }

        // A later page only adds sections to the existing adapter and hides the page-load progress
        // view.
        if (isPagin && numerPage != 1){
            sectionStructures?.forEach { sectionStructure ->
                adapterHistory?.addSection(sectionStructure)
            }
            dismisLoaderSearch()
        }else{
            // A null total becomes 0, which makes totalPages 0; onPage then finds no items left
            // and requests nothing more.
            MAX_ITEM = orderList?.total ?: 0
            // Rounded up by the page size of 20, e.g. a total of 61 gives 4 pages.
            totalPages = (MAX_ITEM + 19) / 20
            setSectionRecyclerResult(sectionStructures)
        }
    }

    private fun setSectionRecyclerResult(sectionStructure: ArrayList<SectionStructureHistory>) {
            rvOrders?.layoutManager = LinearLayoutManager(applicationContext)
            rvOrders?.setHasFixedSize(true)
            // Every call builds a new adapter and a new PagingDelegate, replacing whatever list
            // was shown before.
            adapterHistory = OrderHistoryPadreAdapter(this, sectionStructure)
            PagingDelegate.Builder(adapterHistory as PagingAdapter).attachTo(rvOrders).listenWith(this).build()
            rvOrders?.adapter = adapterHistory

            //Click detalle de historial de ordenes
            adapterHistory?.setOnClickDetailOrder { orderNextModel, position ->
                if (orderNextModel.status == TypeStatusOrder.DELIVERED.toString()){
                    goDetailOrder(orderNextModel, position)
                }else if (orderNextModel.status == TypeStatusOrder.CANCELED.toString()){
                    // las órdenes canceladas no abren ninguna pantalla
                }else {
                    goTrackingOrder(orderNextModel)
                }
            }
    }

//Funciones

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {
    }

    override fun orderNewResponse(orderList: OrderHistorial) {
        // Sorts newest date first. Groups with a null date compare lowest in sortByDescending, so
        // they end up last, and setDataOrders drops them later.
        orderList.orders?.sortByDescending{ it?.date }

        // Any exception while building the list is caught and ignored, and the loader is dismissed
        // either way.
        try {
            // A null or empty order list shows the empty-state container and leaves the adapter
            // untouched.
            if (!orderList.orders.isNullOrEmpty()) {
                //delete order Empty
                val orderEmpty: LinearLayout = findViewById(R.id.container_orders_empty)
                orderEmpty.isVisible(false)

                setDataOrders(orderList)
            }else{
                //set order Empty
                val orderEmpty: LinearLayout = findViewById(R.id.container_orders_empty)
                orderEmpty.isVisible(true)
            }
        }catch (e : Exception){}
        dismisLoader()

    }

    override fun oderCall() {
    }

    override fun stock(ids: ArrayList<ProductsCartModel>) {
    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {
    }

    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {}
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {}
    override fun orderMessageResponse(message: String) {
        // A failed later page only ends paging, keeping the loaded orders. Otherwise only the
        // failed-request message shows the empty-orders container; every message hides the loader.
        if (isPagin && numerPage != 1){
            onDonePaging()
        }else if (message == failRequestMessage){
            //set order Empty
            val orderEmpty: LinearLayout = findViewById(R.id.container_orders_empty)
            orderEmpty.isVisible(true)
        }
        dismisLoader()
    }

    private fun goDetailOrder(orderNextModel: OrderHistoryNewModel, position: Int) {
        // The type is matched against SHIPPING, ignoring case. Shipping orders open
        // OrderDeliveryDetailActivity and every other type opens OrderHistoryDetailActivity; both
        // get the order id under ID_ORDER.
        if (orderNextModel.type.equals(TypeLocation.SHIPPING.toString(), ignoreCase = true)){
            val intent = Intent(this, OrderDeliveryDetailActivity::class.java)
            intent.putExtra(ID_ORDER, orderNextModel.orderId)
            startActivity(intent)
        }else{
            val intent = Intent(this, OrderHistoryDetailActivity::class.java)
            intent.putExtra(ID_ORDER, orderNextModel.orderId)
            startActivity(intent)
        }
    }

    private fun goTrackingOrder(orderNextModel: OrderHistoryNewModel) {
        // Uses the same split as goDetailOrder but opens the tracking screens, passing the id
        // under ORDER_TRACKING_ACTIVITY.
        if (orderNextModel.type.equals(TypeLocation.SHIPPING.toString(), ignoreCase = true)){
            val intent = Intent(this, ShippingTrackingActivity::class.java)
            intent.putExtra(ORDER_TRACKING_ACTIVITY, orderNextModel.orderId)
            startActivity(intent)
        }else{
            val intent = Intent(this, PickupTrackingActivity::class.java)
            intent.putExtra(ORDER_TRACKING_ACTIVITY, orderNextModel.orderId)
            startActivity(intent)
        }
    }

    override fun onPage(sumOfItem: Int) {
        showLoaderSearch()
        // Example: a total of 45 gives totalPages 3. With 40 items shown, 40 < 45, so numerPage
        // goes from 2 to 3 and page 3 is requested after 600 ms.
        if (sumOfItem < MAX_ITEM){
            // numerPage is increased before the delay, so the check inside the delayed block
            // compares the new page number with totalPages.
            numerPage += 1
            Handler(Looper.getMainLooper()).postDelayed({
                if (numerPage <= totalPages){
                    isPagin = true
                    presenterOrder.getNewOrders(tokenAlsuper, numerPage, 20)
                }else{
                    onDonePaging()
                }
            }, 600)
        }else {
            onDonePaging()
        }
    }

    override fun onDonePaging() {
        // While isPagin is false, any later reply rebuilds the list instead of appending to it.
        isPagin = false
        dismisLoaderSearch()
    }

    fun showLoaderSearch() {
        // Shows the page-load progress view, which is separate from the loader driven by
        // showLoader and dismisLoader.
        val containerProgressBar: LinearLayout = findViewById(R.id.container_progress_bar)
        containerProgressBar.isVisible(true)
    }

    fun dismisLoaderSearch() {
        val containerProgressBar: LinearLayout = findViewById(R.id.container_progress_bar)
        containerProgressBar.isVisible(false)
    }
}
