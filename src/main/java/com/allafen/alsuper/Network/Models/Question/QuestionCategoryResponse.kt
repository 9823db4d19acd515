/*
 * Wraps a list of QuestionCategory under data, empty by default.
 */
package com.allafen.alsuper.Network.Models.Question

class QuestionCategoryResponse {
    var data: List<QuestionCategory> = emptyList()
}
