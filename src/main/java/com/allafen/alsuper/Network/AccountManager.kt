/*
 * Handles account work for the app: Firebase sign-in and sign-up, plus backend calls for
 * registration, social login, SMS codes, phone changes, login, token refresh, logout, password
 * reset, page status and profile data. Each backend method enqueues an asynchronous Retrofit call
 * on a fresh Account() and answers through a success lambda or an onFailure lambda that takes an
 * ErrorDTO. HTTP status codes and parsed error bodies are turned into message constants along the
 * way. Several login paths decode a 400 error body and, when it reports a pending registration,
 * save that body through preferenceHelper before failing. The object also holds the shared user,
 * restored by loadSession, along with session and connectivity checks.
 */
package com.allafen.alsuper.Network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.allafen.alsuper.Common.AlsuperApplication.Companion.preferenceHelper
import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel
import com.allafen.alsuper.Network.Models.Auth
import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.AlsuperResponse
import com.allafen.alsuper.Network.Models.EmailModel
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ErrorLoginBody
import com.allafen.alsuper.Network.Models.LoginResponse
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.Login.LoginSocialModel
import com.allafen.alsuper.Network.Models.PageStatusResponse
import com.allafen.alsuper.Network.Models.Profile.UserData
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.ResetPasswordModel
import com.allafen.alsuper.Network.Models.ResponseRegistration
import com.allafen.alsuper.Network.Models.User
import com.allafen.alsuper.Network.Models.UserDataResponse
import com.allafen.alsuper.Network.Models.UsersRegistration
import com.allafen.alsuper.Network.Models.ValidateAcces
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Kotlin object, so one instance serves the whole process and its user field is shared by every
 * caller.
 */
object AccountManager : RequestManager() {

    /**
     * Starts as a default User and, in this object, is replaced only by loadSession; the setter is
     * public, so other callers can also reassign it.
     */
    var user: User = User()

    /**
     * Reads the login flag from preferenceHelper; when that helper is null the result is false
     * rather than an exception.
     */
    fun haveSession(): Boolean = preferenceHelper?.isLogin ?: false

    fun authWhitCredential(credential: AuthCredential, onSuccess: (user: FirebaseUser) -> Unit, onFailure: (error: ErrorDTO) -> Unit) {
        // The complete listener fires for success, failure and cancellation alike, so it only acts
        // on success; the failure and cancel listeners cover the rest, and each outcome reaches
        // exactly one callback.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    // A successful task whose result holds no user is still reported as a failure
                    // with the generic message.
                    val user = task.result?.user
                    if(user != null) onSuccess(user)
                    else onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
            .addOnCanceledListener {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
            .addOnFailureListener {
                // The Firebase exception text is passed on when present, falling back to the
                // generic message.
                onFailure(ErrorDTO(failRequest, it.message ?: failRequestMessage))
            }
    }

    /**
     * Uses the same listener layout as authWhitCredential, but creates a new email/password
     * account; on success Firebase also signs that user in.
     */
    fun register( email: String, password: String , onSuccess: (user: FirebaseUser) -> Unit, onFailure: (error: ErrorDTO) -> Unit) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    val user = task.result?.user
                    if(user != null) onSuccess(user)
                    else onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
            .addOnCanceledListener {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
            .addOnFailureListener {
                onFailure(ErrorDTO(failRequest, it.message ?: failRequestMessage))
            }
    }

    /**
     * Registers the user on the backend; any 2xx with a body succeeds, while a 400 is decoded as
     * an ErrorLoginBody to pick a specific error message.
     */
    fun postRegister(usersRegistration: UsersRegistration,
                     onSucces: (ResponseRegistration) -> Unit,
                     onFailure: (ErrorDTO) -> Unit){
        // Retrofit on Android delivers onResponse and onFailure on the main thread, so the lambdas
        // run there too.
        Account().postRegister(usersRegistration).enqueue(object : Callback<ResponseRegistration>{
            override fun onResponse(
                call: Call<ResponseRegistration>,
                response: Response<ResponseRegistration>
            ) {
                when {
                    // isSuccessful covers any code from 200 to 299, so this branch is tested
                    // before the 400 check.
                    response.isSuccessful -> if(response.body() != null) onSucces(response.body()!!)
                    response.code() == 400 ->{
                        if(response.errorBody() != null){
                            // errorBody().string() consumes the stream, so it is read once and
                            // kept in errorBody for parsing.
                            val errorBody = response.errorBody()?.string()
                            // A body that is not valid JSON yields null instead of throwing;
                            // errorTipo then stays empty, and the generic branch at the end is
                            // taken.
                            val errorResponse = try {
                                Gson().fromJson(errorBody, ErrorLoginBody::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            }
                            var errorTipo = ""
                            var numberCellphone = ""
                            // Each entry overwrites both variables, so only the last entry counts:
                            // for data [{error: A}, {error: B}] errorTipo ends as B, and a last
                            // entry with a null error resets it to empty.
                            errorResponse?.data?.forEach {
                                errorTipo = it.error?: ""
                                numberCellphone = it.cellphone?: ""
                            }
                            // For a pending registration the parsed body is serialized back to
                            // JSON and saved before onFailure is called, so the preference already
                            // holds it when the caller reacts.
                            if(errorTipo == REGISTER_PENDING) {
                                val errorDataJson = Gson().toJson(errorResponse)
                                preferenceHelper?.putCellPhonePeding(errorDataJson)
                                onFailure(ErrorDTO(failRequest, REGISTER_PENDING))
                            }
                            else if(errorTipo == INVALID_CREDENTIALS )
                                onFailure(ErrorDTO(failRequest, INVALID_CREDENTIALS))
                            else if(errorTipo == INVALID_USER_TYPE )
                                onFailure(ErrorDTO(failRequest, INVALID_USER_TYPE))
                            else
                                onFailure(ErrorDTO(failRequest, failRequest))
                        }else onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                    else -> onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            // Transport errors such as timeouts or no network, and errors while decoding the body,
            // land here; the Throwable is dropped and only the generic message is sent.
            override fun onFailure(call: Call<ResponseRegistration>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Any 400 is reported as FAIL_REGISTER_USER_EXISTS without reading the error body; other
     * non-2xx codes get the generic message.
     */
    fun postLoginSocialGoogle(loginSocialModel: LoginSocialModel,
                              onSucces: (JsonObject) -> Unit,
                              onFailure: (ErrorDTO) -> Unit){
        Account().loginSocialGoogle(loginSocialModel).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                when {
                    response.isSuccessful -> if(response.body() != null) onSucces(response.body()!!)
                    response.code() == 400 ->
                        onFailure(ErrorDTO(failRequest, FAIL_REGISTER_USER_EXISTS))
                    else -> onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Unlike the Google variant, any non-2xx response that carries an error body goes through the
     * ErrorLoginBody parsing, not only a 400, so a 500 with a body also reaches the errorTipo
     * checks.
     */
    fun postLoginSocialFacebook(loginSocialModel: LoginSocialModel,
                              onSucces: (JsonObject) -> Unit,
                              onFailure: (ErrorDTO) -> Unit){
        Account().loginSocialFaceboook(loginSocialModel).enqueue(object : Callback<JsonObject>{
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                when {
                    response.isSuccessful -> if(response.body() != null) onSucces(response.body()!!)
                    response.errorBody() != null -> {
                        val errorBody = response.errorBody()?.string()
                        val errorResponse = try {
                            Gson().fromJson(errorBody, ErrorLoginBody::class.java)
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                        var errorTipo = ""
                        var numberCellphone = ""
                        // As in postRegister, the last data entry decides errorTipo.
                        errorResponse?.data?.forEach {
                            errorTipo = it.error?: ""
                            numberCellphone = it.cellphone?: ""
                        }
                        if(errorTipo == REGISTER_PENDING) {
                            val errorDataJson = Gson().toJson(errorResponse)
                            preferenceHelper?.putCellPhonePeding(errorDataJson)
                            onFailure(ErrorDTO(failRequest, REGISTER_PENDING))
                        }
                        else if(errorTipo == INVALID_CREDENTIALS )
                            onFailure(ErrorDTO(failRequest, INVALID_CREDENTIALS))
                        else if(errorTipo == INVALID_USER_TYPE )
                            onFailure(ErrorDTO(failRequest, INVALID_USER_TYPE))
                        else
                            onFailure(ErrorDTO(failRequest, failRequest))
                    }
                    else -> onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Sends the SMS code for userId; a 2xx whose data list is empty fails with DATA_NULL, while a
     * 2xx with no body or no data list calls onSucces with null.
     */
    fun verifyCode(userId: String,
                   verifyCodeSMSModel: VerifyCodeSMSModel,
                   onSucces: (ArrayList<UserData>?) -> Unit,
                   onFailure: (ErrorDTO) -> Unit){
        Account().postVerifyCode(verifyCodeSMSModel, userId)
            .enqueue(object : Callback<UserDataResponse> {
                override fun onResponse(
                    call: Call<UserDataResponse>,
                    response: Response<UserDataResponse>
                ) {
                    if (response.isSuccessful) {
                        val dataEmpty = response.body()?.data?.isEmpty() == true
                        if (dataEmpty) onFailure(ErrorDTO(failRequest, DATA_NULL))
                        else onSucces(response.body()?.data)
                    }
                    else{
                        // Retrofit leaves body() null for non-2xx responses, so dataEmpty is null
                        // here and this branch reports DATA_NULL.
                        val dataEmpty = response.body()?.data?.isEmpty()
                        if (dataEmpty == null) onFailure(ErrorDTO(failRequest, DATA_NULL))
                        else onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }

                override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * Asks the backend to send the code again; on a 2xx, data.message is passed to onSucces, and
     * any non-2xx status is reported as DATA_NULL whatever the code.
     */
    fun resetCode(userId: String,
                  verifyCodeSMSModel: VerifyCodeSMSModel,
                  onSucces: (String) -> Unit,
                  onFailure: (ErrorDTO) -> Unit){
        Account().postSendCode(verifyCodeSMSModel, userId)
            .enqueue(object : Callback<AlSuperResponce> {
                override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                    if (response.isSuccessful){
                        response.body()?.data?.message?.let { onSucces(it) }
                    }
                    else{
                        onFailure(ErrorDTO(failRequest, DATA_NULL))
                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * A 400 is treated as success with PHONE_VALIDATED rather than as an error, so callers get the
     * same callback as for a normal 2xx; other error codes give DATA_NULL.
     */
    fun updatePhone(userId: String,
                  verifyCodeSMSModel: VerifyCodeSMSModel,
                  onSucces: (String) -> Unit,
                  onFailure: (ErrorDTO) -> Unit){
        Account().postUpdateCode(verifyCodeSMSModel, userId)
            .enqueue(object : Callback<AlSuperResponce> {
                override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                    if (response.isSuccessful){
                        response.body()?.data?.message?.let { onSucces(it) }
                    }
                    else{
                        if(response.code() == 400 ) onSucces(PHONE_VALIDATED)
                        else onFailure(ErrorDTO(failRequest, DATA_NULL))
                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * Keyed by a token instead of a user id, and reads an AlsuperResponse whose data is a list of
     * messages.
     */
    fun patchPhone(token: String,
              verifyCodeSMSModel: VerifyCodeSMSModel,
              onSucces: (String) -> Unit,
              onFailure: (ErrorDTO) -> Unit){
        Account().patchCellphone(verifyCodeSMSModel, token)
            .enqueue(object : Callback<AlsuperResponse> {
                override fun onResponse(
                    call: Call<AlsuperResponse>,
                    response: Response<AlsuperResponse>
                ) {
                    if (response.isSuccessful){
                        var message = ""
                        // Keeps the last entry's message, and the string template turns a null
                        // message into the text "null"; an empty or missing list leaves message
                        // empty, and onSucces then receives that empty string.
                        response.body()?.data?.forEach { message="${it.message}" }
                        if(message == PENDING) onSucces(PENDING)
                        else onSucces(message)
                    }
                    else{
                        // As in updatePhone, a 400 counts as an already validated phone.
                        if(response.code() == 400 ) onSucces(PHONE_VALIDATED)
                        else onFailure(ErrorDTO(failRequest, DATA_NULL))
                    }
                }

                override fun onFailure(call: Call<AlsuperResponse>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * A 2xx counts only when data.message equals CELL_PHONE_SUCCESS; any other or missing message
     * fails with the generic text.
     */
    fun verifyCodeUpdate(userId: String,
                  verifyCodeSMSModel: VerifyCodeSMSModel,
                  onSucces: (String) -> Unit,
                  onFailure: (ErrorDTO) -> Unit){
        Account().postVerifyCodeUpdate(verifyCodeSMSModel, userId)
            .enqueue(object : Callback<AlSuperResponce> {
                override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                    if (response.isSuccessful){
                        val message = response.body()?.data?.message
                        if(message == CELL_PHONE_SUCCESS) onSucces(CELL_PHONE_SUCCESS)
                        else onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                    else{
                        onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                }

                override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            })
    }

    /**
     * Uses the same 400 decoding as postRegister, with INVALID_USER_DISABLED added; a 2xx with an
     * empty data list fails with DATA_NULL, and a null list passes null to onSucces.
     */
    fun login(loginData: LoginModel,
              onSucces: (ArrayList<Auth>?) -> Unit,
              onFailure: (ErrorDTO) -> Unit){
        Account().login(loginData).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                when {
                    response.isSuccessful -> {
                        val dataEmpty = response.body()?.data?.isEmpty() == true
                        if (dataEmpty) onFailure(ErrorDTO(failRequest, DATA_NULL))
                        else onSucces(response.body()?.data)
                    }
                    // Only a 400 has its body decoded; other error codes such as 401 or 500 skip
                    // the body and get the generic message.
                    response.code() == 400 ->{
                        if(response.errorBody() != null){
                            val errorBody = response.errorBody()?.string()
                            val errorResponse = try {
                                Gson().fromJson(errorBody, ErrorLoginBody::class.java)
                            } catch (e: JsonSyntaxException) {
                                null
                            }
                            var errorTipo = ""
                            var numberCellphone = ""
                            errorResponse?.data?.forEach {
                                errorTipo = it.error?: ""
                                numberCellphone = it.cellphone?: ""
                            }
                            if(errorTipo == REGISTER_PENDING) {
                                val errorDataJson = Gson().toJson(errorResponse)
                                preferenceHelper?.putCellPhonePeding(errorDataJson)
                                onFailure(ErrorDTO(failRequest, REGISTER_PENDING))
                            }
                            else if(errorTipo == INVALID_CREDENTIALS )
                                onFailure(ErrorDTO(failRequest, INVALID_CREDENTIALS))
                            else if(errorTipo == INVALID_USER_TYPE )
                                onFailure(ErrorDTO(failRequest, INVALID_USER_TYPE))
                            else if(errorTipo == INVALID_USER_DISABLED ){
                                onFailure(ErrorDTO(failRequest, INVALID_USER_DISABLED))
                            }
                            else onFailure(ErrorDTO(failRequest, failRequest))

                        }else onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                    else -> onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Any 2xx reports LOGOUT_SUCCES without reading the body.
     */
    fun logout(token: String,
              onSucces: (String) -> Unit,
              onFailure: (ErrorDTO) -> Unit){
        Account().logout(token).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(
                call: Call<AlSuperResponce>,
                response: Response<AlSuperResponce>
            ) {
                if (response.isSuccessful)  onSucces(LOGOUT_SUCCES)
                else{
                    // response.message() is the HTTP reason phrase, which can be empty (for
                    // example over HTTP/2), hence the fallback to failRequest.
                    val message = response.message()
                    if (message.isEmpty()) onFailure(ErrorDTO(failRequest, failRequest))
                    else onFailure(ErrorDTO(failRequest, message))
                }
            }

            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Exchanges a RefreshTokenModel for new Auth entries; on a 2xx it follows the same empty-list
     * and null-list rules as login.
     */
    fun refreshToken(loginData: RefreshTokenModel,
              onSucces: (ArrayList<Auth>?) -> Unit,
              onFailure: (ErrorDTO) -> Unit){
        Account().refreshToken(loginData).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                if (response.isSuccessful) {
                    val dataEmpty = response.body()?.data?.isEmpty() == true
                    if (dataEmpty) onFailure(ErrorDTO(failRequest, DATA_NULL))
                    else onSucces(response.body()?.data)
                } else{
                    // For non-2xx responses body() is null, so dataEmpty is false and data is
                    // null; that routes to INVALID_CREDENTIALS, so with no body every error code
                    // ends there.
                    val dataEmpty = response.body()?.data?.isEmpty() == true
                    if (!dataEmpty) {
                        if(response.body()?.data != null) onFailure(ErrorDTO(failRequest, failRequestMessage))
                        else onFailure(ErrorDTO(failRequest, INVALID_CREDENTIALS))
                    }else onFailure(ErrorDTO(failRequest, INVALID_CREDENTIALS))
                }

            }
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Passes the whole PageStatusResponse on any 2xx that has a body; the status code itself is
     * not inspected further.
     */
    fun getPageStatus(onSucces: (PageStatusResponse) -> Unit,
                onFailure: (ErrorDTO) -> Unit){
        Account().getPageStatus().enqueue(object : Callback<PageStatusResponse> {
            override fun onResponse(call: Call<PageStatusResponse>, response: Response<PageStatusResponse>) {
                if (response.isSuccessful) response.body()?.let { onSucces(it) }
                else {
                    onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
            override fun onFailure(call: Call<PageStatusResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Only the status code matters: any 2xx grants access, 403 reports the literal text Access
     * denied, and other codes get the generic message; the body is never read.
     */
    fun postvalidateAcces(password: ValidateAcces,
                onSucces: (String) -> Unit,
                onFailure: (ErrorDTO) -> Unit){
        Account().postvalidateAccess(password).enqueue(object : Callback<PageStatusResponse> {
            override fun onResponse(call: Call<PageStatusResponse>, response: Response<PageStatusResponse>) {
                if (response.isSuccessful) { onSucces("Access granted") }
                else {
                    if (response.code() == 403)
                        onFailure(ErrorDTO(failRequest, "Access denied") )
                    else onFailure(ErrorDTO(failRequest, failRequestMessage))
                }
            }
            override fun onFailure(call: Call<PageStatusResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Fetches profile data for the token, using the login-style empty-list rule on success and the
     * HTTP reason phrase on error, as logout does.
     */
    fun getDataUser(token: String,
              onSucces: (ArrayList<UserData>?) -> Unit,
              onFailure: (ErrorDTO) -> Unit){
        Account().userData(token).enqueue(object : Callback<UserDataResponse> {
            override fun onResponse(
                call: Call<UserDataResponse>,
                response: Response<UserDataResponse>
            ) {
                if (response.isSuccessful){
                    val dataEmpty = response.body()?.data?.isEmpty() == true
                    if (dataEmpty) {
                        onFailure(ErrorDTO(failRequest, DATA_NULL))
                    } else {
                        onSucces(response.body()?.data)
                    }
                }
                else{
                    val message = response.message()
                    if (message.isEmpty()) onFailure(ErrorDTO(failRequest, failRequest))
                    else onFailure(ErrorDTO(failRequest, message))
                }
            }
            override fun onFailure(call: Call<UserDataResponse>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Submits the new password with the token and email; 200 or 201 reports
     * SUCCESS_RESTORE_PASSWORD, any other 2xx such as 204 fails with the generic message, and a
     * 400 reports FAIL_LINK_EXPIRED.
     */
    fun sendPassword(token: String,
                     email: String,
                     reset: ResetPasswordModel,
                     onSuccess: (success: String) -> Unit,
                     onFailure: (error: ErrorDTO) -> Unit) {
        Account().password(reset, token, email)
            .enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                if(response.isSuccessful) {
                    when (response.code()) {
                        201, 200 -> onSuccess(SUCCESS_RESTORE_PASSWORD)
                        400 -> onFailure(ErrorDTO(failRequest, FAIL_LINK_EXPIRED))
                        else -> onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure(if (response.code() == 400) ErrorDTO(failRequest, FAIL_LINK_EXPIRED)
                              else ErrorDTO(failRequest, failRequestMessage))
                }
            }
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Asks for a reset email; only status 201 counts as success, so a 200 reply ends in the
     * generic failure, while a 400 reports FAIL_RESTORE_PASSWORD.
     */
    fun sendEmail(reset: EmailModel,
                  onSuccess: (success: String) -> Unit,
                  onFailure: (error: ErrorDTO) -> Unit){
        Account().resetPasswordByEmail(reset).enqueue(object : Callback<AlSuperResponce> {
            override fun onResponse(call: Call<AlSuperResponce>, response: Response<AlSuperResponce>) {
                if(response.isSuccessful) {
                    when (response.code()) {
                        201 -> onSuccess(SUCCESS_RESTORE_PASSWORD)
                        400 -> onFailure(ErrorDTO(failRequest, FAIL_RESTORE_PASSWORD))
                        else -> onFailure(ErrorDTO(failRequest, failRequestMessage))
                    }
                } else {
                    onFailure(if (response.code() == 400) ErrorDTO(failRequest, FAIL_RESTORE_PASSWORD)
                    else ErrorDTO(failRequest, failRequestMessage))
                }
            }
            override fun onFailure(call: Call<AlSuperResponce>, t: Throwable) {
                onFailure(ErrorDTO(failRequest, failRequestMessage))
            }
        })
    }

    /**
     * Restores user from the JSON string stored under "user" in the private preferences file read
     * below.
     */
    fun loadSession(context: Context){
        val pref = context.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val userString = pref.getString("user", "")
        // When Gson yields no object, the null check keeps the current user; malformed JSON throws
        // JsonSyntaxException, which is not caught here.
        val user = Gson().fromJson(userString, User::class.java)
        if(user != null) this.user = user
    }

    /**
     * Returns true only when the active network has a cellular, Wi-Fi or Ethernet transport; no
     * active network, any other transport on its own, or an Android version below M all give
     * false.
     */
    fun haveConnection(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork needs API level 23, so older devices never enter this block and get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getNetworkCapabilities returns null when there is no active network, which skips the
            // checks and falls through to false.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.let { networkCapabilities ->
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    return true
                }
                // Cellular is checked first, so a network that reports both cellular and Wi-Fi
                // logs only the cellular line before returning.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    return true
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    return true
                }
            }
        }
        return false
    }
	
}
