/*
 * Enumerates six kinds of home content section, with names as declared.
 */
package com.allafen.alsuper.Modules.Home.View

enum class TYPE_SECTION {
    FAVORITES,
    BUYS,
    DEPARTMENTS,
    MOST_SOLD,
    CINTILLO,
    RECOMENDATIONS
}
