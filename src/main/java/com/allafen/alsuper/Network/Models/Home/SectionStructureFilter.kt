/*
 * Groups advanced filters under a TypeFilter tag and a section title. The list is non-null, so a
 * section with no filters needs an empty list.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Network.Models.Department.AdvancedFiltersModel

class SectionStructureFilter {

    var tagSection: TypeFilter
    var sectionTitle: String
    var containerList: ArrayList<AdvancedFiltersModel>

    constructor(tagSection: TypeFilter, sectionTitle: String, containerList: ArrayList<AdvancedFiltersModel>) : super() {
        this.tagSection = tagSection
        this.sectionTitle = sectionTitle
        this.containerList = containerList
    }
}
