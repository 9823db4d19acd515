/*
 * Connects an order screen to the network layer. Each method hands a request to OrderManager or
 * ChatManager along with success and failure lambdas, and those lambdas forward the outcome to
 * orderInterface. A failure reaches the view through orderMessageResponse as its message text.
 * Every call uses a safe call on orderInterface, so while it is null, results are dropped.
 */
package com.allafen.alsuper.Modules.Orders.Presenter

import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Network.ChatManager
import com.allafen.alsuper.Network.Models.Chat.CallModel
import com.allafen.alsuper.Network.Models.DeliveryNotes.DeliveryNoteModel
import com.allafen.alsuper.Network.Models.Orders.OriginOrder
import com.allafen.alsuper.Network.OrderManager
import com.allafen.alsuper.Network.Services.AlSuperConstants

class OrderPresenter() : AlSuperConstants {
    /**
     * Callbacks read this field when they fire, not when the request starts, so replacing or
     * nulling it mid-request redirects or drops that response.
     */
    var orderInterface: OrderInterface? = null

    constructor(orderInterface: OrderInterface) : this() {
        this.orderInterface = orderInterface
    }

    /**
     * Besides the two lambdas, the call also gets a PostCreateOrderHandler built from the same
     * token and this presenter.
     */
    fun postCreateOrder(token: String, body: OriginOrder, billingAgreement: String) {
        OrderManager.createOrder(token, body, billingAgreement,
            {
                orderInterface?.orderCreateResponse(it)
            },
            {
                orderInterface?.orderMessageResponse(it.message)
            },
            PostCreateOrderHandler(token, this)
        )
    }

    /**
     * This overload passes a date range; the overload below omits it. Both deliver results through
     * orderResponse.
     */
    fun getOrders(token: String, dateStart: String, dateEnd: String) {
        OrderManager.getOrder(token, dateStart, dateEnd,
            {
                orderInterface?.orderResponse(it)
            },
            {
                orderInterface?.orderMessageResponse(it.message)
            })
    }

    fun getOrders(token: String) {
        OrderManager.getOrder(token,
            {
                orderInterface?.orderResponse(it)
            },
            {
                orderInterface?.orderMessageResponse(it.message)
            })
    }

    /**
     * page and limit are passed through unchanged, and results go to orderNewResponse rather than
     * orderResponse.
     */
    fun getNewOrders(token: String, page: Int, limit: Int) {
        OrderManager.getNewOrder(token, page, limit,
            {
                orderInterface?.orderNewResponse(it)
            },
            {
                orderInterface?.orderMessageResponse(it.message)
            })
    }

    fun getOrderById(token:String, orderId: Int) {
        OrderManager.getOrderById(token, orderId,
            {
                orderInterface?.orderByIdResponse(it)
            },
            {
                // Every error message, including UNAUTHORIZED, is forwarded to the view.
                if (it.message == UNAUTHORIZED) {
                    orderInterface?.orderMessageResponse(it.message)
                }else{
                    orderInterface?.orderMessageResponse(it.message)
                }
            }
        )
    }
    fun getOrdersListSubstitutes(token: String, cartId: Int){
        OrderManager.getListSubstitudes(token,
            cartId,
            {
                orderInterface?.orderListSubstitutes(it)
            },
            {
                orderInterface?.orderMessageResponse(it.message)
            })
    }
    /**
     * Here orderId is a String, while other methods take an Int. The success value goes to
     * orderMessageResponse, the same callback used for failures.
     */
    fun setOrderNote(orderId:String, token: String, deliveryDataModel: DeliveryNoteModel){
        OrderManager.setDeliveryNote(orderId, token, deliveryDataModel,
            {
                orderInterface?.orderMessageResponse(it)
            },{
                orderInterface?.orderMessageResponse(it.message)
            }
        )
    }

    /**
     * As with setOrderNote, success and failure both reach the view only as text through
     * orderMessageResponse.
     */
    fun putCancelOrder(token: String,orderId: Int){
        OrderManager.putCancelOrder(token, orderId,
            { orderInterface?.orderMessageResponse(it) },
            {orderInterface?.orderMessageResponse(it.message)}
        )
    }

    fun sendCall(callModel: CallModel, token: String){
        // The argument order is swapped for postCall. Only a non-null response triggers oderCall;
        // a null response is ignored, and the view gets no callback.
        ChatManager.postCall(token, callModel) { responce, dto ->
            responce?.let {
                orderInterface?.oderCall()
            }
        }
    }
}
