/*
 * Same shape as SectionStructureList but holds ListByIdItem entries: a fixed type, a fixed list
 * reference and a reassignable title.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.ShoppingList.ListByIdItem

class SectionStructureListById {

    val typeList: TypeList
    var sectionTitle: String
    val containerList: ArrayList<ListByIdItem>

    constructor(typeList: TypeList, sectionTitle: String, containerList: ArrayList<ListByIdItem>) : super() {
        this.typeList = typeList
        this.sectionTitle = sectionTitle
        this.containerList = containerList
    }
}
