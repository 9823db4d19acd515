/*
 * Gathers the data for an offers screen from several network managers and hands it to an
 * OffersInterface in a single call. Each fetch method starts one asynchronous request. Its success
 * and failure callbacks both set a flag on the shared OffersCarrouselOrquestation, success also
 * stores the result, and then a completion check runs. The full round waits for nine flags and the
 * by-id round waits for four. Whichever check passes delivers every stored field, then resets the
 * fields and clears all flags for the next round. getOfferById stands apart and forwards one
 * carousel straight to the interface without touching any flag.
 */
package com.allafen.alsuper.Modules.Offers.Presenter

import com.allafen.alsuper.Network.BannerManager
import com.allafen.alsuper.Network.CarrouselManager
import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.Models.Banner.BannerModel
import com.allafen.alsuper.Network.Models.Banner.BrochureModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.ResponseCarrousel
import com.allafen.alsuper.Network.Models.ShoppingList.ListAlsuperModel
import com.allafen.alsuper.Network.ShoppingListManager

class OffersCarrouselPresenter {

    /**
     * Receiver of every delivery. The no-argument constructor leaves it null, and then the ?.
     * calls drop each result silently while the flags still cycle.
     */
    private var offersInterface: OffersInterface? = null
    /**
     * Holds one completion flag per request, and both check methods read it. The two flows share
     * offersOne, myListOrq, listFavOrq and productCar, so running both flows at once on one
     * presenter lets one flow's callbacks count toward the other flow's check.
     */
    private val offersCarrouselOrquestation: OffersCarrouselOrquestation = OffersCarrouselOrquestation()

    /**
     * Slots for the four carousels. A failed fetch leaves its slot holding the empty
     * ResponseCarrousel from construction or from the last reset.
     */
    private var offerOneList: ResponseCarrousel = ResponseCarrousel()
    private var offerTwoList: ResponseCarrousel = ResponseCarrousel()
    private var offerThreeList: ResponseCarrousel = ResponseCarrousel()
    private var offerFourList: ResponseCarrousel = ResponseCarrousel()
    /**
     * These three start as null, and each reset replaces them with empty lists or objects. A
     * failed fetch therefore yields null in the first round but an empty value in later rounds.
     */
    private var brochureList: ArrayList<BrochureModel>? = null
    private var listBanner: ArrayList<BannerModel>? = null
    private var listUser: ArrayList<ListAlsuperModel> = ArrayList()
    private var listFavorites: ListAlsuperModel = ListAlsuperModel()
    private var carProdductList: ProductsCartObject? = null

    constructor(offersInterface: OffersInterface) {
        this.offersInterface = offersInterface
    }

    /**
     * With no interface, results are still gathered and reset but never delivered.
     */
    constructor()

    fun getOfferById(idBranch: String, carouselId: String, categoria: String, subCategoria: String, marca: String,
                     orden: String, page: String, limit: String) {
        // Direct path: success forwards the carousel, and failure forwards the error's message
        // through a different responseOffersInterface call. No flags or stored fields are
        // involved.
        CarrouselManager.getCarrouselById(idBranch, carouselId, categoria, subCategoria, marca,
            orden, page, limit, {
                val response = it
                if (offersInterface != null) offersInterface?.responseOffersInterface(response)
            }, {
                var error = it
                if (offersInterface != null) offersInterface?.responseOffersInterface(error.message)
            })
    }

    /**
     * Feeds the offersOne slot of the full round. getOfferByIdOrquestation writes the same slot
     * and flag.
     */
    fun getOffersOne(idBranch: String, carouselId: String, categoria: String, subCategoria: String, marca: String,
                     orden: String, page: String, limit: String) {
        CarrouselManager.getCarrouselById(idBranch, carouselId, categoria, subCategoria, marca,
            orden, page, limit, {
                var response = it
                offersCarrouselOrquestation.offersOne = true
                offerOneList = response
                verifyCompleteData()
            }, {
                // Failure still sets the flag, so a failed request never holds back delivery. The
                // slot simply keeps its empty or initial value.
                offersCarrouselOrquestation.offersOne = true
                verifyCompleteData()
            })
    }

    fun getOffersTwo(idBranch: String, carouselId: String, categoria: String, subCategoria: String, marca: String,
                     orden: String, page: String, limit: String) {
        CarrouselManager.getCarrouselById(idBranch, carouselId, categoria, subCategoria, marca,
            orden, page, limit, {
                var response = it
                offersCarrouselOrquestation.offersTwo = true
                offerTwoList = response
                verifyCompleteData()
            }, {
                offersCarrouselOrquestation.offersTwo = true
                verifyCompleteData()
            })
    }

    fun getOffersThree(idBranch: String, carouselId: String, categoria: String, subCategoria: String, marca: String,
                     orden: String, page: String, limit: String) {
        CarrouselManager.getCarrouselById(idBranch, carouselId, categoria, subCategoria, marca,
            orden, page, limit, {
                var response = it
                offersCarrouselOrquestation.offersThree = true
                offerThreeList = response
                verifyCompleteData()
            }, {
                offersCarrouselOrquestation.offersThree = true
                verifyCompleteData()
            })
    }

    fun getOffersFour(idBranch: String, carouselId: String, categoria: String, subCategoria: String, marca: String,
                       orden: String, page: String, limit: String) {
        CarrouselManager.getCarrouselById(idBranch, carouselId, categoria, subCategoria, marca,
            orden, page, limit, {
                var response = it
                offersCarrouselOrquestation.offersFour = true
                offerFourList = response
                verifyCompleteData()
            }, {
                offersCarrouselOrquestation.offersFour = true
                verifyCompleteData()
            })
    }

    fun getBrochures() {
        BannerManager.getBrochures({
            val response = it
            offersCarrouselOrquestation.brochure = true
            brochureList = response
            verifyCompleteData()
        }, {
            offersCarrouselOrquestation.brochure = true
            verifyCompleteData()
        })
    }

    fun getBanners(typePlatform: Int, type: Int, branchId: Int) {
        BannerManager.getBanners(typePlatform, type, branchId, {
            val response = it
            // The banner request completes under the bannerCintiilo flag. typePlatform, type and
            // branchId pass unchanged to BannerManager.
            offersCarrouselOrquestation.bannerCintiilo = true
            listBanner = response
            verifyCompleteData()
        }, {
            offersCarrouselOrquestation.bannerCintiilo = true
            verifyCompleteData()
        })
    }

    /**
     * Part of the full round. getMyListByIdOrquestation fetches the same lists but triggers the
     * by-id check instead.
     */
    fun getMyListOrquestation(token: String) {
        ShoppingListManager.getMyLists(token, {
            val responde = it
            offersCarrouselOrquestation.myListOrq = true
            listUser = responde
            verifyCompleteData()
        }, {
            offersCarrouselOrquestation.myListOrq = true
            verifyCompleteData()
        })
    }

    fun getListFavoritesOrquestation(token: String) {
        ShoppingListManager.getListsFavorites(token, {
            offersCarrouselOrquestation.listFavOrq = true
            listFavorites = it
            verifyCompleteData()
        }, {
            offersCarrouselOrquestation.listFavOrq = true
            verifyCompleteData()
        })
    }

    fun getProductsCartOrquestation(token: String) {
        CartManager.getProductsCart(token, {
            offersCarrouselOrquestation.productCar = true
            carProdductList = it
            verifyCompleteData()
        }, {
            offersCarrouselOrquestation.productCar = true
            verifyCompleteData()
        })
    }

    // Once every request has finished, delivers the collected data and resets the state
    private fun verifyCompleteData() {
        // For example, after eight of the nine requests finish nothing happens. The ninth
        // callback, success or failure, passes this test and triggers exactly one delivery. A
        // response that arrives after the reset sets its flag for the next round and leaves its
        // data there.
        if (offersCarrouselOrquestation.offersOne && offersCarrouselOrquestation.offersTwo &&
            offersCarrouselOrquestation.offersThree && offersCarrouselOrquestation.offersFour &&
            offersCarrouselOrquestation.brochure && offersCarrouselOrquestation.bannerCintiilo &&
            offersCarrouselOrquestation.myListOrq && offersCarrouselOrquestation.listFavOrq && offersCarrouselOrquestation.productCar) {
            offersInterface?.responseOffersInterface(offerOneList, offerTwoList, offerThreeList, offerFourList,
                brochureList, listBanner, listUser, listFavorites, carProdductList)
            // Resetting assigns new objects rather than clearing the old ones, so the receiver
            // keeps intact the references it was just given.
            offerOneList = ResponseCarrousel()
            offerTwoList = ResponseCarrousel()
            offerThreeList = ResponseCarrousel()
            offerFourList = ResponseCarrousel()
            brochureList = ArrayList()
            listBanner = ArrayList()
            listUser = ArrayList()
            listFavorites = ListAlsuperModel()
            carProdductList = ProductsCartObject()
            // Clearing every flag means each of the nine requests must run again before the next
            // delivery.
            offersCarrouselOrquestation.offersOne = false
            offersCarrouselOrquestation.offersTwo = false
            offersCarrouselOrquestation.offersThree = false
            offersCarrouselOrquestation.offersFour = false
            offersCarrouselOrquestation.brochure = false
            offersCarrouselOrquestation.bannerCintiilo = false
            offersCarrouselOrquestation.myListOrq = false
            offersCarrouselOrquestation.listFavOrq = false
            offersCarrouselOrquestation.productCar = false
        }
    }

    /**
     * Same request as getMyListOrquestation, but it completes the by-id round instead.
     */
    fun getMyListByIdOrquestation(token: String) {
        ShoppingListManager.getMyLists(token, {
            val responde = it
            offersCarrouselOrquestation.myListOrq = true
            listUser = responde
            verifyCompleteDatabyId()
        }, {
            offersCarrouselOrquestation.myListOrq = true
            verifyCompleteDatabyId()
        })
    }

    /**
     * Same request as getListFavoritesOrquestation, routed to the by-id check.
     */
    fun getListFavoritesByIdOrquestation(token: String) {
        ShoppingListManager.getListsFavorites(token, {
            offersCarrouselOrquestation.listFavOrq = true
            listFavorites = it
            verifyCompleteDatabyId()
        }, {
            offersCarrouselOrquestation.listFavOrq = true
            verifyCompleteDatabyId()
        })
    }

    /**
     * Carousel fetch for the by-id round. It stores into offerOneList and sets offersOne, so the
     * delivery carries this carousel in the first carousel position.
     */
    fun getOfferByIdOrquestation(idBranch: String, carouselId: String, categoria: String, subCategoria: String, marca: String,
                     orden: String, page: String, limit: String) {
        CarrouselManager.getCarrouselById(idBranch, carouselId, categoria, subCategoria, marca,
            orden, page, limit, {
                var response = it
                offersCarrouselOrquestation.offersOne = true
                offerOneList = response
                verifyCompleteDatabyId()
            }, {
                offersCarrouselOrquestation.offersOne = true
                verifyCompleteDatabyId()
            })
    }

    fun getProductsCartByIdOrquestation(token: String) {
        // verifyCompleteDatabyId waits for this flag, so the cart goes out with this round.
        CartManager.getProductsCart(token, {
            offersCarrouselOrquestation.productCar = true
            carProdductList = it
            verifyCompleteDatabyId()
        }, {
            offersCarrouselOrquestation.productCar = true
            verifyCompleteDatabyId()
        })
    }

    // Delivers the data once the single carousel, both user lists and the cart have arrived
    private fun verifyCompleteDatabyId() {
        // Four flags are required here, productCar among them, so the cart slot goes out with the
        // cart fetched for this round, or its reset value if that request failed.
        if (offersCarrouselOrquestation.offersOne && offersCarrouselOrquestation.myListOrq && offersCarrouselOrquestation.listFavOrq &&
            offersCarrouselOrquestation.productCar) {
            // offerTwoList through listBanner are not fetched in this round, so they go out as
            // whatever they hold. Normally that is their reset or initial values, but it can be
            // data left by an unfinished full round.
            offersInterface?.responseOffersInterface(offerOneList, offerTwoList, offerThreeList, offerFourList,
                brochureList, listBanner, listUser, listFavorites, carProdductList)
            // Every slot is reset, the same as after a full round, so the next delivery of either
            // kind starts from empty values.
            offerOneList = ResponseCarrousel()
            offerTwoList = ResponseCarrousel()
            offerThreeList = ResponseCarrousel()
            offerFourList = ResponseCarrousel()
            brochureList = ArrayList()
            listBanner = ArrayList()
            listUser = ArrayList()
            listFavorites = ListAlsuperModel()
            // productCar and carProdductList are reset as in verifyCompleteData.
            carProdductList = ProductsCartObject()
            // All nine flags are cleared, including ones this round never sets, so a partly
            // finished full round loses its progress and must refetch everything.
            offersCarrouselOrquestation.productCar = false
            offersCarrouselOrquestation.offersOne = false
            offersCarrouselOrquestation.offersTwo = false
            offersCarrouselOrquestation.offersThree = false
            offersCarrouselOrquestation.offersFour = false
            offersCarrouselOrquestation.brochure = false
            offersCarrouselOrquestation.bannerCintiilo = false
            offersCarrouselOrquestation.myListOrq = false
            offersCarrouselOrquestation.listFavOrq = false
        }
    }
}
