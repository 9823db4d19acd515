/*
 * Names eight input kinds; ordinals follow declaration order.
 */
package com.allafen.alsuper.Modules.Login.View

enum class TypeInputReister{
    NAME,
    LAST_NAME,
    BIRTH_DATE,
    GENDER,
    CELL_PHONE,
    EMAIL,
    PASSWORD,
    CONFIRM_PASSWORD
}
