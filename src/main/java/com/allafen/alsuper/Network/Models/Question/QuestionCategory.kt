/*
 * A question category's numeric id and name, defaulting to 0 and empty.
 */
package com.allafen.alsuper.Network.Models.Question

class QuestionCategory {
    var category_id: Int = 0
    var category_name: String = ""
}
