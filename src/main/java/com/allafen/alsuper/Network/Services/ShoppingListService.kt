/*
 * Manages shopping lists. It covers topics and pictures for building a list, and creating, editing
 * and deleting lists. It also lists the user's own lists plus the alsuper and favorites
 * collections, and adds or removes items. Lists are addressed by an integer list_id in the path,
 * and every call sends the caller's Authorization value.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.AlsuperListByIdResponse
import com.allafen.alsuper.Network.Models.AlsuperListResponse
import com.allafen.alsuper.Network.Models.CreateListResponse
import com.allafen.alsuper.Network.Models.ImageForListResponse
import com.allafen.alsuper.Network.Models.ListTopicResponse
import com.allafen.alsuper.Network.Models.ListfavoritesResponse
import com.allafen.alsuper.Network.Models.MyListResponse
import com.allafen.alsuper.Network.Models.ShoppingList.AddProductToList
import com.allafen.alsuper.Network.Models.ShoppingList.CreateList
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingListService {
    @GET("lists/topics")
    fun getListTopics(@Header("Authorization") token:String):Call<ListTopicResponse>

    @POST("lists")
    fun postCreateList(@Body body: CreateList, @Header("Authorization") token:String):Call<CreateListResponse>

    /**
     * Reuses the CreateList body and CreateListResponse of postCreateList, so an edit sends the
     * same fields as a creation but targets an existing list_id.
     */
    @PATCH("lists/{list_id}")
    fun patchList(@Body body:CreateList, @Path("list_id")listId:Int, @Header("Authorization") token:String):Call<CreateListResponse>

    @DELETE("lists/{list_id}")
    fun deleteList(@Path("list_id")listId:Int, @Header("Authorization") token:String):Call<AlSuperResponce>

    @GET("lists")
    fun getMyLists(@Header("Authorization") token:String):Call<MyListResponse>

    @GET("lists/alsuper")
    fun getListAlsuper(@Header("Authorization") token:String):Call<AlsuperListResponse>

    @GET("lists/favorites")
    fun getListFavorites(@Header("Authorization") token:String):Call<ListfavoritesResponse>

    /**
     * Paging here uses string page and limit values sent as given, plus the Authorization header,
     * unlike the other calls in this service.
     */
    @GET("lists/pictures")
    fun getImageForList(@Query("page") page:String,@Query("limit")limit:String,@Header("Authorization")token:String):Call<ImageForListResponse>

    /**
     * Uses PUT, and the response is parsed back into AddProductToList, the same type as the
     * request body.
     */
    @PUT("lists/{list_id}/items")
    fun putAddProductToList(@Body body:AddProductToList,@Path("list_id")listId:Int,@Header("Authorization") token:String):Call<AddProductToList>

    /**
     * Adds a branch query parameter next to the list id, and returns a different response type
     * from the summaries of getMyLists and getListAlsuper.
     */
    @GET("lists/{list_id}")
    fun getLisDetail(@Path("list_id")listId: Int,@Query("branch")branch :Int,@Header("Authorization") token:String):Call<AlsuperListByIdResponse>

    /**
     * Removes one item, addressed by both list_id and item_id in the path.
     */
    @DELETE("lists/{list_id}/items/{item_id}")
    fun deleteProductList(@Path("list_id")listId: Int,@Path("item_id")itemId: Int, @Header("Authorization") token:String):Call<AlSuperResponce>
}
