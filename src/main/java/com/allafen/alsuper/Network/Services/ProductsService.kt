/*
 * Queries the product catalogue of a branch, either one product by id or paged lists filtered by
 * keyword, department, category, price, brand, promotion and sort order. The three list methods
 * call the same ms-products/branch path and differ only in which query parameters they fill. Every
 * parameter is non-null, so each one is always sent.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.ProductsResponse
import io.reactivex.Maybe
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductsService {

    /**
     * Builds the same URL as getProductEan, but returns a Call, while getProductEan returns an
     * RxJava Maybe and so needs an RxJava2 call adapter on the Retrofit instance.
     */
    @GET("products/{id_product}/branch/{id_branch}")
    fun getProductById(@Path("id_product")idProduct:String,@Path("id_branch")idBranch:Int):Call<ProductResponse>

    @GET("ms-products/branch/{id_branch}")
    fun getProducts(@Path("id_branch")idBranch:Int,@Query("page")page:String,@Query("ecommerce")ecommerce:Boolean,@Query("limit")limit:String,@Query("keyword")keyword:String):Call<ProductsResponse>

    /**
     * idBranch is a String here but an Int in the other list methods; Retrofit turns both into
     * text in the path, so the same branch yields the same URL.
     */
    @GET("ms-products/branch/{id_branch}")
    fun getProductSort(@Path("id_branch")idBranch:String,
                       @Query("keyword")keyword:String,
                       @Query("page")page:String,
                       @Query("department")department:String,
                       @Query("category")category:String,
                       @Query("subcategory")subcategory:String,
                       @Query("max_price")maxPrice:String,
                       @Query("brand")brand:String,
                       @Query("order_price")orderPrice:String,
                       @Query("order_name")orderName:String,
                       @Query("promotion")promotion:String,
                       @Query("ecommerce")ecommerce:Boolean,
                       @Query("limit")limit:Int):Call<ProductsResponse>

    @GET("products/{id_product}/branch/{id_branch}")
    fun getProductEan(@Path("id_product")id:String,@Path("id_branch")branch:Int):Maybe<ProductResponse>

    /**
     * Calls the same endpoint as getProducts but leaves out keyword and filters by department,
     * category and subcategory, with an Int limit instead of a String.
     */
    @GET("ms-products/branch/{id_branch}")
    fun getProductByCategory(@Path("id_branch")idBranch:Int,
                             @Query("department")departmentId:String,
                             @Query("category")categoryId:String,
                             @Query("subcategory")subcategory:String,
                             @Query("page")page:String,
                             @Query("ecommerce")ecommerce:Boolean,
                             @Query("limit")limit:Int):Call<ProductsResponse>
}
