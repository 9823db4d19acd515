/*
 * Wraps an eagerly created, initially empty list of category models.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Department.CategoriesModel

class Categories {
    val categories = ArrayList<CategoriesModel>()
}
