/*
 * Holds a single category_id, which is 0 unless it is set.
 */
package com.allafen.alsuper.Network.Models.Question

class QuestionData {
    var category_id: Int = 0
}
