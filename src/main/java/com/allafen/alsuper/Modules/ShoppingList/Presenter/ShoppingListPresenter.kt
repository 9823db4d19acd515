/*
 * Passes each ShoppingListManager request's success result or error message to an optional
 * ShoppingListInterface callback. Most methods forward one response directly, and a failure goes
 * to shoppingListResponse as the error's message. Two grouped flows store several responses in
 * fields first: getMyList with getListFavorites, and getListAlsuper with getMyListOrquestation and
 * getListFavoritesOrquestation. Each grouped callback, on success or failure, sets its flag in
 * shoppingListOrq and then checks whether all flags of its group are set. The combined callback
 * fires when the last call of the group answers, in whatever order the answers arrive.
 */
package com.allafen.alsuper.Modules.ShoppingList.Presenter

import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.ShoppingListManager
import java.util.ArrayList

class ShoppingListPresenter {

    /**
     * Completion flags shared by both grouped flows, so the listUser and listFavorites flags count
     * toward either group.
     */
    private var shoppingListOrq: ShoppingListOrq = ShoppingListOrq()
    /**
     * Latest fetched results; a field keeps its empty default when the matching request fails, and
     * that default is what gets reported.
     */
    private var listUser: ArrayList<ListAlsuperModel> = ArrayList()
    private var listAlsuper: ArrayList<ListAlsuperModel> = ArrayList()
    private var listFavorites: ListAlsuperModel = ListAlsuperModel()

    /**
     * Stays null with the no-argument constructor, and then every result is dropped through the
     * safe calls.
     */
    private var shoppingListInterface: ShoppingListInterface? = null

    constructor()

    constructor(shoppingListInterface: ShoppingListInterface) {
        this.shoppingListInterface = shoppingListInterface
    }

    fun getIdFavorites(token: String) {
        ShoppingListManager.getListsFavorites(token, {
            shoppingListInterface?.listFavoritesResponse(it)
        }, {
            // Failures of direct requests go to the same callback that the mutating requests use
            // for their success result.
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun getList(token: String) {
        ShoppingListManager.getMyLists(token, {
            shoppingListInterface?.myListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun getShoppingListDetail(listId: Int, branch: Int,token: String) {
        ShoppingListManager.getListById(listId, branch, token, {
            shoppingListInterface?.listByIdAlsuperResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun createList(list: CreateList, token: String) {
        ShoppingListManager.postCreateList(list, token, {
            shoppingListInterface?.shoppingListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun updateList(list: CreateList, listId: Int, token: String) {
        // patchList takes the list id before the body, the reverse of this method's parameter
        // order.
        ShoppingListManager.patchList(listId, list, token, {
            
            shoppingListInterface?.shoppingListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)

        })
    }

    fun addProductToList(body: AddProductToList, listId: Int, token: String) {
        ShoppingListManager.putAddProductToList(body, listId, token, {
            shoppingListInterface?.shoppingListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun deleteList(listId: Int, token: String) {
        ShoppingListManager.deleteList(listId, token, {
            shoppingListInterface?.shoppingListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun deleteProductToList(listId: Int, productId: Int, token: String) {
        ShoppingListManager.deleteProductToList(listId, productId, token, {
            shoppingListInterface?.shoppingListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun getImagesForList(page: String, limit: String, token: String) {
        ShoppingListManager.getImageForList(page, limit, token, {
            shoppingListInterface?.imageForListResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    /**
     * Home flow: call this together with getListFavorites, and the pair is reported only after
     * both have answered.
     */
    fun getMyList(token: String) {
        ShoppingListManager.getMyLists(token, {
            shoppingListOrq.listUser = true
            listUser = it
            verifyCompleteDataListHome()
        }, {
            // A failed request still counts as answered, so the combined callback goes out with
            // the default value instead of never being sent.
            shoppingListOrq.listUser = true
            verifyCompleteDataListHome()
        })
    }

    fun getListFavorites(token: String) {
        ShoppingListManager.getListsFavorites(token, {
            shoppingListOrq.listFavorites = true
            listFavorites = it
            verifyCompleteDataListHome()
        }, {
            shoppingListOrq.listFavorites = true
            verifyCompleteDataListHome()
        })
    }

    /**
     * Example: if favorites answers first, only its flag is set and nothing is sent; when my lists
     * answers, both flags hold and myListOrquestationResponse fires with both values.
     */
    private fun verifyCompleteDataListHome() {
        if (shoppingListOrq.listFavorites && shoppingListOrq.listUser) {
            shoppingListInterface?.myListOrquestationResponse(
                listFavorites, listUser
            )
        }
    }

    /**
     * Full flow: call this with getMyListOrquestation and getListFavoritesOrquestation, and only
     * the third to answer triggers listOrquestationResponse.
     */
    fun getListAlsuper(token: String) {
        ShoppingListManager.getListsAlsuper(token, {
            shoppingListOrq.listAlsuper = true
            listAlsuper = it
            verifyCompleteDataList()
        }, {
            shoppingListOrq.listAlsuper = true
            verifyCompleteDataList()
        })
    }

    fun getListTopics(token: String) {
        ShoppingListManager.getListTopic(token, {
            shoppingListInterface?.listTopicResponse(it)
        }, {
            shoppingListInterface?.shoppingListResponse(it.message)
        })
    }

    fun getMyListOrquestation(token: String) {
        ShoppingListManager.getMyLists(token, {
            shoppingListOrq.listUser = true
            this@ShoppingListPresenter.listUser = it
            verifyCompleteDataList()
        }, {
            shoppingListOrq.listUser = true
            verifyCompleteDataList()
        })
    }

    fun getListFavoritesOrquestation(token: String) {
        ShoppingListManager.getListsFavorites(token, {
            shoppingListOrq.listFavorites = true
            listFavorites = it
            verifyCompleteDataList()
        }, {
            shoppingListOrq.listFavorites = true
            verifyCompleteDataList()
        })
    }

    /**
     * All three flags must be set. A listUser or listFavorites flag set by the home flow also
     * counts here.
     */
    private fun verifyCompleteDataList() {
        if (shoppingListOrq.listAlsuper && shoppingListOrq.listUser && shoppingListOrq.listFavorites) {
            shoppingListInterface?.listOrquestationResponse(listUser, listAlsuper, listFavorites)
        }
    }
}
