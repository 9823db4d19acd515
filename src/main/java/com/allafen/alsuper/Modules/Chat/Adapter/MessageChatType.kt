/*
 * Five constants with no fields or behavior beyond their name and ordinal.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

enum class MessageChatType {
    TEXT,
    LIST,
    LIST_NEW,
    IMAGE,
    SUBSTITUTE
}
