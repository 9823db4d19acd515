/*
 * Address kinds; AddressAdapter compares their names with an address tag to pick the row icon.
 */
package com.allafen.alsuper.Modules.Address

enum class AddressType{
    Casa,
    Oficina,
    Otro,
    Padres,
    Pareja
}
