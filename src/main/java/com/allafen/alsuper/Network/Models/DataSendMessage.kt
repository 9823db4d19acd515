package com.allafen.alsuper.Network.Models

/**
 * The data of a send-message reply (SendMessageResponse); the app reads none of its fields.
 */
class DataSendMessage
