/*
 * The three selectable days, used to send availability responses to the right fragment.
 */
package com.allafen.alsuper.Modules.Orders

enum class TypeDay {
    TODAY,
    TOMORROW,
    LAS_TOMORROW
}
