/*
 * Declares an empty class with no members, state or behavior.
 */
package com.allafen.alsuper.Modules.Departures.Adapter

class ProductsByCategoriesAdapterKt {
}
