/*
 * Callbacks the view implements to receive ProductPresenter results: a product list or a single
 * product, an error or not-found message string, and the combined search and detail results. In
 * the search result, carProdductList can be null on the first round if the cart call failed.
 */
package com.allafen.alsuper.Modules.Producs.Presenter

import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import java.util.ArrayList

interface ProductsInterface {
    fun productsResponse(productsModel: ProductsResponse)
    fun productResponse(productsObject: ProductResponse)
    fun prouctResponseOrquestation(
        productsResponse: ProductsResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel,
        carProdductList: ProductsCartObject?
    )
    fun prouctByIdResponseOrquestation(
        productsResponse: ProductResponse,
        listUser: ArrayList<ListAlsuperModel>,
        listFavorites: ListAlsuperModel
    )
    fun productsResponse(menssage: String)
}
