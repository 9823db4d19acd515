/*
 * Shows the chat for one order, stored in Firestore under chatsPrd/<chatId>/messages, and lets the
 * client send text messages and photos taken with the camera or picked from the gallery. Images
 * are copied to a file, compressed, uploaded to Firebase Storage, and then sent as a message that
 * holds their download URL. When the activity opens it also fetches the order through
 * OrderPresenter. The orderByIdResponse callback then turns the add-product controls on or off and
 * opens a Socket.IO connection whose status events fetch the order again. onDestroy removes the
 * Firestore listener and the socket.
 */
package com.allafen.alsuper.Modules.ChatFirebase

import com.allafen.alsuper.Network.ServerSetting

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.allafen.alsuper.R
import com.allafen.alsuper.Common.BaseActivity
import com.allafen.alsuper.Common.Extension.DateExtension
import com.allafen.alsuper.Common.Extension.changeColorFilter
import com.allafen.alsuper.Common.Extension.getActualDateEspDate
import com.allafen.alsuper.Common.Helper.FileUtil
import com.allafen.alsuper.Common.Helper.GeneralToast
import com.allafen.alsuper.Common.Helper.MyFirebaseMessagingService
import com.allafen.alsuper.Modules.Chat.Adapter.ChatBoxAdapter
import com.allafen.alsuper.Modules.Chat.Adapter.MessageChatType
import com.allafen.alsuper.Modules.Chat.Adapter.TypeChatBox
import com.allafen.alsuper.Modules.Chat.Presenter.ChatPresenter
import com.allafen.alsuper.Modules.Chat.ResolvedSubstitutedActivity
import com.allafen.alsuper.Modules.OrderTracking.Factory.TypeStatusOrderPickup
import com.allafen.alsuper.Modules.OrderTracking.TypeStatusOrder
import com.allafen.alsuper.Modules.OrderTracking.View.AddProductsActivity
import com.allafen.alsuper.Modules.Orders.OrderInterface
import com.allafen.alsuper.Modules.Orders.Presenter.OrderPresenter
import com.allafen.alsuper.Modules.Producs.ImageViewZoomActivity
import com.allafen.alsuper.Network.Models.Cart.ProductsCartModel
import com.allafen.alsuper.Network.Models.Chat.CallModel
import com.allafen.alsuper.Network.Models.Chat.MessageDTO
import com.allafen.alsuper.Network.Models.Chat.StatusSocket
import com.allafen.alsuper.Network.Models.Chat.objSustitute
import com.allafen.alsuper.Network.Models.OrderHistorial
import com.allafen.alsuper.Network.Models.Orders.OrderByIdModel
import com.allafen.alsuper.Network.Models.Orders.OrderHistoryModel
import com.allafen.alsuper.Network.Models.Orders.OrderListSubstitutdesModel
import com.allafen.alsuper.Network.Models.Orders.ResponseOrderModel
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.File
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements OrderInterface so that OrderPresenter results come back through the callbacks below;
 * only orderByIdResponse does any work.
 */
class ChatFirebaseActivity: BaseActivity(), OrderInterface {

    private var chatBoxAdapter: ChatBoxAdapter? = null
    /**
     * Read from the intent through string interpolation, so a missing extra becomes the text
     * "null" rather than a null value.
     */
    private var namePicker = EMPTY
    private val db = Firebase.firestore
    private val storageRef = Firebase.storage.reference
    /**
     * Set by createImageFile to the absolute path of the newest temporary camera file.
     */
    private var currentPhotoPath :String = ""
    /**
     * The order id from the intent, and 0 when it is absent; it names the Firestore chat document
     * and the Storage folder, is passed to AddProductsActivity, and is the key for order lookups.
     */
    private var chatId  = 0
    /**
     * The FileProvider URI handed to the camera; the result callback reads it back to find the
     * photo.
     */
    private var uriTakePhoto : Uri? = null
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private var PERMISO_CAMARA = 0
    private var presenterChat = ChatPresenter(this)
    private var presenterOrder = OrderPresenter(this)
    /**
     * Stays null until the first order response, which creates it only once.
     */
    private var socketTracking: Socket? = null
    /**
     * Null until an order response arrives; getDataCall uses it to choose the call type.
     */
    private var orderType : String? = null
    /**
     * Kept so onDestroy can stop the live message updates.
     */
    private var messagesListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        namePicker = "${intent.getStringExtra(CHAT_ACTIVITY_NAME_PICKER)}"
        initToolbar(namePicker)
        enableBack()
        goToolbarHome()
        initReciclerView()
        initListeners()
        chatId = intent.getIntExtra(CHAT_ID_FIRE_BASE,0)
        // When the id is 0 or negative, no messages are loaded and no order is fetched, so the
        // socket is never opened either.
        if (chatId >0){
            getMessages()
            presenterOrder.getOrderById(tokenAlsuper,chatId)
        }
        MyFirebaseMessagingService.NotificationChat.serviceNotification.postValue("")
    }

    override fun onDestroy() {
        // Cleanup runs before super.onDestroy, so no Firestore snapshot or socket event reaches
        // the activity after it is gone.
        messagesListener?.remove()
        socketTracking?.off()
        socketTracking?.disconnect()
        super.onDestroy()
    }

    private fun initReciclerView() {
        messagelist_rv.layoutManager = LinearLayoutManager(applicationContext)
        messagelist_rv.itemAnimator = DefaultItemAnimator()
    }

    private fun initListeners() {
        send_ib.setOnClickListener {
            // Only an empty field is ignored; text made only of spaces is still sent.
            if (message_et.text.isNullOrEmpty()) return@setOnClickListener
            sendMesage(message_et.text.toString(), MessageChatType.TEXT.name)
        }
        selected_galery_ib.setOnClickListener {
            // The picked image comes back to imagePickerActivityResult as result.data.data.
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            imagePickerActivityResult.launch(intent)
        }
        selected_photo_ib.setOnClickListener{
            // Opens the camera straight away if permission is already granted; otherwise it asks
            // for it first.
            checkPermission()
        }
        add_product_iv.setOnClickListener{
            goAddProduct()
        }
        add_product_tv.setOnClickListener{
            goAddProduct()
        }
    }

    private fun goAddProduct() {
        val intent = Intent(this, AddProductsActivity::class.java)
        intent.putExtra(PARAM_ORDER_ID, chatId)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.chat_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_phone -> {
                presenterChat.sendCall(getDataCall(), tokenAlsuper)
                true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun getDataCall(): CallModel {
        val callModel = CallModel()
        callModel.order_id = chatId
        // The comparison ignores case; a null orderType compares unequal, so before any order
        // response the call type is USER_SHOPPER.
        if (orderType.equals(PICKUP, true)){
            callModel.type = USER_PICKER
        } else {
            callModel.type = USER_SHOPPER
        }
        return callModel
    }

    private fun takePicture(){
        val intent =  Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = createImageFile()
        // The authority has to match the FileProvider declared for the app, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(this, "com.allafen.alsuper.fileprovider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        this.uriTakePhoto = uri
        takePhotoActivityResult.launch(intent)
    }

    /**
     * Runs only on RESULT_OK; the photo is copied from uriTakePhoto through FileUtil.from,
     * compressed, and uploaded, with the loader shown for the whole time.
     */
    private val takePhotoActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val file = uriTakePhoto?.let { FileUtil.from(this, it) }
            // compressImage is a suspend function, so the compress and upload steps run inside a
            // coroutine.
            GlobalScope.launch {
                showLoader()
                val compressedImage = file?.let { compressImage(it) }
                val uri = Uri.fromFile(compressedImage)
                uploadFile(uri)
                dismisLoader()
            }
        }
    }

    /**
     * When the picker is cancelled, result.data is null, so file and uri are null and
     * uploadFile(null) does nothing.
     */
    private val imagePickerActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result != null) {
            try {
                val file = result.data?.data?.let { FileUtil.from(this, it) }
                GlobalScope.launch {
                    showLoader()
                    val compressedImage = file?.let { compressImage(it) }
                    val uri = compressedImage?.let { Uri.fromFile(it) }
                    uploadFile(uri)
                    dismisLoader()
                }
            }catch (e :Exception){
                e.message?.let { GeneralToast.showMessage(it).show() }
            }
        }
    }

    /**
     * Scales the image to the 1280x720 resolution constraint, re-encodes it as WEBP at quality 70,
     * and compresses further until it is at most 1,097,152 bytes.
     */
    private suspend fun compressImage(file :File): File {
        return Compressor.compress(this,file){
            resolution(1280,720)
            quality(70)
            format(Bitmap.CompressFormat.WEBP)
            size(1_097_152)
        }
    }

    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random digits between the prefix and the suffix, giving names such
        // as JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg in the app's external Pictures folder.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Uploads to chatsPrd/<chatId>/<fileName> in Storage, so a file with the same name in the same
     * chat replaces the earlier one; on success the download URL is sent as an IMAGE message, and
     * on failure the error text is shown.
     */
    fun uploadFile(mImageUri :Uri?) {
        if (mImageUri != null) {
            val fileName = getFileName(applicationContext,mImageUri)
            val fileRef = storageRef.child("chatsPrd/${chatId}/$fileName")
            // continueWithTask chains the download-URL request onto the upload, and rethrowing an
            // upload failure sends it to the completion listener as a failed task.
            fileRef.putFile(mImageUri).continueWithTask { task ->
                    if (!task.isSuccessful) {
                        throw task.exception!!
                    }
                    return@continueWithTask fileRef.downloadUrl
                }.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        sendMesage("${task.result}", MessageChatType.IMAGE.name)
                    } else {
                        task.exception?.message?.let {
                            GeneralToast.showMessage(it).show()
                        }
                    }
                }
        }
    }

    /**
     * For a content URI it returns DISPLAY_NAME from the first row. For any other scheme it
     * returns the part of the path from the last slash on, keeping that slash: a path ending in
     * /cache/photo.webp gives "/photo.webp". Compressed files arrive as file URIs, so they take
     * the path branch.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            cursor.use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    return cursor.getString(columnIndex)
                }
            }
        }
        return uri.path?.let {
            val cut: Int = it.lastIndexOf('/')
            uri.path?.substring(cut)
        }
    }

    /**
     * A one-time get and a snapshot listener both feed chatMessagesController, which rebuilds the
     * whole list each time, so a repeated delivery only redraws the same messages.
     */
    private fun getMessages(){
        val docRef = db.collection("chatsPrd").document(chatId.toString())
        // Ascending order by ts puts the newest message last, which is where scrollLastPosition
        // jumps.
        docRef.collection(RouteChatFirebase.messages.name).orderBy("ts", Query.Direction.ASCENDING).get().addOnSuccessListener {
            chatMessagesController(it)
        }
        messagesListener = docRef.collection(RouteChatFirebase.messages.name).orderBy("ts", Query.Direction.ASCENDING).addSnapshotListener { snapshot, e ->
            if (e != null) {
                e.message?.let { onErrorMessage(it) }
                return@addSnapshotListener
            }
            snapshot?.let {
                chatMessagesController(snapshot)
            }
        }
    }

    private fun chatMessagesController(messages: QuerySnapshot?) {
        // Each snapshot replaces the adapter with a new one built from every document, so the
        // click handlers are registered again on each new adapter.
        val arrayList: ArrayList<MessageDTO> = messages?.toObjects(MessageDTO::class.java) as ArrayList<MessageDTO>
        chatBoxAdapter = ChatBoxAdapter(arrayList,this)
        messagelist_rv.adapter = chatBoxAdapter
        scrollLastPosition()
        chatBoxAdapter?.setOnClickResolveBtn{ _, listSubstituted ->
            goResolveSubstitute(listSubstituted)
        }
        chatBoxAdapter?.setOnClickImageFullScreen{
            val intent = Intent(this, ImageViewZoomActivity::class.java)
            intent.putExtra(ZOOM_IV, it)
            startActivity(intent)
        }
    }

    private fun goResolveSubstitute(listSubstituted: ArrayList<objSustitute>) {
        // The substitute list is passed as a JSON string together with the chat id and the picker
        // name.
        val listSubstitutedString : String  = Gson().toJson(listSubstituted)
        val intent = Intent(this, ResolvedSubstitutedActivity::class.java)
        intent.putExtra(CHAT_ID, chatId)
        intent.putExtra(CHAT_ACTIVITY_NAME_PICKER, namePicker)
        intent.putExtra(LIST_SUBSTITUTE, listSubstitutedString)
        startActivity(intent)
    }

    private fun sendMesage(message :String, messageType :String) {
        val messageDTO = MessageDTO()
        messageDTO.message_type = messageType.lowercase()
        messageDTO.role = TypeChatBox.CLIENT.name.lowercase()
        messageDTO.content = message
        messageDTO.ts =
            DateExtension().getActualDateEspDate()
        db.collection("chatsPrd").document(chatId.toString())
            .collection(RouteChatFirebase.messages.name).document().set(messageDTO)
        // The input is cleared right after the write is started, without waiting for it to finish.
        message_et.setText(EMPTY)
        hideKeyBoard()
    }

    private fun hideKeyBoard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(message_et?.windowToken, 0)
        scrollLastPosition()
    }

    private fun scrollLastPosition() {
        messagelist_rv.layoutManager?.scrollToPosition((chatBoxAdapter?.itemCount ?: 0) - 1)
    }

    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(this,android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            takePicture()
        }else{
            requestPermission()
        }
    }

    private fun requestPermission() {
        // When the user has denied the permission before, a dialog explains why, and its positive
        // button makes the request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            val builder = AlertDialog.Builder(this).apply {
                setMessage("Para mandar una fotografía. Permite que 'Mercadia' pueda acceder a la cámara.")
                setPositiveButton("Continuar"){ dialog, which ->

                    ActivityCompat.requestPermissions(this@ChatFirebaseActivity,
                        arrayOf(Manifest.permission.CAMERA), PERMISO_CAMARA)
                }
            }
            val dialog :AlertDialog = builder.create()
            dialog.show()
        } else {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CAMERA), PERMISO_CAMARA)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The photo is taken only when the single camera permission was granted; a denial does
        // nothing.
        if (PERMISO_CAMARA == requestCode && grantResults.size == 1 &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePicture()
        }
    }

    /**
     * OrderInterface requires these callbacks; this screen acts only on order-by-id results.
     */
    override fun oderCall() {
    }
    override fun orderCreateResponse(responseOrderModel: ResponseOrderModel) {
    }
    override fun orderMessageResponse(message: String) {
    }

    fun onErrorMessage(error: String){
        Toast.makeText(this,error, Toast.LENGTH_LONG).show()
    }

    override fun orderResponse(orderList: ArrayList<OrderHistoryModel>) {
    }

    override fun orderNewResponse(orderList: OrderHistorial) {
    }

    /**
     * Every order in the list overwrites orderType, the local chatId and showAddProduct, so the
     * last entry wins. On an empty list the socket event name stays as EMAIL and adding
     * products is disabled. This local chatId is the order's chat id string; the Int field of the
     * same name is not changed.
     */
    override fun orderByIdResponse(orderById: ArrayList<OrderByIdModel>) {
        var showAddProduct = false
        var chatId = EMAIL
        orderById.forEach {
            orderType = it.type
            chatId = it.chatId ?: EMPTY
            val status = it.status?.uppercase()
            // Adding products is turned off for the listed statuses, PENDING among them; any other
            // status, including null, turns it on.
            showAddProduct = !(status == TypeStatusOrder.PICKING_DONE.name.uppercase() ||
                    status == TypeStatusOrder.DELIVERING.name.uppercase() ||
                    status == TypeStatusOrder.SHOPPER_ARRIVED.name.uppercase() ||
                    status == TypeStatusOrder.DELIVERED.name.uppercase() ||
                    status == TypeStatusOrderPickup.PICKING_DONE.name.uppercase() ||
                    status == TypeStatusOrderPickup.PICKUP_DONE.name.uppercase() ||
                    status == TypeStatusOrder.PENDING.name.uppercase())
        }
        // The socket is opened only on the first response; later responses, including those caused
        // by socket events, only update the controls.
        if (socketTracking == null) connectSocketStatus(chatId)
        add_product_iv.isEnabled = showAddProduct
        add_product_tv.isEnabled = showAddProduct
        // The grey colour is applied only when the controls are turned off; no branch restores the
        // original colour.
        if (!showAddProduct){
            add_product_tv.setTextColor(ContextCompat.getColor(applicationContext,R.color.gray_cancel_dialog))
            add_product_iv.changeColorFilter(R.color.gray_cancel_dialog)
        }
    }

    override fun orderListSubstitutes(orderListSubstitutes: ArrayList<OrderListSubstitutdesModel>) {
    }

    override fun stock(ids: ArrayList<ProductsCartModel>) {
    }

    //Initialize socket and set listener
    private fun connectSocketStatus(chatId: String){
        try {
            socketTracking = IO.socket(ServerSetting.url("https://api2.mercadia.example"))
            socketTracking?.on(chatId, onStatusTracking)
            socketTracking?.on(Socket.EVENT_CONNECT, onConnectTracking)
            socketTracking?.on(Socket.EVENT_DISCONNECT, onDisconnectTraking)
            socketTracking?.on(Socket.EVENT_CONNECT_ERROR, onConnectErrorTracking)
            socketTracking?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    // Order status event: reloads the order
    val onStatusTracking =
        Emitter.Listener {
            runOnUiThread {
                try {
                    Gson().fromJson<StatusSocket>(it[0].toString(), StatusSocket::class.java)
                    presenterOrder.getOrderById(tokenAlsuper, chatId)
                } catch (e: Exception) {
                    Log.e("TAG_SOCKET_TRACKING", "exception: ${e.message}")
                }
            }
        }

    // Connect Socket Event
    private val onConnectTracking =
        Emitter.Listener {
            // Only logs the connection; the disconnect and connect-error listeners below do
            // nothing.
            runOnUiThread {
                Log.i("TAG_SOCKET_TRACKING", ": conectado")
            }
        }

    // Disconnect Socket Event
    private val onDisconnectTraking =
        Emitter.Listener {
            runOnUiThread {
            }
        }

    // onConnectError Event
    private val onConnectErrorTracking =
        Emitter.Listener {
            runOnUiThread {
            }
        }
}
