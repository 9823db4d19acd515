/*
 * Fetches one supplier's client data by id, narrowed by platform type and branch, which go as
 * query parameters; unlike the other services, no Authorization header is attached.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Provider.ResponseProvider
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderService {

    @GET("supplier/client/{idSupplier}")
    fun getProvider(@Path("idSupplier") idSupplier : Int,@Query("type_platform")typePlatform:Int,@Query("branch_id")branchId:Int):Call<ResponseProvider>

}
