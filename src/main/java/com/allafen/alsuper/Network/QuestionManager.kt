/*
 * Fetches the questions for a category through the inherited getQuestionsService() and reports a
 * (body, error) pair to a single callback.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.Question.QuestionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object QuestionManager : RequestManager()   {



        /**
         * Status 200 or 201 passes the body, possibly null, with a null error. Every other
         * outcome, including other 2xx codes and transport errors, passes null with the generic
         * ErrorDTO.
         */
        fun getQuestions(token: String, categoryid : Int,responseQuestion: (QuestionResponse?, ErrorDTO?) -> Unit){

            getQuestionsService().getQuestions(token,categoryid).enqueue(object : Callback<QuestionResponse>{
                override fun onResponse(call: Call<QuestionResponse>, response: Response<QuestionResponse>) {

                    if(response.isSuccessful){

                        if(response.code() == 201 || response.code() == 200){

                            responseQuestion(response.body(),null)

                        }else{
                            responseQuestion(null,ErrorDTO(failRequest,failRequestMessage))
                        }

                    }else{
                        responseQuestion(null,ErrorDTO(failRequest,failRequestMessage))
                    }
                }

                override fun onFailure(call: Call<QuestionResponse>, t: Throwable) {
                    responseQuestion(null,ErrorDTO(failRequest,failRequestMessage))
                }
            })


        }



}
