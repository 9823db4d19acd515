/*
 * Holds a promotions section: its name, route, recommendations flag and mutable product list.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.Products.ProductModel

class SectionStructurePromotions(var name: String, var route: String, var recomendations: Boolean, var productList: ArrayList<ProductModel>)
