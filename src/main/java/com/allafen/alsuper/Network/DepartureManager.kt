/*
 * Fetches departments, their categories and their subcategories from the server with asynchronous
 * Retrofit calls, and unwraps each response object into a list for the caller. All three methods
 * follow one pattern: enqueue the call, treat only HTTP 200 or 201 as success, and report any
 * other status or transport failure through onFailure with the same generic ErrorDTO. The error
 * code and message are read from ProductsManager, not from this object. The category and
 * subcategory calls take the ids of the levels above them as arguments.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.DepartureModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ResponseCategories
import com.allafen.alsuper.Network.Models.ResponseDepartments
import com.allafen.alsuper.Network.Models.ResponseSubCategories
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DepartureManager : RequestManager() {

    /**
     * The branch id is an Int here but a String in the two other calls. On success, the caller
     * receives the response's data list as it is.
     */
    fun getDeparture(brahnch: Int , onSucces: (ArrayList<DepartureModel>) -> Unit, onFailure: (ErrorDTO) -> Unit) {

        getDepartments().getDepartments(brahnch).enqueue(object : Callback<ResponseDepartments> {
            override fun onResponse(
                call: Call<ResponseDepartments>,
                response: Response<ResponseDepartments>
            ) {
                // isSuccessful already limits codes to 200–299, and the inner check narrows that
                // to 200 and 201, so a 204, for example, reports failure.
                if(response.isSuccessful){
                    if(response.code() == 200 || response.code() == 201){
                        response.body()?.let { resp -> onSucces.invoke(resp.data) }
                    }else{
                        onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
                    }
                }else {
                    onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
                }
            }

            override fun onFailure(call: Call<ResponseDepartments>, t: Throwable) {
                onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
            }

        })
    }

    /**
     * Success needs three non-null levels: the body, its data and that data's categories. The list
     * passed on is the categories field.
     */
    fun getCategories(idDepartment: Int, idBranch: String , onSucces: (ArrayList<CategoriesModel>) -> Unit, onFailure: (ErrorDTO) -> Unit) {

        getDepartments().getCategories(idDepartment, idBranch).enqueue(object : Callback<ResponseCategories> {
            override fun onResponse(
                call: Call<ResponseCategories>,
                response: Response<ResponseCategories>
            ) {

                if(response.isSuccessful){
                    if(response.code() == 200 || response.code() == 201){
                        response.body()?.let { data ->
                            data.data?.let { cat ->
                                cat.categories?.let { onSucces.invoke(it) }
                            }
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
                    }
                }else {
                    onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
                }
            }

            override fun onFailure(call: Call<ResponseCategories>, t: Throwable) {
                onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
            }

        })
    }

    /**
     * Here the data field is already the subcategory list, so only the body and data are
     * unwrapped.
     */
    fun getSubCategories(idDepartment: Int, idCategory: Int, idBranch: String , onSucces: (ArrayList<SubCategoriesModel>) -> Unit, onFailure: (ErrorDTO) -> Unit) {

        getDepartments().getSubCateogries(idDepartment, idCategory, idBranch).enqueue(object : Callback<ResponseSubCategories> {
            override fun onResponse(
                call: Call<ResponseSubCategories>,
                response: Response<ResponseSubCategories>
            ) {

                if(response.isSuccessful){
                    if(response.code() == 200 || response.code() == 201){
                        response.body()?.let { data ->
                            data.data?.let { cat -> onSucces.invoke(cat) }
                        }
                    }else{
                        onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
                    }
                }else {
                    onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
                }
            }

            // Timeouts, lost connections and body parsing errors land here and get the same
            // generic error as a bad status, so the caller cannot tell them apart.
            override fun onFailure(call: Call<ResponseSubCategories>, t: Throwable) {
                onFailure.invoke(ErrorDTO(ProductsManager.failRequest, ProductsManager.failRequestMessage))
            }

        })
    }

}
