/*
 * Requests the questions of one category through QuestionManager and hands the outcome to an
 * optional QuestionsInterface listener, either the data or the error message.
 */
package com.allafen.alsuper.Modules.Questions.presenter

import com.allafen.alsuper.Network.QuestionManager
import com.allafen.alsuper.Network.Services.AlSuperConstants

class QuestionsPresenter: AlSuperConstants {

    private var questionInterface: QuestionsInterface? = null

    constructor(questionInterface: QuestionsInterface){
        this.questionInterface = questionInterface
    }

    /**
     * With this constructor the listener stays null, so every result is dropped.
     */
    constructor()

    fun getQuestions(token: String, categoryid: Int){
        QuestionManager.getQuestions(token, categoryid){ posts, message ->
            posts?.let {
                questionInterface?.questionResponse(it.data, categoryid)
            } ?: run{
                message?.let {
                    questionInterface?.questionMessage(it.message)
                }
            }
        }
    }
}
