/*
 * Wraps shopping-list endpoints of a Retrofit service in callback-style functions that fetch
 * lists, one list's detail, favorites, topics and images, and create, edit or delete lists and
 * their products. Every function builds a call through shoppingListManager(), enqueues it, and
 * maps the outcome to either onSucces or an ErrorDTO. Fetch calls hand the body's data (or nested
 * pictures) to onSucces. Write and delete calls never read the body and deliver a fixed success
 * constant. The object declares no fields, so its functions have no required call order.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.AlsuperListByIdResponse
import com.allafen.alsuper.Network.Models.AlsuperListResponse
import com.allafen.alsuper.Network.Models.CreateListResponse
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ImageForListResponse
import com.allafen.alsuper.Network.Models.ListfavoritesResponse
import com.allafen.alsuper.Network.Models.ListTopicResponse
import com.allafen.alsuper.Network.Models.MyListResponse
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import com.allafen.alsuper.Network.Models.ShoppingList.ImageForList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdAlsuperModel
import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton for the shopping-list calls. Each method enqueues one asynchronous request and reports
 * through one of its two lambdas. ErrorDTO always carries
 * failRequest as its code, so the HTTP status never reaches the caller.
 */
object ShoppingListManager:RequestManager() {

    /**
     * Success needs both isSuccessful and a code of 200 or 201. For example, a 204 passes
     * isSuccessful, misses the 200..201 range and reaches onFailure with failRequestMessage. The
     * ArrayList is forwarded as the converter built it, so an empty list still counts as success.
     */
    fun getMyLists(
        token: String,
        onSucces: (ArrayList<ListAlsuperModel>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        // Returns as soon as the call is enqueued and keeps no reference to the Call, so results
        // arrive only through the two lambdas.
        shoppingListManager().getMyLists(token).enqueue(object : Callback<MyListResponse> {
            // Inside this anonymous Callback, onFailure.invoke resolves to the lambda parameter
            // rather than the overriding method, because a member function is not a value. The
            // parameter name and these invoke calls must stay in step.
            override fun onResponse(call: Call<MyListResponse>, response: Response<MyListResponse>) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        // If the body or its data is null, onFailure runs with failRequestMessage.
                        response.body()?.data?.let {
                            onSucces.invoke(it)
                        } ?: onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // For a non-2xx reply, the HTTP reason phrase is forwarded as the ErrorDTO
                    // message when it is non-empty. The error body itself is never read.
                    response.message().takeIf { it.isNotEmpty() }?.let {
                        onFailure.invoke(ErrorDTO(failRequest, it))
                    } ?: onFailure.invoke(ErrorDTO(failRequest, failRequest))
                }
            }

            // Retrofit calls this on transport errors or when building the request or converting
            // the response fails. The Throwable is dropped, so the caller cannot tell these cases
            // from a bad status.
            override fun onFailure(call: Call<MyListResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Passes listId, branch and token to getLisDetail in that order and hands back the single
     * ListByIdAlsuperModel found in data.
     */
    fun getListById(
        listId: Int,
        branch: Int,
        token: String,
        onSucces: (ListByIdAlsuperModel) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().getLisDetail(listId, branch, token).enqueue(object : Callback<AlsuperListByIdResponse> {
            override fun onResponse(
                call: Call<AlsuperListByIdResponse>,
                response: Response<AlsuperListByIdResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        response.body()?.data?.let {
                            onSucces.invoke(it)
                        } ?: onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // Unlike getMyLists, a non-2xx reply here always yields failRequestMessage and
                    // ignores the reason phrase.
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AlsuperListByIdResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Favorites arrive as one ListAlsuperModel rather than a list, so onSucces takes a single
     * model. A null body or data still goes to onFailure.
     */
    fun getListsFavorites(
        token: String,
        onSucces: (ListAlsuperModel) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().getListFavorites(token).enqueue(object : Callback<ListfavoritesResponse> {
            override fun onResponse(
                call: Call<ListfavoritesResponse>,
                response: Response<ListfavoritesResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        response.body()?.data?.let {
                            onSucces.invoke(it)
                        } ?: onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    // Same reason-phrase rule as getMyLists: a non-empty message() becomes the
                    // ErrorDTO message.
                    response.message().takeIf { it.isNotEmpty() }?.let {
                        onFailure.invoke(ErrorDTO(failRequest, it))
                    } ?: onFailure.invoke(ErrorDTO(failRequest, failRequest))
                }
            }

            override fun onFailure(call: Call<ListfavoritesResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Same flow as getMyLists, but against getListAlsuper. It also forwards the reason phrase on a
     * non-2xx reply.
     */
    fun getListsAlsuper(
        token: String,
        onSucces: (ArrayList<ListAlsuperModel>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().getListAlsuper(token).enqueue(object : Callback<AlsuperListResponse> {
            override fun onResponse(
                call: Call<AlsuperListResponse>,
                response: Response<AlsuperListResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        response.body()?.data?.let {
                            onSucces.invoke(it)
                        } ?: onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    response.message().takeIf { it.isNotEmpty() }?.let {
                        onFailure.invoke(ErrorDTO(failRequest, it))
                    } ?: onFailure.invoke(ErrorDTO(failRequest, failRequest))
                }
            }

            override fun onFailure(call: Call<AlsuperListResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Delivers the ArrayList<ListTopic> from data. Every failure path, non-2xx included, reports
     * failRequestMessage.
     */
    fun getListTopic(
        token: String,
        onSucces: (ArrayList<ListTopic>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().getListTopics( token).enqueue(object : Callback<ListTopicResponse> {
            override fun onResponse(
                call: Call<ListTopicResponse>,
                response: Response<ListTopicResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        response.body()?.data?.let {
                            onSucces.invoke(it)
                        } ?: onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<ListTopicResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * page and limit are passed through as strings with named arguments, so their order in the
     * service signature does not matter here. No validation or defaulting happens before the call.
     */
    fun getImageForList(
        page: String,
        limit: String,
        token: String,
        onSucces: (ArrayList<ImageForList>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().getImageForList(page = page, limit = limit, token = token).enqueue(object : Callback<ImageForListResponse> {
            override fun onResponse(
                call: Call<ImageForListResponse>,
                response: Response<ImageForListResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        // Success needs body, data and pictures all non-null. If any one is
                        // missing, onFailure runs with failRequestMessage.
                        response.body()?.data?.pictures?.let {
                            // Only the nested pictures list reaches the caller. Any other fields
                            // of data are not passed on.
                            onSucces.invoke(it)
                        } ?: onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<ImageForListResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Write call: the CreateListResponse body is never read, so a 200 or 201 alone produces
     * SUCCES_CREATE_LIST. Any other code or a transport error gives failRequestMessage.
     */
    fun postCreateList(
        list: CreateList,
        token: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().postCreateList(list, token).enqueue(object : Callback<CreateListResponse> {
            override fun onResponse(
                call: Call<CreateListResponse>,
                response: Response<CreateListResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                            onSucces.invoke(SUCCES_CREATE_LIST)
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<CreateListResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Takes listId before list, while the service call takes list before listId. Keep that swap in
     * mind when editing the call below.
     */
    fun patchList(
        listId:Int,
        list: CreateList,
        token: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().patchList(list, listId,token).enqueue(object : Callback<CreateListResponse> {
            override fun onResponse(
                call: Call<CreateListResponse>,
                response: Response<CreateListResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        // Delivers SUCCES_EDIT_LIST without inspecting the body, just as
                        // postCreateList does.
                        onSucces.invoke(SUCCES_EDIT_LIST)
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<CreateListResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * The response is typed as AddProductToList, the same type as the request body, and is
     * discarded. Only the status code decides success.
     */
    fun putAddProductToList(
        body: AddProductToList,
        listId: Int,
        token: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        // Forwards body, listId and token in the same order this function receives them.
        shoppingListManager().putAddProductToList(body, listId,token).enqueue(object : Callback<AddProductToList> {
            override fun onResponse(
                call: Call<AddProductToList>,
                response: Response<AddProductToList>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        onSucces.invoke(SUCCESS_ADD_PRODUCT_LIST)
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AddProductToList>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Deletes by listId alone. onSucces receives SUCCESS_DELETE_LIST for a 200 or 201, and the
     * AlSuperResponce body is ignored.
     */
    fun deleteList(
        listId: Int,
        token: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().deleteList(listId,token).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        onSucces.invoke(SUCCESS_DELETE_LIST)
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

    /**
     * Forwards listId and then productId to deleteProductList. A 200 or 201 gives
     * SUCCESS_DELETE_ITEM_LIST, and any other outcome gives failRequestMessage.
     */
    fun deleteProductToList(
        listId: Int,
        productId: Int,
        token: String,
        onSucces: (String) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {

        shoppingListManager().deleteProductList(listId, productId,token).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful) {
                    if (response.code() in 200..201) {
                        onSucces.invoke(SUCCESS_DELETE_ITEM_LIST)
                    } else {
                        onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            // As elsewhere, the Throwable is not passed on. The caller sees the same ErrorDTO as
            // for a rejected status.
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
        })

    }

}
