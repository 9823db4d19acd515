/*
 * Shows an order's substitute products so the client can accept or reject them, then reports the
 * outcome as a message in a Firestore chat. onCreate decodes the substitute list from the intent,
 * takes a cart id from it and asks OrderPresenter for that order's substitutes. The
 * orderListSubstitutes callback builds the adapter and wires its click handlers. Accepting through
 * the resolve button or rejecting through the adapter sends a request through SubstitutePresenter,
 * and substituteMessage then posts a chat message and closes the screen. chatId and productName
 * are the state these callbacks share.
 */
package com.allafen.alsuper.Modules.Chat

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.getActualDateEspDate
import com.allafen.alsuper.Common.Extension.onButtonEnabled
import com.allafen.alsuper.Modules.Chat.Adapter.MessageChatType
import com.allafen.alsuper.Modules.Chat.Adapter.ResolveProductsAdapter
import com.allafen.alsuper.Modules.Chat.Adapter.TypeChatBox
import com.allafen.alsuper.Modules.Chat.Presenter.SubstitutePresenter
import com.allafen.alsuper.Modules.ChatFirebase.RouteChatFirebase
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Chat.MessageDTO
import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ResolvedSubstitutedActivity: BaseActivity(), OrderInterface, SubstituteInterface {
    private val presenterOrden = OrderPresenter(this)
    private var presenterSubstitute = SubstitutePresenter(this)
    private var adapterResolveSubstitute: ResolveProductsAdapter? = null
    /**
     * Stays 0 when the intent has no CHAT_ID extra; accept and reject requests are only sent when
     * it is greater than 0.
     */
    private var chatId = 0
    /**
     * Set just before each accept or reject request and read back in substituteMessage, so the
     * chat message names whichever product was acted on last.
     */
    private var productName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resolved_substituted)
        chatId = intent.getIntExtra(CHAT_ID, 0)
        val chatName = intent.getStringExtra(CHAT_ACTIVITY_NAME_PICKER)
        val data = intent.getStringExtra(LIST_SUBSTITUTE)
        val gson = Gson()
        // Turns the JSON list from the intent into objSustitute items; only their cart_id is read
        // here.
        val listSubstitutes = gson.fromJson<ArrayList<objSustitute>>(data, object: TypeToken<ArrayList<objSustitute>>(){}.type)

        showLoader()
        // The loader shown above is dismissed by whichever callback answers, orderListSubstitutes
        // or orderMessageResponse.
        presenterOrden.getOrdersListSubstitutes(tokenAlsuper, getCartId(listSubstitutes))
        initToolbar(chatName ?: EMPTY)
        enableBack()
        goToolbarHome()
        initListeners()
    }

    // The cart id of the last substitute in the list is used
    private fun getCartId(listSubstitutes: ArrayList<objSustitute>): Int {
        // An empty list returns 0.
        var cartId = 0
        listSubstitutes.forEach { cartId = it.cart_id }
        return cartId
    }

    private fun initListeners() {
        // This runs in onCreate, before orderListSubstitutes has created the adapter, so the null
        // list counts as empty and the button starts disabled until a substitute is selected.
        val enabledResolveButton = adapterResolveSubstitute?.getItemList().isNullOrEmpty().not()
        findViewById<MaterialButton>(R.id.resolve_btn).isEnabled = enabledResolveButton
        findViewById<MaterialButton>(R.id.resolve_btn).setOnClickListener {
            val listSubstitutes = adapterResolveSubstitute?.getItemList()
            var itemId = 0
            var itemReplacementId = 0
            val listOfItems = arrayListOf<objSustitute>()

            // Collects every selected substitute across all listed products.
            listSubstitutes?.forEach { it ->
                it.subtitutes.forEach { items ->
                    if (items.isSelected) {
                        listOfItems.add(items)
                    }
                }
            }

            // The last selected substitute is the one that gets accepted
            listOfItems.forEach {
                itemId = it.item_id
                itemReplacementId = it.item_replacement_id ?: 0
                productName = it.name
            }
            // Nothing is sent when no substitute is selected (both ids stay 0), when the chosen
            // item has no replacement id, or when chatId is not positive. In those cases the click
            // does nothing.
            if (itemId != 0 && itemReplacementId != 0
                && chatId > 0) {
                // The item's item_replacement_id goes out as idProduct and its item_id as
                // idSubstitute. The response arrives in substituteMessage.
                presenterSubstitute.acceptSubstitude(
                    token = tokenAlsuper,
                    idSala = chatId.toString(),
                    idProduct = itemReplacementId,
                    idSubstitute = itemId
                )
            }

        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.chat_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The phone item is consumed without performing any action.
            item.itemId == R.id.menu_phone -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the empty state and hides the list; the message text itself is not displayed.
     */
    override fun orderMessageResponse(message: String) {
        findViewById<LinearLayout>(R.id.empty_susbstitue_ll).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.container_resolve_ll).visibility = View.GONE
        findViewById<RecyclerView>(R.id.list_substitute_rv).visibility = View.GONE
        dismisLoader()
    }

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {}

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {
        if (orderListSubstitutes.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.empty_susbstitue_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.container_resolve_ll).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.list_substitute_rv).visibility = View.VISIBLE
            // A new adapter is built on every response, replacing the earlier items and click
            // handlers.
            adapterResolveSubstitute = ResolveProductsAdapter(orderListSubstitutes, this)
            findViewById<RecyclerView>(R.id.list_substitute_rv).configOrientation(this, RecyclerView.VERTICAL)
            findViewById<RecyclerView>(R.id.list_substitute_rv).adapter = adapterResolveSubstitute
            // Selecting any substitute enables the resolve button; nothing here disables it again.
            adapterResolveSubstitute?.setOnClickSubstituteItem { position, item ->
                findViewById<MaterialButton>(R.id.resolve_btn).onButtonEnabled()
            }
            adapterResolveSubstitute?.setOnclickRejectedSubstitutesItems { position, item ->
                val id =  item.itemId
                if (chatId > 0) {
                    showLoader()
                    productName = item.name
                    presenterSubstitute.rejectedSubstitude(
                        token = tokenAlsuper,
                        idSala = chatId.toString(),
                        idProduct = id
                    )
                }
            }

        } else {
            findViewById<LinearLayout>(R.id.empty_susbstitue_ll).visibility = View.VISIBLE
            // INVISIBLE keeps the views' layout space, unlike the GONE used in
            // orderMessageResponse.
            findViewById<LinearLayout>(R.id.container_resolve_ll).visibility = View.INVISIBLE
            findViewById<RecyclerView>(R.id.list_substitute_rv).visibility = View.INVISIBLE
        }
        dismisLoader()
    }

    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {}
    override fun orderNewResponse(orderList: OrderHistorial) {}
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {}
    override fun oderCall() {}
    override fun stock(ids: ArrayList<ProductsCartModel>) {}

    /**
     * Only the two known responses post a chat message, but any response closes the screen. A
     * NullPointerException thrown while doing so is caught and printed.
     */
    override fun substituteMessage(response: String) {
        dismisLoader()
        try {
            when(response) {
                ACEPT_SUBSTITUTE -> sendMesage("$productName ACEPTADO")
                REJECTED_SUBSTITUTE -> sendMesage("$productName RECHAZADO")
            }
            super.onBackPressed()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }

    }

    private fun sendMesage(message: String) {
        val db = Firebase.firestore
        val messageDTO = MessageDTO().apply {
            // Enum names are lowercased, so SUBSTITUTE becomes "substitute" and CLIENT becomes
            // "client".
            message_type = MessageChatType.SUBSTITUTE.name.lowercase()
            role = TypeChatBox.CLIENT.name.lowercase()
            content = message
            ts = DateExtension().getActualDateEspDate()
        }
        // document() without an id makes Firestore generate a new one, so each call appends a
        // message under the chat's messages collection. The write result is not observed.
        db.collection("chatsPrd").document(chatId.toString())
            .collection(RouteChatFirebase.messages.name)
            .document()
            .set(messageDTO)
    }
}
