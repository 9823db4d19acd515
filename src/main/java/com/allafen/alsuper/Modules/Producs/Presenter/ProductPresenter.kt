/*
 * Fetches products, shopping lists and the cart through ProductsManager, ShoppingListManager and
 * CartManager and passes each result to the attached ProductsInterface. Simple lookups forward
 * straight to the view, while getProductByCode fans one scanned code out into several EAN
 * candidates. Two fan-in flows share one ProductSearchOrquestation and the holder fields: the
 * search flow needs the four ...Orquestation calls and the detail flow needs the three ...Orques
 * calls. Each callback, on success or failure, sets its flag and runs its flow's check, which
 * emits once all that flow's flags are set, so the two flows must not run at the same time.
 */
package com.allafen.alsuper.Modules.Producs.Presenter

import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.Models.ProductResponse
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ProductsResponse
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.ProductsManager
import com.allafen.alsuper.Network.ShoppingListManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.stream.Collectors

/**
 * productsInterface defaults to null, and with no view attached every result and message is
 * dropped.
 */
class ProductPresenter(private var productsInterface: ProductsInterface? = null) {

    /**
     * Cart from the search flow; it stays null until the first round completes and is an empty
     * ProductsCartObject after each reset, so the view may receive either.
     */
    private var carProdductList : ProductsCartObject? = null
    /**
     * Completion flags shared by both flows; the detail flow reuses productByCategorieOrq as its
     * product-loaded flag.
     */
    private val orquestationProductSearch = ProductSearchOrquestation()
    /**
     * Results gathered between a flow's start and its emission; a failed call leaves the current
     * value, which is normally the empty default set at reset.
     */
    private var listFavorites = ListAlsuperModel()
    private var listUser = arrayListOf<ListAlsuperModel>()
    private var listProduct = ProductsResponse()
    private var productById = ProductResponse()

    /**
     * Success delivers the ProductsResponse and failure the error message through the two
     * productsResponse overloads, so the view tells them apart by argument type.
     */
    fun getProducts(keyword : String, page: String, limit: String, idStore: Int) {
        ProductsManager.getProducts(
            keyWord = keyword,
            page = page,
            limit = limit,
            idStore = idStore,
            onSucces = { result ->
                productsInterface?.productsResponse(result)
            },
            onFailure = { error ->
                productsInterface?.productsResponse(error.message)
            }
        )
    }

    fun getProductByCategories(
        idBranch: Int,
        departmentDesc: String,
        categoryDesc: String,
        subCategoryDesc: String,
        page: String,
        limit: Int
    ) {
        // Same success and failure split as getProducts, for a browse by department, category and
        // subcategory.
        ProductsManager.getProductByCategory(
            idBranch = idBranch,
            departmentDesc = departmentDesc,
            categoryDesc = categoryDesc,
            subCategoryDesc = subCategoryDesc,
            page = page,
            limit = limit,
            onSucces = { result ->
                productsInterface?.productsResponse(result)
            },
            onFailure = { error ->
                productsInterface?.productsResponse(error.message)
            }
        )
    }

    /**
     * Tries several 13-digit EAN shapes of a scanned code and reports the first match. A code
     * shorter than 7 characters makes substring throw, and then the view gets the not-found message.
     */
    fun getProductByCode(code : String, idStore : Int) {
        // Only the substring below can throw here; lookup failures happen later on other threads
        // and never reach this catch.
        try {
            // Candidate EAN-13 forms of the scanned code
            val prefix = code.substring(0, 7)
            // For "7501234567" the candidates are "7501234567000", "0007501234567" and
            // "7501234000000"; a 13-digit code yields itself twice plus its prefix form, and a
            // longer code passes through both pad calls unchanged.
            val codesList = arrayListOf(
                code.padEnd(13, '0'),
                code.padStart(13, '0'),
                prefix.padEnd(13, '0')
            )
            // Collecting to a set drops the duplicate when padEnd and padStart agree, so the same
            // EAN is not requested twice, but the set gives no ordering.
            val listAllPossibleStructEan = codesList.stream().collect(Collectors.toSet())
            // Lookups run at the same time through flatMapMaybe, so toList holds the responses in
            // arrival order and find takes the first response with data to arrive, not the first
            // candidate. An Exception in one lookup becomes an empty ProductResponse, so toList
            // still emits after every candidate finishes.
            Observable.fromIterable(
                listAllPossibleStructEan.toList()
            ).flatMapMaybe { codeList ->
                ProductsManager
                    .getDetailProductByEan(codeList, idStore)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onExceptionResumeNext { it.onSuccess(ProductResponse()) }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe { listResponses: List<ProductResponse> ->
                    val responseSearchCode =
                        listResponses.find { it.data != null }
                    // When no candidate has data, including when every lookup failed, the view
                    // gets the not-found message instead of a product.
                    if (responseSearchCode?.data != null) productsInterface?.productResponse(responseSearchCode)
                    else productsInterface?.productsResponse("Producto no encontrado")
                }
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            productsInterface?.productsResponse("Producto no encontrado")
        }
    }

    fun getMyListOrquestation(token: String) {
        // Search-flow list step; on failure listUser keeps its current value and the flow can
        // still complete.
        ShoppingListManager.getMyLists(
            token = token,
            onSucces = { responseList ->
                orquestationProductSearch.myListOrq = true
                listUser = responseList
                verifyCompleteData()
            }, onFailure = {
                orquestationProductSearch.myListOrq = true
                verifyCompleteData()
            }
        )
    }

    fun getListFavoritesOrquestation(token: String) {
        // Search-flow favorites step; a failure still sets listFavOrq, so the view gets whatever
        // listFavorites holds.
        ShoppingListManager.getListsFavorites(
            token = token,
            onSucces = { response ->
                orquestationProductSearch.listFavOrq = true
                listFavorites = response
                verifyCompleteData()
            }, onFailure = {
                orquestationProductSearch.listFavOrq = true
                verifyCompleteData()
            }
        )
    }

    fun getProductsCartOrquestation(token: String) {
        // Cart step of the search flow; only this step sets productCar, so verifyCompleteData
        // cannot fire until the cart call has returned at least once.
        CartManager.getProductsCart(
            token = token,
            onSucces = { result ->
                orquestationProductSearch.productCar = true
                carProdductList = result
                verifyCompleteData()
            }, onFailure = {
                orquestationProductSearch.productCar = true
                verifyCompleteData()
            }
        )
    }

    fun getProductByCategoriesOrquestation(
        idStore: String,
        keyword: String,
        page: String,
        department: String,
        category: String,
        subCategories: String,
        maxPrice: String,
        brand: String,
        orderPrice: String,
        orderName: String,
        promotion: String,
        limit: Int
    ) {
        // Search-flow product step, a sorted and filtered search whose result goes to listProduct
        // under the productByCategorieOrq flag.
        ProductsManager.getProductSort(
            idStore = idStore,
            keyWord = keyword,
            page = page,
            department = department,
            category = category,
            subCategoryId = subCategories,
            maxPrice = maxPrice,
            brand = brand,
            orderPrice = orderPrice,
            orderName = orderName,
            promotion = promotion,
            limit = limit,
            onSucces = { result ->
                orquestationProductSearch.productByCategorieOrq = true
                listProduct = result
                verifyCompleteData()
            },
            onFailure = {
                orquestationProductSearch.productByCategorieOrq = true
                verifyCompleteData()
            }
        )
    }

    /**
     * Emits when all four search flags are set, whichever callback arrives last. For example, if
     * the cart answers third and the product search last, only the product callback's check emits.
     */
    private fun verifyCompleteData() {
        if (orquestationProductSearch.productByCategorieOrq &&
            orquestationProductSearch.myListOrq &&
            orquestationProductSearch.listFavOrq &&
            orquestationProductSearch.productCar
        ){
            productsInterface?.prouctResponseOrquestation(listProduct, listUser, listFavorites, carProdductList)
            // Replaces the gathered data with empty objects and clears three flags for the next
            // round; productCar stays set here and is cleared only by verifyCompleDataProductById.
            listFavorites = ListAlsuperModel()
            listUser = arrayListOf()
            listProduct = ProductsResponse()
            carProdductList = ProductsCartObject()
            orquestationProductSearch.productByCategorieOrq = false
            orquestationProductSearch.myListOrq = false
            orquestationProductSearch.listFavOrq = false
        }
    }

    fun getProductByIdOrques(productId: String, idStore: Int) {
        // Detail-flow product step; it sets productByCategorieOrq, the same flag the search flow
        // uses for its product list.
        ProductsManager.getProductById(
            idProduct = productId,
            idBranch = idStore,
            onSucces = { result ->
                orquestationProductSearch.productByCategorieOrq = true
                productById = result
                verifyCompleDataProductById()
            },
            onFailure = {
                orquestationProductSearch.productByCategorieOrq = true
                verifyCompleDataProductById()
            }
        )
    }


    fun getListOrques(token: String){
        // Same request as getMyListOrquestation, but it completes the detail flow instead of the
        // search flow.
        ShoppingListManager.getMyLists(
            token = token,
            onSucces = { responseList ->
                orquestationProductSearch.myListOrq = true
                listUser = responseList
                verifyCompleDataProductById()
            }, onFailure = {
                orquestationProductSearch.myListOrq = true
                verifyCompleDataProductById()
            }
        )
    }

    fun getListFavoritesOrques(token: String) {
        // Same request as getListFavoritesOrquestation, but it completes the detail flow.
        ShoppingListManager.getListsFavorites(
            token = token,
            onSucces = { response ->
                orquestationProductSearch.listFavOrq = true
                listFavorites = response
                verifyCompleDataProductById()
            }, onFailure = {
                orquestationProductSearch.listFavOrq = true
                verifyCompleDataProductById()
            }
        )
    }

    /**
     * Emits once the product, the lists and the favorites are in; the cart flag is not checked.
     */
    private fun verifyCompleDataProductById() {
        if (orquestationProductSearch.productByCategorieOrq &&
            orquestationProductSearch.myListOrq &&
            orquestationProductSearch.listFavOrq

        ){
            productsInterface?.prouctByIdResponseOrquestation(productById, listUser, listFavorites)
            listUser = arrayListOf()
            productById = ProductResponse()
            listFavorites = ListAlsuperModel()
            // Clears all four flags, including productCar, which the search flow's reset leaves
            // set.
            orquestationProductSearch.productByCategorieOrq = false
            orquestationProductSearch.myListOrq = false
            orquestationProductSearch.listFavOrq = false
            orquestationProductSearch.productCar = false
        }
    }
}
