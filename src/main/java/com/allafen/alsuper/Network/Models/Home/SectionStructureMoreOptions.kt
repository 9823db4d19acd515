/*
 * Pairs a section title with a list of OptionsModel entries. Both can be reassigned, and the list
 * must never be null.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Network.Models.MoreOprions.OptionsModel

class SectionStructureMoreOptions {

    var sectionTitle: String
    var containerList: ArrayList<OptionsModel>

    constructor(sectionTitle: String, containerList: ArrayList<OptionsModel>) : super() {
        this.sectionTitle = sectionTitle
        this.containerList = containerList
    }
}
