/*
 * Enumerates three offer content kinds: OFFER, BROCHURE and CINTILLO.
 */
package com.allafen.alsuper.Modules.Offers.View

enum class TypeOffer {
    OFFER, BROCHURE, CINTILLO
}
