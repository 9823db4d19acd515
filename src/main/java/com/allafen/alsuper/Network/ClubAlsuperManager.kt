/*
 * Wraps the Club Alsuper endpoints as asynchronous calls that report back through two lambdas:
 * balance, discounts, tips, membership update, reward zones and rewards. Each method gets the
 * service from clubAlsuperManager(), enqueues the Retrofit call, and routes every outcome to
 * exactly one of onSucces or onFailure. Success needs a successful response with code 200 or 201
 * and a non-null payload. Every other outcome, including a transport error, yields a generic
 * ErrorDTO built from the failRequest and failRequestMessage constants. No fields are declared
 * here, so the methods can be called in any order and at the same time.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ClubAlsuper.DiscountModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.RewardsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.SaldoModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.TipsModel
import com.allafen.alsuper.Network.Models.ClubAlsuper.ZonesRewards
import com.allafen.alsuper.Network.Models.DiscountObj
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.UpdateMembership
import com.allafen.alsuper.Network.Models.ProfileResponse
import com.allafen.alsuper.Network.Models.ResponseClubAlsuperSaldo
import com.allafen.alsuper.Network.Models.ResponseClubAlsuperZonesRewards
import com.allafen.alsuper.Network.Models.ResponseDiscount
import com.allafen.alsuper.Network.Models.ResponseRewards

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton shared by all callers; each method only forwards its parameters and translates the
 * response into one of the two callbacks.
 */
object ClubAlsuperManager : RequestManager() {

    /**
     * Fetches the balance for a membership using the session token and hands the SaldoModel list
     * to onSucces. An empty list still counts as success, since only null is checked.
     */
    fun getSaldoClubAlsuper(token:String, membership:String,
                            onSucces: (ArrayList<SaldoModel>) -> Unit,
                            onFailure: (ErrorDTO) -> Unit) {
        clubAlsuperManager().getSaldoClubAlsuper(token, membership).enqueue(object : Callback<ResponseClubAlsuperSaldo> {
            // Retrofit calls this on network or conversion errors. The Throwable is dropped, so
            // callers get the same ErrorDTO as for a bad status code and cannot tell the two
            // apart.
            override fun onFailure(call: Call<ResponseClubAlsuperSaldo>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
            override fun onResponse(call: Call<ResponseClubAlsuperSaldo>, response: Response<ResponseClubAlsuperSaldo>) {
                if(response.isSuccessful){
                    // isSuccessful already admits any code from 200 to 299, so this narrows it
                    // further. A 204, for example, passes the outer check but lands in the else
                    // branch and reports failure.
                    if(response.code()==201 || response.code()==200){
                        // When the body or its data is null, onFailure runs.
                        response.body()?.data?.let {
                            onSucces(it)
                        } ?: onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }else{
                        onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                }
            }
        })
    }
    /**
     * Posts a DiscountModel with the token and returns the DiscountObj found in the response data.
     */
    fun postDiscountClubAlsuper(token:String, discount: DiscountModel,
                            onSucces: (DiscountObj) -> Unit,
                            onFailure: (ErrorDTO) -> Unit) {
        // The service takes the body first and the token second, the reverse of this method's
        // parameter order.
        clubAlsuperManager().postDiscountClubAlsuper(discount, token).enqueue(object : Callback<ResponseDiscount> {
            override fun onFailure(call: Call<ResponseDiscount>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }
            override fun onResponse(call: Call<ResponseDiscount>, response: Response<ResponseDiscount>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code()==200){
                        response.body()?.data?.let {
                            onSucces(it)
                        } ?: onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }else{
                        onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                }
            }
        })
    }
    /**
     * Posts a TipsModel. The response is parsed as ResponseDiscount, and its data is checked only
     * for presence, never read.
     */
    fun postTips(token:String, tipsModel: TipsModel,
                                onSucces: (String) -> Unit,
                                onFailure: (ErrorDTO) -> Unit) {
        clubAlsuperManager().postTips(tipsModel, token).enqueue(object : Callback<ResponseDiscount> {
            override fun onFailure(call: Call<ResponseDiscount>, t: Throwable) {
                onFailure.invoke(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
            }
            override fun onResponse(call: Call<ResponseDiscount>, response: Response<ResponseDiscount>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code()==200){
                        response.body()?.data?.let {
                            // The payload is ignored and the fixed SUCCESS_ADD_TRIP string is
                            // passed instead, so every successful tip gives onSucces the same
                            // value.
                            onSucces(SUCCESS_ADD_TRIP)
                        } ?: onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }else{
                        onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(CartManager.failRequest, CartManager.failRequestMessage))
                }
            }
        })
    }

    /**
     * Sends an UpdateMembership through putMembership and returns the profile list carried in the
     * response.
     */
    fun updateMembership(token:String, updateMembership: UpdateMembership,
                                onSucces: (ArrayList<ProfileModel>) -> Unit,
                                onFailure: (ErrorDTO) -> Unit) {
        clubAlsuperManager().putMembership(updateMembership, token).enqueue(object : Callback<ProfileResponse> {
            override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
            override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code()==200){
                        // The profile list sits two levels down, under data.data. If either level
                        // is null, onFailure runs.
                        response.body()?.data?.data?.let {
                            // An empty profile list still reaches onSucces; only a null at either
                            // level turns into a failure.
                            onSucces(it)
                        } ?: onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }else{
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }
    /**
     * Takes no token or arguments and returns the whole list of reward zones in one call.
     */
    fun getZonesRewards(onSucces: (ArrayList<ZonesRewards>) -> Unit,
                         onFailure: (ErrorDTO) -> Unit) {
        clubAlsuperManager().getZonesRewards().enqueue(object : Callback<ResponseClubAlsuperZonesRewards> {
            override fun onFailure(call: Call<ResponseClubAlsuperZonesRewards>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
            override fun onResponse(call: Call<ResponseClubAlsuperZonesRewards>, response: Response<ResponseClubAlsuperZonesRewards>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code()==200){
                        response.body()?.data?.let {
                            onSucces(it)
                        } ?: onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }else{
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }

    /**
     * Requests one page of rewards for a zone. zona, page and limit go to the service unchanged,
     * so paging rules such as the first page number are whatever the server expects.
     */
    fun getRewards(zona:String,page:Int, limit:Int, onSucces: (ArrayList<RewardsModel>) -> Unit,
                           onFailure: (ErrorDTO) -> Unit) {
        clubAlsuperManager().getRewards(zona, page, limit).enqueue(object : Callback<ResponseRewards> {
            override fun onFailure(call: Call<ResponseRewards>, t: Throwable) {
                onFailure.invoke(ErrorDTO(failRequest, failRequestMessage))
            }
            override fun onResponse(call: Call<ResponseRewards>, response: Response<ResponseRewards>) {
                if(response.isSuccessful){
                    if(response.code()==201 || response.code()==200){
                        // Only the rewards list inside data is handed on. A null list means no
                        // onFailure runs.
                        response.body()?.data?.rewards?.let {
                            // An empty rewards list still reaches onSucces; only a null body, data
                            // or list is turned into a failure.
                            onSucces(it)
                        } ?: onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }else{
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
        })
    }
}
