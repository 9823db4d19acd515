/*
 * getQuestionsCategory lists the FAQ categories and getQuestions fetches the questions for one
 * category_id sent as a query parameter; both send the Authorization value.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Question.QuestionCategoryResponse
import com.allafen.alsuper.Network.Models.Question.QuestionResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface QuestionService {
    @GET("additional-information/faq/aq")
    fun getQuestions(@Header("Authorization") token:String, @Query("category_id")categoryId:Int):Call<QuestionResponse>

    @GET("additional-information/faq/categories")
    fun getQuestionsCategory(@Header("Authorization") token:String):Call<QuestionCategoryResponse>
}
