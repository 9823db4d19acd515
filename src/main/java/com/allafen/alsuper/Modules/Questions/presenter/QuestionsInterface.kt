/*
 * Declares the callbacks a question screen receives: loaded question categories, the questions for
 * one category, and a text message.
 */
package com.allafen.alsuper.Modules.Questions.presenter

import com.allafen.alsuper.Network.Models.Question.Question
import com.allafen.alsuper.Network.Models.Question.QuestionCategory

interface QuestionsInterface {
    fun questionCategoryResponse(data: List<QuestionCategory>)
    fun questionResponse(data: List<Question>, categoria: Int)
    fun questionMessage(menssage: String)
}
