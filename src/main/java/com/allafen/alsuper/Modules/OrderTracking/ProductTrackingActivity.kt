/*
 * Shows the products of an order as a list. On creation it sets the layout and toolbar, then
 * setData reads a JSON string from the app's preference helper and parses it with Gson into a list
 * of ProductByidModel. That list becomes one titled SectionStructureTracking, which
 * ProductMoreAdapter binds to the recycler. setData has to run after setContentView, because
 * initRecycler uses the recycler view from that layout.
 */
package com.allafen.alsuper.Modules.OrderTracking

import android.os.Bundle
import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.setInitRecycler
import com.allafen.alsuper.Modules.OrderTracking.Adapter.ProductMoreAdapter
import com.allafen.alsuper.Network.Models.Home.SectionStructureTracking
import com.allafen.alsuper.Network.Models.Products.ProductByidModel
import com.allafen.alsuper.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_product_tracking.*

class ProductTrackingActivity : BaseActivity() {
    // After setData it holds exactly one section, and the adapter gets this same list instance.
    private val sectionStructureTracking = arrayListOf<SectionStructureTracking>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_tracking)
        val string = getString(R.string.title_products)
        initToolbar(string)
        enableBack()
        goToolbarHome()
        setData()
    }


    private fun initRecycler() {
        product_tracking_rv.setInitRecycler(this, 1)
        val productMoreAdapter = ProductMoreAdapter(this, sectionStructureTracking)
        product_tracking_rv.adapter = productMoreAdapter
    }

    private fun setData() {
        val json = AlsuperApplication.preferenceHelper?.orderProducts
        val productArray: ArrayList<ProductByidModel> =
            Gson().fromJson(json, object : TypeToken<ArrayList<ProductByidModel>>() {}.type)
        sectionStructureTracking.add(
            SectionStructureTracking(
                getString(R.string.your_products),
                productArray
            )
        )
        // The adapter is created only after the section is added, so the list has its data when it
        // is attached.
        initRecycler()
    }
}
