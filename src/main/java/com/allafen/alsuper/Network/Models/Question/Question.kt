/*
 * One question and its answer, both empty strings by default.
 */
package com.allafen.alsuper.Network.Models.Question

class Question {
    var question: String = ""
    var answer: String = ""
}
