package com.allafen.alsuper.Network.Models

/**
 * The data of a room-creation reply (CreateRoomResponse); the app reads none of its fields.
 */
class DataRoomCreated
