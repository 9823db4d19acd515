/*
 * Names four input kinds: name, last name, phone and password.
 */
package com.allafen.alsuper.Modules.Profile

enum class TypeInput {
    NAME,
    LASTNAME,
    PHONE,
    PASSWORD
}
