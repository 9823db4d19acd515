/*
 * Presenter that forwards shopping-cart actions to CartManager and reports each outcome to an
 * optional ShoppingCartInterface view. These actions are adding items, changing quantities,
 * deleting, emptying, comments, substitutions, and the delivery or pickup address. Most methods
 * pass the success response or the error message straight to productCartMessageResponse. Adding an
 * item and updating a quantity also re-read the cart through checkTotal.
 * getProductsCartOrquestation and verifyCartOrquestation run independently but share the flags in
 * productsCarOrquestation and the two cached responses. verifyDataProductsCart calls
 * responseCarOrquestation only once both requests have finished, then resets that shared state.
 */
package com.allafen.alsuper.Modules.ShoppingCart.Presenter

import android.content.Context
import com.allafen.alsuper.Modules.ShoppingCart.ShoppingCartInterface
import com.allafen.alsuper.Network.CartManager
import com.allafen.alsuper.Network.Models.Cart.AddressToDelivery
import com.allafen.alsuper.Network.Models.Cart.CartModel
import com.allafen.alsuper.Network.Models.Cart.ItemsCart
import com.allafen.alsuper.Network.Models.Cart.ItemsCommentsQuantity
import com.allafen.alsuper.Network.Models.Products.ProductModel
import com.allafen.alsuper.Network.Models.ProductsCartObject
import com.allafen.alsuper.Network.Models.VerifyCartObj
import com.allafen.alsuper.Network.Services.AlSuperConstants

class CartPresenter: AlSuperConstants {

    /**
     * Stays null when the no-argument constructor is used; every callback reaches it through ?. so
     * results are then dropped without error.
     */
    private var shoppingCartInterface: ShoppingCartInterface? = null
    /**
     * Completion flags for the two orchestration requests; each callback sets its own flag, and
     * verifyDataProductsCart clears both together.
     */
    private var productsCarOrquestation = ProductsCarOrquestation()
    /**
     * Cached results waiting for the other request to finish; a failed request leaves its value
     * null.
     */
    private var carResponse: ProductsCartObject?= null
    private var splitResponse: VerifyCartObj?= null

    constructor(){ }
    constructor(shoppingCartInterface: ShoppingCartInterface){
        this.shoppingCartInterface = shoppingCartInterface
    }

    /**
     * On success the cart is re-read before the server message is passed on. An error whose
     * message equals error404 is reported through validateStock(false) instead of as a message.
     */
    fun postProductCart(token: String, itemsCart: ItemsCart, context: Context?){
        CartManager.addProductCart(
            token,
            itemsCart,
            { response ->
                checkTotal(token, context)
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                if (error.message == error404)
                    shoppingCartInterface?.validateStock(false)
                else
                    shoppingCartInterface?.productCartMessageResponse(error.message)

            }
        )
    }

    /**
     * Uses handler objects built from the context instead of lambdas, so this cart read is
     * delivered to CartTotalResultHandler and not to the view interface.
     */
    private fun checkTotal(token: String, context: Context?){
        CartManager.getProductsCart(
            token,
            CartTotalResultHandler(context),
            CartTotalErrorHandler
        )
    }

    fun getProductsCart(token: String){
        CartManager.getProductsCart(
            token,
            { response ->
                shoppingCartInterface?.getProductsCartResponse(response)
            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }

    fun deleteProductCart(token: String, itemId: String){
        CartManager.deleteProductCart(
            token,
            itemId,
            { response ->
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }

    /**
     * Sends the same delete request as deleteProductCart. It ignores the server response and
     * reports the fixed "SPLIT_DELETE" text, while errors still pass through as their messages.
     */
    fun deleteProductSplit(token: String, itemId: String){
        CartManager.deleteProductCart(
            token,
            itemId,
            { response ->
                shoppingCartInterface?.productCartMessageResponse("SPLIT_DELETE")
            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }

    fun emptyCart(token: String){
        CartManager.emptyCart(
            token,
            { response ->
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)

            }
        )
    }

    fun addCommentsCart(token: String, commentsQuantity: ItemsCommentsQuantity){
        CartManager.addComentCart(
            token,
            commentsQuantity,
            { response ->
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)

            }
        )
    }

    /**
     * Follows the same success path as postProductCart. Errors whose message equals ITEM_NOT_CAR
     * are dropped without notifying the view.
     */
    fun updateQuantityShoppingCart(token: String, itemQuantity: CartModel, context: Context?, isCar: Boolean){
        CartManager.updateQuantityShoppingCart(
            token,
            itemQuantity,
            { response ->
                checkTotal(token, context)
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                if (error.message == error404)
                    shoppingCartInterface?.validateStock(false)
                else
                    if (error.message != ITEM_NOT_CAR)
                        shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }

    /**
     * Request and callbacks match updateQuantityShoppingCart, including the error404 and
     * ITEM_NOT_CAR handling.
     */
    fun updateQuantityShoppingCartPDP(token: String, itemQuantity: CartModel, context: Context?, productModel: ProductModel, isGramage: Boolean){
        CartManager.updateQuantityShoppingCart(
            token,
            itemQuantity,
            { response ->
                checkTotal(token, context)
                shoppingCartInterface?.productCartMessageResponse(response)
            },
            { error ->
                if (error.message == error404)
                    shoppingCartInterface?.validateStock(false)
                else
                    if (error.message != ITEM_NOT_CAR)
                        shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }


    fun substituteAllCart(token: String){
        CartManager.putSubstituteAllCart(
            token,
            { response ->
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)

            }
        )
    }

    fun addAddressToDelivery(token: String, addressToDelivery: AddressToDelivery){
        CartManager.patchAddressToDelivery(
            token,
            addressToDelivery,
            { response ->
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }

    fun addAddressToPickup(token: String, addressToDelivery: AddressToDelivery){
        CartManager.patchAddressToPickup(
            token,
            addressToDelivery,
            { response ->
                shoppingCartInterface?.productCartMessageResponse(response)

            },
            { error ->
                shoppingCartInterface?.productCartMessageResponse(error.message)
            }
        )
    }

    /**
     * The cart flag is set on failure as well as on success, so the pair can still complete. After
     * a failure carResponse stays null and the view gets no orchestration callback for that round.
     */
    fun getProductsCartOrquestation(token: String){
        CartManager.getProductsCart(
            token,
            { response ->
                productsCarOrquestation.isCart = true
                carResponse = response
                verifyDataProductsCart()
            },
            { error ->
                productsCarOrquestation.isCart = true
                verifyDataProductsCart()
            }
        )
    }

    fun verifyCartOrquestation(token: String){
        CartManager.getVerifyCart(
            token,
            { response ->
                productsCarOrquestation.isSplit = true
                splitResponse = response
                verifyDataProductsCart()
            },
            { error ->
                if(error == BLOCKED){
                    shoppingCartInterface?.productCartMessageResponse("BLOCKED")
                }else{
                    productsCarOrquestation.isSplit = true
                    verifyDataProductsCart()
                }
            }
        )
    }

    /**
     * Called after each leg finishes. For example, if the cart returns first, isCart is true and
     * isSplit is false, so nothing happens. When the verify call then returns, both flags are true
     * and both responses are non-null, so the view receives them.
     */
    fun verifyDataProductsCart(){
        if(productsCarOrquestation.isSplit && productsCarOrquestation.isCart){
            // If either request failed, its response is null and the view is skipped, yet the
            // state below is still reset.
            if (carResponse != null && splitResponse != null )
                shoppingCartInterface?.responseCarOrquestation(carResponse!!, splitResponse!!)
            // Clearing flags and responses after every completed pair keeps a stale response from
            // one round from being combined with the next round's result.
            productsCarOrquestation.isSplit = false
            productsCarOrquestation.isCart = false
            carResponse = null
            splitResponse = null
        }
    }
}
