/*
 * Three store categories that a store can be classified under.
 */
package com.allafen.alsuper.Modules.Shops

enum class TypeStore{
    FRESH_MARKET, ALSUPER, ALSUPER_PLUS
}
