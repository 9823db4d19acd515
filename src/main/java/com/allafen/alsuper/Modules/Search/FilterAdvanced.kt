/*
 * Search filter options: promotion, ascending, descending, and price ascending or descending.
 */
package com.allafen.alsuper.Modules.Search

enum class FilterAdvanced {
    PROMOTION, ASC, DESC,PRICE_ASC,PRICE_DESC
}
