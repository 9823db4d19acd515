package com.allafen.alsuper.Modules.ShoppingList

/**
 * Declared in the same order as the fragment's tabs, user lists first.
 */
enum class TypeList() {
    MY_LIST,    //current user list
    PUBLIC_LIST //supermarket list
}
