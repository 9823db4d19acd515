/*
 * Callback contract through which the provider screen receives the combined provider and list
 * results, or a text message.
 */
package com.allafen.alsuper.Modules.Providers.Presenter

import com.allafen.alsuper.Network.Models.Provider.ResponseProvider
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel

interface ProviderInterface {

    fun responseOrqProvider(
        responseProvider: ResponseProvider,
        responseListUser :ArrayList<ListAlsuperModel>,
        responseListFavoritos : ListAlsuperModel)

    fun responseMessage(message :String)

}
