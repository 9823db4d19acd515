/*
 * Wraps a ProviderModel under data, which stays null when absent.
 */
package com.allafen.alsuper.Network.Models.Provider

class ResponseProvider {

    var data: ProviderModel? = null
}
