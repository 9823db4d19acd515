/*
 * Wraps the network managers for the departments screen and reports their results to an optional
 * DepartureInterface listener. The first three request methods forward each result or error
 * straight to the listener. The four orquestation methods and getProductByCategories work
 * differently: each stores its result in a field, sets its own flag in orquestationDeparments, and
 * calls verifyCompleteData. That method sends all five values to the listener in one callback, but
 * only once all five flags are set. A caller must therefore start all five of those requests in
 * each round, because the fields and flags are shared and reused from one round to the next.
 */
package com.allafen.alsuper.Modules.Departures.Presenter

import com.allafen.alsuper.Modules.Departures.DepartureInterface
import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.DepartureManager
import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.ProductsManager
import com.allafen.alsuper.Network.ShoppingListManager

class DeparturePresenter {

    private var listUser = arrayListOf<ListAlsuperModel>()
    private var orquestationDeparments = DeparmentsRequest()
    private var listFavorites = ListAlsuperModel()
    private var categoriesList = arrayListOf<CategoriesModel>()
    /**
     * Nullable and stays null until a cart request succeeds in the first round. After a reset it
     * holds an empty ProductsCartObject, so if a later cart request fails, the listener receives
     * that empty object rather than null.
     */
    private var carProdductList : ProductsCartObject? = null
    private var productsResonse = ProductsResponse()
    /**
     * Stays null with the no-argument constructor; every callback then skips reporting through ?.
     * and its result is dropped.
     */
    private var departureInterface : DepartureInterface? = null
    constructor()
    constructor(departureInterface: DepartureInterface){
        this.departureInterface = departureInterface
    }

    fun getDepartments(branch : Int){
        // A failure is reported through the same departureResponse method name, passing the
        // error's message instead of a result.
        DepartureManager.getDeparture(
            brahnch = branch,
            onSucces = { result->
                this.departureInterface?.departureResponse(result)
            },
            onFailure = {error->
                this.departureInterface?.departureResponse(error.message)
            }
        )
    }

    /**
     * Errors go to departureResponse, not categoriesResponse, so all three direct requests share
     * one error path on the listener.
     */
    fun getCategories(idDepartment: Int, idBranch: String){
        DepartureManager.getCategories(
            idDepartment = idDepartment,
            idBranch = idBranch,
            onSucces = {result ->
              this.departureInterface?.categoriesResponse(result)
            },
            onFailure = {error ->
                this.departureInterface?.departureResponse(error.message)
            }
        )
    }

    fun getSubcategories(idDepartment: Int, idCategory: Int, idBranch: String){
        DepartureManager.getSubCategories(
            idDepartment = idDepartment,
            idBranch = idBranch,
            idCategory = idCategory,
            onSucces = { result ->
                this.departureInterface?.subCategoriesResponse(result)
            },
            onFailure = { error ->
                this.departureInterface?.departureResponse(error.message)
            }
        )
    }

    /**
     * On failure the flag is still set but listUser is left alone, so the round can complete and
     * delivers whatever list the field already holds.
     */
    fun getMyListOrquestation(token : String){
        ShoppingListManager.getMyLists(
            token = token,
            onSucces = { result ->
                this.orquestationDeparments.myListOrq = true
                this.listUser = result
                verifyCompleteData()
            },
            onFailure = {error ->
                this.orquestationDeparments.myListOrq = true
                verifyCompleteData()
            }
        )
    }

    fun getListFavoritesOrquestation(token : String){
        ShoppingListManager.getListsFavorites(
            onSucces = { result ->
                this.orquestationDeparments.listFavOrq = true
                this.listFavorites = result
                verifyCompleteData()},
            onFailure = {error ->
                this.orquestationDeparments.listFavOrq = true
                verifyCompleteData()},
            token = token
        )
    }

    fun getCategoriesOrquestation(idDepartment: Int, idBranch: String){
        DepartureManager.getCategories(
            idDepartment,
            idBranch,
            onSucces = { result ->
                this.orquestationDeparments.listCategoriesOrq = true
                this.categoriesList = result
                verifyCompleteData()
            },
            onFailure = { error ->
                this.orquestationDeparments.listCategoriesOrq = true
                verifyCompleteData()
            }
        )
    }

    fun getProductsCartOrquestation(token: String){
        CartManager.getProductsCart(
            token = token,
            onSucces = { result ->
                this.orquestationDeparments.productCar = true
                this.carProdductList = result
                verifyCompleteData()
            },
            onFailure = { error ->
                this.orquestationDeparments.productCar = true
                verifyCompleteData()
            }
        )
    }

    /**
     * This request takes part in the same round as the four orquestation calls. If it is never
     * called, productsList never becomes true and the combined callback never fires.
     */
    fun getProductByCategories(idBranch: Int, departmentDesc: String, categoryDesc: String, subCategoryDesc: String, page: String, limit: Int){
        ProductsManager.getProductByCategory(
            idBranch = idBranch,
            departmentDesc = departmentDesc,
            categoryDesc = categoryDesc,
            subCategoryDesc = subCategoryDesc,
            page = page,
            limit = limit,
            onSucces = {response ->
                this.orquestationDeparments.productsList = true
                this.productsResonse = response
                verifyCompleteData()
            },
            onFailure = {error ->
                this.orquestationDeparments.productsList = true
                verifyCompleteData()
            }
        )
    }

    // Once all five requests have finished, delivers the collected data and resets state for the next round
    private fun verifyCompleteData(){
        // Example: if four requests have finished and the products request is still pending, the
        // flags read true, true, true, true, false, so nothing is sent. The products callback then
        // sets the last flag and triggers delivery. Failures set their flags too, so a failed
        // request still lets the round finish.
        if(this.orquestationDeparments.myListOrq &&
            this.orquestationDeparments.listFavOrq &&
            this.orquestationDeparments.listCategoriesOrq &&
            this.orquestationDeparments.productCar &&
            this.orquestationDeparments.productsList){

            this.departureInterface?.responseDepartmentsOrquestaion(this.listUser, this.listFavorites, this.categoriesList, this.carProdductList, this.productsResonse)

            // Each field is replaced with a new object rather than cleared in place, so the
            // instances already handed to the listener are not emptied by the reset.
            this.listUser = ArrayList()
            this.listFavorites = ListAlsuperModel()
            this.categoriesList = ArrayList()
            this.carProdductList = ProductsCartObject()
            this.productsResonse = ProductsResponse()
            // The flags are reset only after delivery. A request that finishes after this point
            // counts toward the next round.
            this.orquestationDeparments.myListOrq = false
            this.orquestationDeparments.listFavOrq = false
            this.orquestationDeparments.listCategoriesOrq = false
            this.orquestationDeparments.productCar = false
            this.orquestationDeparments.productsList = false
        }
    }
}
