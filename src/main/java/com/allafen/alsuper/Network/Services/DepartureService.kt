/*
 * Declares the catalogue tree fetches: departments for a branch, categories of a department, and
 * subcategories of a category.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.ResponseCategories
import com.allafen.alsuper.Network.Models.ResponseDepartments
import com.allafen.alsuper.Network.Models.ResponseSubCategories

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DepartureService {

    @GET("departments/web")
    fun getDepartments(@Query("branch") branch:Int):Call<ResponseDepartments>

    /**
     * Here the branch goes as branch_id and as a String, while getDepartments sends branch as an
     * Int. Department and category ids are Int path segments, e.g. 3 and 7 give
     * departments/3/categories/7/subcategories.
     */
    @GET("departments/{idDepartment}/categories")
    fun getCategories(@Path("idDepartment") idDepartment:Int,
                      @Query("branch_id") idBranch:String):Call<ResponseCategories>

    @GET("departments/{idDepartment}/categories/{idCategory}/subcategories")
    fun getSubCateogries(
        @Path("idDepartment") idDepartment:Int,
        @Path("idCategory") idCategory:Int,
        @Query("branch_id") idBranch:String
    ):Call<ResponseSubCategories>
}
