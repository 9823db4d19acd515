/*
 * Wraps the product endpoints of the service returned by getProducts() and turns each asynchronous
 * Retrofit call into a plain success or failure callback. Each callback-style method enqueues its
 * call and returns at once, so the lambdas run later, on Retrofit's callback executor. Transport
 * errors, non-2xx responses and 2xx codes other than 200 or 201 all produce the same ErrorDTO from
 * failRequest and failRequestMessage, so a caller cannot tell them apart. The barcode lookup
 * instead returns an RxJava Maybe and leaves subscribing and error handling to the caller.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.ProductsResponse

import io.reactivex.Maybe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As an object, one instance serves every caller, and it keeps no per-request state of its own.
 */
object ProductsManager : RequestManager() {

    fun getProducts(keyWord: String, page: String, limit: String, idStore: Int, onSucces: (ProductsResponse) -> Unit, onFailure:(ErrorDTO) -> Unit) {

        // The arguments are passed in the service's order, not the parameter order (keyWord goes
        // last), and the literal true is always sent.
        getProducts().getProducts(idStore,page, true, limit, keyWord).enqueue(object : Callback<ProductsResponse> {
            // The Throwable is dropped, so a timeout and a parse error reach onFailure
            // identically.
            override fun onFailure(call: Call<ProductsResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<ProductsResponse>, response: Response<ProductsResponse>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        // A successful 202 or 204 goes to the else branch. A 200 or 201 with a
                        // null body invokes neither callback.
                        200 , 201   -> response.body()?.let { onSucces.invoke(it) }
                        else        -> onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // Any code outside 200–299 lands here with the same generic ErrorDTO.
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }

    /**
     * Makes exactly the same service call as getProductSort below, with the same arguments in the
     * same order. Only the name of the first parameter differs.
     */
    fun getProductsOffersSort(idstore:String,keyWord: String, page: String,department:String,category: String, subCategoryId: String, maxPrice: String ,brand : String,orderPrice:String,orderName:String,promotion:String,limit: Int, onSucces: (ProductsResponse) -> Unit, onFailure:(ErrorDTO) -> Unit) {

        // Unlike getProducts, limit reaches the service as an Int, and the fixed true sits just
        // before it.
        getProducts().getProductSort(idstore,keyWord,page,department,category,subCategoryId,maxPrice,brand,orderPrice, orderName,promotion, true,limit).enqueue(object : Callback<ProductsResponse> {
            override fun onFailure(call: Call<ProductsResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<ProductsResponse>, response: Response<ProductsResponse>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        200 , 201   -> response.body()?.let { onSucces.invoke(it) }
                        else        -> onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }


    fun getProductById(idProduct: String, idBranch: Int, onSucces: (ProductResponse) -> Unit, onFailure: (ErrorDTO) -> Unit) {

        // This endpoint gets no fixed true flag and no paging arguments. It returns a single
        // ProductResponse.
        getProducts().getProductById(idProduct, idBranch).enqueue(object : Callback<ProductResponse> {
            override fun onFailure(call: Call<ProductResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<ProductResponse>, response: Response<ProductResponse>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        // As elsewhere, a 200 or 201 with an empty body leaves both callbacks
                        // uninvoked.
                        200, 201 -> response.body()?.let { onSucces.invoke(it) }
                        else -> onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }

    /**
     * Returns the service's Maybe directly. Nothing runs until it is subscribed, and its errors
     * are not mapped to ErrorDTO.
     */
    fun getDetailProductByEan(code: String, idBranch: Int): Maybe<ProductResponse> =
        getProducts().getProductEan(code, idBranch)

    fun getProductByCategory(idBranch: Int,
                             departmentDesc:String,
                             categoryDesc: String,
                             subCategoryDesc: String,
                             page: String,limit : Int,
                             onSucces: (ProductsResponse)-> Unit,
                             onFailure: (ErrorDTO) -> Unit) {
        // The three description strings are forwarded unchanged. true is fixed between page and
        // limit.
        getProducts().getProductByCategory(idBranch, departmentDesc, categoryDesc, subCategoryDesc,page,true,limit).enqueue(object : Callback<ProductsResponse> {
            override fun onFailure(call: Call<ProductsResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<ProductsResponse>, response: Response<ProductsResponse>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        // The block form here behaves the same as the single-expression branches
                        // in the other methods.
                        200 , 201-> {
                            response.body()?.let { onSucces.invoke(it) }
                        }

                        else -> {
                            onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                        }
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }

    /**
     * Same request and response handling as getProductsOffersSort, so a change to one usually has
     * to be repeated in the other.
     */
    fun getProductSort(idStore:String,keyWord: String, page: String,department:String,category: String, subCategoryId: String, maxPrice: String ,brand : String,orderPrice:String,orderName:String,promotion:String,limit: Int, onSucces: (ProductsResponse) -> Unit, onFailure:(ErrorDTO) -> Unit) {

        getProducts().getProductSort(idStore,keyWord,page,department,category,subCategoryId,maxPrice,brand,orderPrice, orderName,promotion, true,limit).enqueue(object : Callback<ProductsResponse> {
            override fun onFailure(call: Call<ProductsResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }

            override fun onResponse(call: Call<ProductsResponse>, response: Response<ProductsResponse>) {
                if (response.isSuccessful) {
                    when (response.code()) {
                        // For example, a 200 with a body calls onSucces once, while a 201 with no
                        // body calls nothing.
                        200 , 201   -> response.body()?.let { onSucces.invoke(it) }
                        else        -> onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }

}
