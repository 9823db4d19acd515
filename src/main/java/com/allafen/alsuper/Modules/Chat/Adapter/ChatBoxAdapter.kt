/*
 * Shows a chat conversation in a RecyclerView, picking one of six layouts for each message from
 * its sender role and message type. getItemViewType chooses the layout code, onCreateViewHolder
 * inflates the matching template, and onBindViewHolder has ChatBoxHolder fill in the text, product
 * list or image and the timestamp. Taps on the resolve button and on images go to callbacks that
 * the screen registers through the setter methods. messageList is the list passed in by the
 * caller, so addMessage also changes that caller's list.
 */
package com.allafen.alsuper.Modules.Chat.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.configOrientation
import com.allafen.alsuper.Common.Extension.getDateTimeChat
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Extension.stringFormatChange
import com.allafen.alsuper.Network.Models.Chat.MessageDTO
import com.allafen.alsuper.Network.Models.Chat.objListNew
import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.R
import com.google.android.material.button.MaterialButton

class ChatBoxAdapter(
    val messageList: ArrayList<MessageDTO>,
    val context: Context
) : RecyclerView.Adapter<ChatBoxAdapter.ChatBoxHolder>(), AlSuperConstants {

    private var messageListTemp : ArrayList<MessageDTO> = messageList
    private var onAccepSubstitude : ((Int) -> Unit)? = null
    private var onRejectedSubstitude : ((Int) -> Unit)? = null
    private var onClickResolveBtn : ((Int,ArrayList<objSustitute>) -> Unit)? = null
    private var onClickImageFullScreen : ((String) -> Unit)? = null

    companion object{
        private var VIEW_CLIENT : Int = 0
        private val VIEW_PICKER : Int = 1
        private val VIEW_SUBSTITUTE : Int = 2
        private val VIEW_NEW_LIST : Int = 3
        private val VIEW_IMAGE_SEND : Int = 4
        private val VIEW_IMAGE_RECIVE : Int = 5
    }

    fun onAcceptSubstitude(onAccepSubstitude : (Int) -> Unit){
        this.onAccepSubstitude = onAccepSubstitude
    }

    fun onRejectedSubstitude(onRejectedSubstitude : (Int) -> Unit){
        this.onRejectedSubstitude = onRejectedSubstitude
    }

    /**
     * Stores the handler that the resolve button in substitute rows calls with the row position
     * and that message's product list.
     */
    fun setOnClickResolveBtn(onClickResolveBtn : (Int,ArrayList<objSustitute>) -> Unit){
        this.onClickResolveBtn = onClickResolveBtn
    }

    fun setOnClickImageFullScreen(onClickImageFullScreen : (String) -> Unit){
        this.onClickImageFullScreen = onClickImageFullScreen
    }

    /**
     * The inflate branches differ only in layout; because getItemViewType returns only the six
     * codes handled here, the exception is reached only if another caller passes some other code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBoxHolder {
        val context = parent.context
        val holder : ChatBoxHolder

        if(viewType == VIEW_CLIENT){
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.template_chat_box_client_item, parent, false)
            holder = ChatBoxHolder(view)

        }else if(viewType == VIEW_PICKER){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.template_chat_box_picker_item, parent, false)
            holder = ChatBoxHolder(view)

        }else if(viewType == VIEW_SUBSTITUTE){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.template_chat_box_sustitute, parent, false)
            holder = ChatBoxHolder(view)

        }else if(viewType == VIEW_NEW_LIST){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.template_chat_new_list, parent, false)
            holder = ChatBoxHolder(view)

        }else if(viewType == VIEW_IMAGE_SEND){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.template_chat_send_image, parent, false)
            holder = ChatBoxHolder(view)

        }else if(viewType == VIEW_IMAGE_RECIVE){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.template_chat_recive_image, parent, false)
            holder = ChatBoxHolder(view)

        }else{
            throw IllegalArgumentException("Invalid view type")
        }
        return holder
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the new last one.
     */
    fun addMessage(message: MessageDTO){
        messageList.add(message)
        notifyDataSetChanged()
    }

    /**
     * Listeners are set again on every bind because a recycled holder may have shown a different
     * message before.
     */
    override fun onBindViewHolder(holder: ChatBoxHolder, position: Int) {
        holder.holderChat(context,messageList[position])

        if(messageList[position].message_type == LIST_SUBSTITUTE){
            // If the inflated layout has no resolve_btn, calling setOnClickListener throws, the
            // catch drops the error, and the row gets no listener.
            try {
                val acceptBtn = holder.itemView.findViewById<MaterialButton>(R.id.resolve_btn)
                acceptBtn.setOnClickListener {
                    // The list is read when the button is tapped, not when the row is bound;
                    // nothing happens if the list is null or no handler is registered.
                    messageList[position].list?.let {
                        onClickResolveBtn?.invoke(position,it)
                    }
                }

            } catch (e: Exception) {
            }
        }

        if(messageList[position].message_type == IMAGE_CHAT){
            try {
                // The image is shown full screen using the message content, which is the same
                // value holderChat loads as the image URL.
                holder.imageChat?.setOnClickListener {
                    messageList[position].content?.let {
                        onClickImageFullScreen?.invoke(it)
                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * The role is compared to TypeChatBox.CLIENT ignoring case, so "Client" and "CLIENT" both use
     * the client layouts. For example, a client image message gives VIEW_IMAGE_SEND, while the
     * same type from any other role gives VIEW_IMAGE_RECIVE.
     */
    override fun getItemViewType(position: Int): Int {
        if (messageList[position].role.equals(TypeChatBox.CLIENT.toString(), true)){
            if(messageList[position].message_type == NEW_LIST){
               return VIEW_NEW_LIST
            }else if(messageList[position].message_type == IMAGE_CHAT){
                return VIEW_IMAGE_SEND
            }

            return VIEW_CLIENT
        }else{
            if(messageList[position].message_type == LIST_SUBSTITUTE){
                return VIEW_SUBSTITUTE
            }else if(messageList[position].message_type == IMAGE_CHAT){
                return VIEW_IMAGE_RECIVE
            }

            return VIEW_PICKER
        }
    }

    /**
     * Every one of the six layouts must contain message_tv and date_chat_tv, because both lookups
     * are treated as non-null and building the holder fails without them. The list and image views
     * are nullable, so they may be missing.
     */
    class ChatBoxHolder(view: View) : RecyclerView.ViewHolder(view){
        private val message = itemView.findViewById<View>(R.id.message_tv) as TextView
        private val dateChat : TextView = itemView.findViewById(R.id.date_chat_tv)
        private val priceSubstitudeTv = view.findViewById<TextView>(R.id.total_price_sustitude_tv)
        private val productNotFoundRv = view.findViewById<RecyclerView?>(R.id.not_found_products_rv)
        var imageChat = view.findViewById<ImageView?>(R.id.image_chat_iv)

        /**
         * The message type is matched against the lowercased enum names, so MessageChatType.LIST
         * matches only "list". Any unmatched type, including a null message, falls through to
         * plain text.
         */
        fun holderChat(context: Context, data : MessageDTO?){
            when{
                data?.message_type == MessageChatType.LIST.name.lowercase() -> {
                    data?.list?.let { setItemProdcutNotFound(context, it) }
                }

                data?.message_type == MessageChatType.LIST_NEW.name.lowercase() -> {
                    data?.listNew?.let { setItemNewList(context, it) }
                }

                data?.message_type == MessageChatType.IMAGE.name.lowercase() -> {
                     data?.content?.let {
                         imageChat?.setImageFromUrl(it)
                     }
                }

                else ->
                    {message.text = data?.content}
            }

            // The timestamp is first changed to a "yyyy-MM-dd HH:mm:ss" string and then
            // reformatted to a 12-hour time with an AM/PM marker. For example, 13:05 is shown as
            // 01:05 PM.
            dateChat.text = DateExtension().stringFormatChange(data?.ts?.getDateTimeChat(),
                "yyyy-MM-dd HH:mm:ss", "hh:mm aa")
        }

        /**
         * A new adapter is built on each bind, so a recycled holder never keeps the product list
         * from an earlier message.
         */
        private fun setItemProdcutNotFound(context: Context, productList: ArrayList<objSustitute>){
            val adapter = ProductNotFoundAdapterAdapter(context, productList)
            this.productNotFoundRv?.configOrientation(context, 1)
            this.productNotFoundRv?.setHasFixedSize(true)
            this.productNotFoundRv?.adapter = adapter
        }

        /**
         * Uses the same not_found_products_rv view as the substitute list, so the new-list layout
         * must give its RecyclerView that same id.
         */
        private fun setItemNewList(context: Context, objListNews: ArrayList<objListNew>){
            val adapter = ProductNewListAdapter(context, objListNews)
            this.productNotFoundRv?.configOrientation(context, 1)
            this.productNotFoundRv?.setHasFixedSize(true)
            this.productNotFoundRv?.adapter = adapter
        }
    }
}
