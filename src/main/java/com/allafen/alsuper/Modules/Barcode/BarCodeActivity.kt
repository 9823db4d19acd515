/*
 * Scans a barcode with ZXing's IntentIntegrator, looks the code up through ProductPresenter for
 * the selected store, and opens the product detail screen when a product comes back. onCreate
 * either shows the empty-result panel, when the NOT_FOUND_PRODUCT extra is true, or launches the
 * scanner at once. The scan button launches it again. The scanned code arrives in
 * onActivityResult, which pads 12-digit codes and asks the presenter. The presenter answers
 * through the ProductsInterface callbacks: the String variant of productsResponse shows the empty
 * panel, and productResponse forwards the product to the detail screen.
 */
package com.allafen.alsuper.Modules.Barcode

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.isVisible
import com.allafen.alsuper.Modules.Producs.DetailsProductActivity
import com.allafen.alsuper.Modules.Producs.Presenter.ProductPresenter
import com.allafen.alsuper.Modules.Producs.Presenter.ProductsInterface
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.R
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

class BarCodeActivity : BaseActivity(), ProductsInterface {

    /**
     * The presenter is given this activity as its ProductsInterface, so its answers arrive through
     * the overridden callbacks below.
     */
    private val presenterProducts = ProductPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode)
        enableBack()
        // The extra defaults to false, so a plain launch goes straight to the scanner. A true flag
        // only shows the empty panel and waits for the scan button.
        if(intent.getBooleanExtra(NOT_FOUND_PRODUCT,false)){
            val emptyBarcode: LinearLayout = findViewById(R.id.empty_barcode_ll)
            emptyBarcode.isVisible(true)
        }else{
            initScanner()
        }
        initListeners()
    }


    private fun initListeners(){
        findViewById<Button>(R.id.scaner_btn).setOnClickListener {
            initScanner()
        }
    }


    /**
     * Hides the empty panel before each scan. initiateScan starts the scanner screen, whose result
     * comes back in onActivityResult.
     */
    private fun initScanner(){
        val emptyBarcode: LinearLayout = findViewById(R.id.empty_barcode_ll)
        emptyBarcode.isVisible(false)
        val integrator = IntentIntegrator(this)
        integrator.initiateScan()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that do not belong to the scanner, and
        // those are handed to the superclass.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means the scan was cancelled, so a toast is shown and the screen is
            // left.
            if (result.contents == null) {
                Toast.makeText(this, "Cancelado", Toast.LENGTH_LONG).show()
                onBackPressed()
            } else {
                var code = result.contents
                // 12-digit codes are padded to 13 digits
                if(code.length == 12){
                    // For example, "123456789012" becomes "0123456789012".
                    code = "0"+code
                }
                // The store id falls back to 0 when no store is selected.
                presenterProducts.getProductByCode(code,getSelectedStore()?.id?:0)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
//PANTALLA DETALLE
    private fun goDetailActivity(productModel: ProductModel) {
        // The product travels as JSON under JSON_PRODUCT, with COMES_FROM set to FRAGMENT_HOME.
        // finish() takes this screen off the stack, so going back from details skips the scanner.
        val intent = Intent(this, DetailsProductActivity::class.java)
        val productString = Gson().toJson(productModel)
        intent.putExtra(JSON_PRODUCT, productString)
        intent.putExtra(COMES_FROM,FRAGMENT_HOME)
        startActivity(intent)
        finish()
    }
//FIN DETALLE

    override fun productsResponse(menssage: String) {
        // Shows the empty panel so the user can rescan with the button; the message text is not
        // displayed.
        val emptyBarcode: LinearLayout = findViewById(R.id.empty_barcode_ll)
        emptyBarcode.isVisible(true)
    }

    override fun productResponse(productsObject: ProductResponse) {
        val emptyBarcode: LinearLayout = findViewById(R.id.empty_barcode_ll)
        emptyBarcode.isVisible(false)
        // Navigation happens only when data is non-null; otherwise the panel stays hidden and
        // nothing more occurs.
        productsObject.data?.let { goDetailActivity(it) }
    }
    override fun productsResponse(productsModel: ProductsResponse) {
    }
    override fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    ) {
    }
    override fun prouctResponseOrquestation(
        productsResponse: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    ) {
    }
}
