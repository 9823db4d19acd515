/*
 * Declares an empty chat response class with no fields or behavior.
 */
package com.allafen.alsuper.Network.Models.Chat

class CallResponse()
