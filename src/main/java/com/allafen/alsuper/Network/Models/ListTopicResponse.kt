/*
 * Response body that lists ListTopic entries under data, empty by default.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.ShoppingList.ListTopic

class ListTopicResponse {
    val data: ArrayList<ListTopic> = ArrayList()
}
