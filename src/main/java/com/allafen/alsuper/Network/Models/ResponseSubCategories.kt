/*
 * Wraps a response whose data field lists SubCategoriesModel entries, initially empty.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel

class ResponseSubCategories {
    val data = ArrayList<SubCategoriesModel>()
}
