/*
 * Outer wrapper whose data field carries the home payload. It is null when that field is absent.
 */
package com.allafen.alsuper.Network.Models.Home

class HomeServiceModel {
    var data: DataHome? = null
        private set
}
