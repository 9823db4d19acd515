/*
 * Product search screen. Typing at least three characters asks ProductPresenter for matching
 * products in the selected store, and productsResponse fills a SearchAdapter held in the companion
 * object. Pressing the keyboard search action instead opens AdvancedFilterActivity with the
 * trimmed keyword. Tapping a result opens DetailsProductActivity with only the item position,
 * which getProduct can resolve back to a product. onCreate sets up the RecyclerView and presenter
 * before the listeners are attached.
 */
package com.allafen.alsuper.Modules.Search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.clearTextView
import com.allafen.alsuper.Common.Extension.isImageButtonVisble
import com.allafen.alsuper.Common.Extension.isTextViewVisible
import com.allafen.alsuper.Common.Extension.setDrawable
import com.allafen.alsuper.Common.Helper.RegisterEvent
import com.allafen.alsuper.Common.Helper.Validator
import com.allafen.alsuper.Modules.Barcode.BarCodeActivity
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Modules.Search.Adapter.SearchAdapter
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Services.AlSuperConstants

class SearchActivity : BaseActivity(), AlSuperConstants, ProductsInterface {
    private var presenter : ProductPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        initToolbar(EMPTY)
        setupAppBar()
        initRecycler()
        // Created before initListeners, so the text watcher has a presenter. Otherwise its safe
        // call would skip the request without any notice.
        presenter = ProductPresenter(this)
        initListeners()
        search()
        findViewById<TextView>(R.id.suggestion_tv).isTextViewVisible(false)
    }

    private fun setupAppBar(){
        // The right icon becomes a clear button, hidden until the query is long enough.
        findViewById<ImageButton>(R.id.search_icon_right).setDrawable(R.drawable.ic_atomsiconsnavigationdelete)
        findViewById<ImageButton>(R.id.search_icon_right).isImageButtonVisble(false)
    }

    private fun initRecycler(){
        findViewById<RecyclerView>(R.id.search_rv).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.search_rv).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.search_rv).layoutManager = LinearLayoutManager(this)
    }

    private fun initListeners(){
        findViewById<EditText>(R.id.search_et).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                // Runs on every edit. A request is sent only when Validator.isEmpty passes and the
                // text has at least three characters. For example, "mi" hides the icons and clears
                // results, while "mil" can search.
                if(Validator.isEmpty(findViewById<EditText>(R.id.search_et)) && findViewById<EditText>(R.id.search_et).text.length >= 3) {
                    findViewById<ImageButton>(R.id.search_icon_right).isImageButtonVisble(true)
                    findViewById<TextView>(R.id.suggestion_tv).isTextViewVisible(true)
                    // With no selected store the method returns after showing the clear icon and
                    // suggestions, so no request is made.
                    val id = getSelectedStore()?.id ?: return
                    // Sends the live charSequence, not trimmed text, along with the literal
                    // arguments "1" and "15" and the store id.
                    presenter?.getProducts(charSequence.toString(), "1", "15",id)
                }else{
                    findViewById<ImageButton>(R.id.search_icon_right).isImageButtonVisble(false)
                    findViewById<TextView>(R.id.suggestion_tv).isTextViewVisible(false)
                    clearAdapter()

                }
            }

        })

        findViewById<ImageView>(R.id.back_search_iv).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.bar_code_im).setOnClickListener {
            goBarCode()
        }
        findViewById<TextView>(R.id.bar_code_tv).setOnClickListener {
            goBarCode()
        }

        findViewById<ImageButton>(R.id.search_icon_right).setOnClickListener {
            findViewById<EditText>(R.id.search_et).clearTextView()
            findViewById<ImageButton>(R.id.search_icon_right).isImageButtonVisble(false)
            clearAdapter()
        }
    }

    private fun goBarCode(){
        val intent = Intent(this, BarCodeActivity::class.java)
        startActivity(intent)
    }

    /**
     * Null data counts as an empty list. The previous adapter is cleared first, and a new adapter
     * is built only when the list is non-empty.
     */
    override fun productsResponse(productsModel: ProductsResponse) {
        var products = productsModel.data?.data

        if (products == null) {
            products = ArrayList()
        }

        clearAdapter()
        if(products.size > 0){
            findViewById<TextView>(R.id.suggestion_tv).isTextViewVisible(true)

            searchAdapter = SearchAdapter(this, products)
            // Logs the current query text as a search-results event before opening the detail
            // screen for the tapped position.
            searchAdapter!!.clickCallback = { position ->
                val registerEvent = RegisterEvent()
                registerEvent.registerEvent(EVENT_VIEW_SEARCH_RESULTS, findViewById<EditText>(R.id.search_et).text.toString())
                goDetailActivity(position)
            }
        }else{
            findViewById<TextView>(R.id.suggestion_tv).isTextViewVisible(false)
        }

        // With zero products, searchAdapter is still the old, now-cleared instance, so the list
        // shows empty instead of stale rows.
        findViewById<RecyclerView>(R.id.search_rv).adapter = searchAdapter
    }

    private fun search(){
        findViewById<ImageView>(R.id.home_iv).visibility = View.GONE

        // Keyboard search bypasses the inline list and hands the trimmed query to
        // AdvancedFilterActivity. The event is logged with the untrimmed text.
        findViewById<EditText>(R.id.search_et).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val intent = Intent(applicationContext, AdvancedFilterActivity::class.java)
                intent.putExtra(KEYWORD, findViewById<EditText>(R.id.search_et).text.toString().trim())
                startActivity(intent)
                val registerEvent = RegisterEvent()
                registerEvent.registerEvent(EVENT_VIEW_SEARCH_RESULTS, findViewById<EditText>(R.id.search_et).text.toString())
                // Returning true consumes the action. Other actions return false, so the default
                // handling still runs.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun goDetailActivity(position: Int){
        val intent = Intent(this, DetailsProductActivity::class.java)
        // Only the position and the source screen are sent, so the product has to be looked up by
        // position, as getProduct allows.
        intent.putExtra(POSITION_ADAPTER, position)
        intent.putExtra(COMES_FROM, ACTIVITY_SEARCH)
        startActivity(intent)
    }

    companion object{
        /**
         * Static, so it is shared by every SearchActivity instance and outlives the activity. Each
         * non-empty response replaces it.
         */
        private var searchAdapter: SearchAdapter? = null

        /**
         * Returns the item at position from the current adapter. With no adapter, the cast of null
         * to ProductModel throws, so call this only after results have loaded.
         */
        fun getProduct(position: Int): ProductModel{
           return searchAdapter?.getItem(position) as ProductModel
        }

        /**
         * Calls clear on the current adapter, if any, and keeps the instance assigned.
         */
        private fun clearAdapter(){
            searchAdapter?.clear()
        }
    }

    /**
     * These remaining ProductsInterface callbacks have no effect on this screen.
     */
    override fun productResponse(productResponse: ProductResponse) {
    }

    override fun productsResponse(menssage: String) {

    }

    override fun prouctResponseOrquestation(
        response: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    ) {

    }

    override fun prouctByIdResponseOrquestation(
        response: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {

    }

}
