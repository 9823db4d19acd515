/*
 * Groups shopping lists under a TypeList and a section title. The type and the list reference are
 * fixed after construction and only the title can be reassigned, though the list's contents remain
 * mutable.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Modules.ShoppingList.TypeList
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

class SectionStructureList {

    val typeList: TypeList
    var sectionTitle: String
    val containerList: ArrayList<ListAlsuperModel>

    constructor(typeList: TypeList, sectionTitle: String, containerList: ArrayList<ListAlsuperModel>) : super() {
        this.typeList = typeList
        this.sectionTitle = sectionTitle
        this.containerList = containerList
    }
}
