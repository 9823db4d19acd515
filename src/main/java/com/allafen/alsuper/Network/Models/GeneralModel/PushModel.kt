/*
 * Holds one order id, starting at 0, that only this class can change.
 */
package com.allafen.alsuper.Network.Models.GeneralModel

class PushModel {
    var order_id: Int = 0
        get
        private set
}
