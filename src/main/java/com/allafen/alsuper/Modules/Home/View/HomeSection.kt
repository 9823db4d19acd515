/*
 * Lists the five top-level home sections, in declaration order.
 */
package com.allafen.alsuper.Modules.Home.View

enum class HomeSection {
    HOME,
    SEARCH,
    SHOPPING_LIST,
    OFFERS,
    MORE,
}
