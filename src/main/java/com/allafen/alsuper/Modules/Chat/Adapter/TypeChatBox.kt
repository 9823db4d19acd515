/*
 * Four constants with no fields or behavior beyond their name and ordinal.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

enum class TypeChatBox {
    CLIENT,
    PICKER,
    SHOPPER,
    SUBSTITUTE
}
