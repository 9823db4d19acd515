/*
 * Wraps a list of Question items under data, empty by default.
 */
package com.allafen.alsuper.Network.Models.Question

class QuestionResponse {
    var data: List<Question> = emptyList()
}
