/*
 * Completion flags, one per request, that ProviderPresenter checks before it delivers the combined
 * results.
 */
package com.allafen.alsuper.Modules.Providers.Presenter

class ProviderOrquestation {
    var provider = false
    var myListOrq = false
    var listFavOrq = false
}
