/*
 * Sends user-profile requests through Retrofit services from the inherited RequestManager helpers
 * and turns each asynchronous reply into caller callbacks. Every call is enqueued, so the
 * callbacks run later on Retrofit's callback executor, after the method has returned. Each outcome
 * becomes either a success value or an ErrorDTO built from failRequest and a message. Transport
 * errors, non-2xx replies and unexpected 2xx codes all take the same failure path. Only account
 * deletion reads the error body to pick a more specific message.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ErrorDeleteCount
import com.allafen.alsuper.Network.Models.Legal.LegalResponse
import com.allafen.alsuper.Network.Models.ProfileModel
import com.allafen.alsuper.Network.Models.ProfileResponse
import com.allafen.alsuper.Network.Models.UpadatePassword
import com.allafen.alsuper.Network.Models.UpdateDataUser
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ProfileManager : RequestManager()   {



   /**
    * Success needs a 2xx reply, status 200 or 201, and a non-null nested data.data list. For
    * example, a 204 reply, or a body whose inner data is missing, ends in the generic failure.
    */
   fun updateProfile(token:String, user: UpdateDataUser, onSucces : (ArrayList<ProfileModel>) -> Unit,
                     onFailure: (ErrorDTO) -> Unit){

       putProfile().putProfile(user,token).enqueue(object: Callback<ProfileResponse>{
           override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {

               if(response.isSuccessful){

                   if(response.code() == 201 || response.code() == 200){

                       // If the body, the outer data or the inner data is missing, the safe-call
                       // chain falls through the elvis to onFailure. Because onSucces returns
                       // Unit, exactly one callback fires.
                       response?.body()?.data?.data?.let {

                           onSucces(it)

                       } ?: onFailure(ErrorDTO(failRequest,failRequestMessage))

                   }else{
                       onFailure(ErrorDTO(failRequest,failRequestMessage))
                   }

               }else{
                   onFailure(ErrorDTO(failRequest,failRequestMessage))
               }


           }

           // Network errors and conversion exceptions arrive here. The Throwable is dropped, so
           // callers can't tell them apart from HTTP errors.
           override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {

               onFailure(ErrorDTO(failRequest,failRequestMessage))

           }

       })

   }


    /**
     * Reports through one two-argument callback: on success the body with a null error, otherwise
     * null with an ErrorDTO. The body is passed on as received, so it may be null even when the
     * error is null.
     */
    fun getLegal(token: String,responseLegal: (LegalResponse?, ErrorDTO?) -> Unit){

       // The query values are fixed, so every call sends the same type and category.
       val map = hashMapOf<String,String>()
        map["type"] = "TERMS"
        map["category"]  ="DEPOSITION"

        getLegal().getLegal(token,map).enqueue(object : Callback<LegalResponse>{
            override fun onResponse(call: Call<LegalResponse>, response: Response<LegalResponse>) {

                if(response.isSuccessful){

                    if(response.code() == 201 || response.code() == 200){

                        responseLegal(response.body(),null)

                    }else{
                        responseLegal(null,ErrorDTO(failRequest,failRequestMessage))
                    }

                }else{
                    responseLegal(null,ErrorDTO(failRequest,failRequestMessage))
                }
            }

            override fun onFailure(call: Call<LegalResponse>, t: Throwable) {
                responseLegal(null,ErrorDTO(failRequest,failRequestMessage))
            }
        })


    }


    /**
     * Only the status code counts on success. The response body is ignored, and onSuccess always
     * receives the PASWORD_UPDATE constant.
     */
    fun changePassword(token : String,newPassword : UpadatePassword,onSuccess: (String) -> Unit
    ,onFailure: (ErrorDTO) -> Unit){

        putProfile().putUpdatePassword(newPassword,token).enqueue(object : Callback<AlSuperResponce>{
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {

                if(response.isSuccessful){

                    if(response.code() == 201 || response.code() == 200){

                        onSuccess(PASWORD_UPDATE)
                    }else{

                        onFailure(ErrorDTO(failRequest, failRequestMessage))

                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {

                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }


        })

    }


    /**
     * Deletion counts as done only on status 204. A 200 or 201 reply, though successful to
     * Retrofit, is reported as a generic failure.
     */
    fun accountDelete(token: String,onSuccess: (String) -> Unit
                      ,onFailure: (ErrorDTO) -> Unit){


        putProfile().deleteAccount(token).enqueue(object : Callback<AlSuperResponce>{


            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>) {

                if(response.isSuccessful){

                    if(response.code() == 204 ){

                        onSuccess(SUCCES_ACCOUNT_DELETE)

                    }else{
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }

                }else if(response?.code() == 400){

                    // A 400 reply may carry a JSON error whose data.message decides which message
                    // is reported. Without an error body, the generic message is used.
                    if(response.errorBody() != null){

                        // errorBody().string() consumes the stream, so it is read only once here.
                        // Malformed JSON, a missing data or message field, or any other exception
                        // gives an empty code, which then goes through the same comparison below.
                        val code = try {
                            Gson().fromJson(response.errorBody()?.string(),
                                ErrorDeleteCount::class.java)?.data?.message ?: ""
                        } catch (e: Exception) {
                            ""
                        }


                        // Only when the server's message equals FAIL_DETELETE_ACCOUNT is that
                        // constant passed on as the ErrorDTO message. Any other text is replaced
                        // by failRequestMessage.
                        if (code == FAIL_DETELETE_ACCOUNT) {
                            onFailure(ErrorDTO(failRequest, FAIL_DETELETE_ACCOUNT))
                        } else {
                            onFailure(ErrorDTO(failRequest, failRequestMessage))

                        }

                    }else{
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }else{
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }

            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }


        })

    }

}
