/*
 * Groups advanced search filter entries under a section title, tagged by their TypeFilter.
 */
package com.allafen.alsuper.Network.Models.Home

import com.allafen.alsuper.Modules.Departures.View.TypeFilter
import com.allafen.alsuper.Network.Models.SearchModel.AdvancedFiltersSearchModel

class SectionStructureSearchFilter(var tagSection: TypeFilter, var sectionTitle: String, var containerList: ArrayList<AdvancedFiltersSearchModel>)
