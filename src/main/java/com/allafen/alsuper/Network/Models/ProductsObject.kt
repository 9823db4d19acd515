/*
 * Product listing result: a total_items count, the products under data, and department, category
 * and subcategory lists. Each list stays null until set.
 */
package com.allafen.alsuper.Network.Models

import com.allafen.alsuper.Network.Models.Department.CategoriesModel
import com.allafen.alsuper.Network.Models.Department.SubCategoriesModel
import com.allafen.alsuper.Network.Models.Products.ProductModel

class ProductsObject {
    var total_items: Int = 0
    var departments: ArrayList<DepartmetsObject>? = null
    var categories: ArrayList<CategoriesModel>? = null
    var subcategories: ArrayList<SubCategoriesModel>? = null
    var data: ArrayList<ProductModel>? = null
}
