/*
 * Callback contract that a departures screen implements to receive results. It gets department
 * lists or a message string through two departureResponse overloads, plus category and subcategory
 * lists. It also gets one combined result that carries user lists, favorites, categories, the cart
 * and products.
 */
package com.allafen.alsuper.Modules.Departures

import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

interface DepartureInterface {
    fun departureResponse(listDepartmnets:ArrayList<DepartureModel>)

    fun departureResponse(message: String)

    fun categoriesResponse(categoriesList: ArrayList<CategoriesModel>)

    fun subCategoriesResponse(subCategoriesList: ArrayList<SubCategoriesModel>)

    /**
     * Every argument is nullable, so an implementer must handle any part of the combined result
     * being absent.
     */
    fun responseDepartmentsOrquestaion(
        listUser: ArrayList<ListAlsuperModel>?,
        listFavorites:ListAlsuperModel?,
        categoriesList: ArrayList<CategoriesModel>?,
        carProdductList: ProductsCartObject?,
        productsModel: ProductsResponse?
    )


}
