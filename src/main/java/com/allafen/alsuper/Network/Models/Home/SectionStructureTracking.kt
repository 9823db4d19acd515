/*
 * Pairs a section title with a mutable list of ProductByidModel entries.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.Products.ProductByidModel

class SectionStructureTracking(var sectionTitle: String, var productList: ArrayList<ProductByidModel>)
