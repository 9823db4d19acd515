/*
 * Declares an enum holding a single constant named messages.
 */
package com.allafen.alsuper.Modules.ChatFirebase

enum class RouteChatFirebase{
    messages
}
