/*
 * Declares the account endpoints as Retrofit calls. They cover credential and social login,
 * logout, password reset, token refresh, user data, sending and checking SMS codes, page-status
 * checks and registration. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. Relative paths resolve against the base url given to
 * ClientAlSuper.getClient. Calls that need a session take the Authorization header value verbatim,
 * so the caller supplies the whole string.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.Models.Account.VerifyCodeSMSModel
import com.allafen.alsuper.Network.Models.AlSuperResponce
import com.allafen.alsuper.Network.Models.AlsuperResponse
import com.allafen.alsuper.Network.Models.EmailModel
import com.allafen.alsuper.Network.Models.Login.LoginModel
import com.allafen.alsuper.Network.Models.Login.LoginSocialModel
import com.allafen.alsuper.Network.Models.LoginResponse
import com.allafen.alsuper.Network.Models.PageStatusResponse
import com.allafen.alsuper.Network.Models.RefreshTokenModel
import com.allafen.alsuper.Network.Models.ResetPasswordModel
import com.allafen.alsuper.Network.Models.ResponseRegistration
import com.allafen.alsuper.Network.Models.User
import com.allafen.alsuper.Network.Models.UserDataResponse
import com.allafen.alsuper.Network.Models.UsersRegistration
import com.allafen.alsuper.Network.Models.ValidateAcces
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountService {

    //region User
    @POST("auth/login")
    fun login(@Body body: LoginModel): Call<LoginResponse>

    /**
     * The generic social login returns AlSuperResponce. The provider routes below return a raw
     * JsonObject, so their callers must read fields by name.
     */
    @POST("auth/login-social")
    fun loginSocial(@Body body: LoginSocialModel): Call<AlSuperResponce>


    /**
     * Logout is a PATCH that carries only the Authorization header and no body.
     */
    @PATCH("auth/logout")
    fun logout(@Header("Authorization") token:String): Call<AlSuperResponce>

    @POST("auth/forgot-password/")
    fun resetPasswordByEmail(@Body body: EmailModel): Call<AlSuperResponce>

    /**
     * The token and email travel as query parameters, so Retrofit percent-encodes them into the
     * request URL beside the body.
     */
    @POST("auth/new-password?")
    fun password(@Body body: ResetPasswordModel?,
                 @Query("token")token: String,
                 @Query("email")email: String): Call<AlSuperResponce>

    /**
     * Returns the same LoginResponse type as login, so both results can be handled the same way.
     */
    @POST("auth/refresh-token")
    fun refreshToken(@Body body: RefreshTokenModel): Call<LoginResponse>


    @GET("users/user-data")
    fun userData(@Header("Authorization") token:String): Call<UserDataResponse>

    @PATCH("users/update-cellphone")
    fun patchCellphone(@Body body: VerifyCodeSMSModel, @Header("Authorization") token:String): Call<AlsuperResponse>

    //endregion

    //region TwilioService
    @POST("twilio/send-code/{user_id}/client")
    fun postSendCode(@Body body: VerifyCodeSMSModel, @Path("user_id") userId: String): Call<AlSuperResponce>

    /**
     * Verifying a code answers with UserDataResponse, the same type as userData. Sending a code
     * answers only with AlSuperResponce.
     */
    @POST("twilio/verify-code/{user_id}/client")
    fun postVerifyCode(@Body body: VerifyCodeSMSModel, @Path("user_id") userId: String): Call<UserDataResponse>
    //endregion

    @GET("page-status")
    fun getPageStatus(): Call<PageStatusResponse>

    /**
     * Same path as getPageStatus, but sent as a POST with a ValidateAcces body; both return
     * PageStatusResponse.
     */
    @POST("page-status")
    fun postvalidateAccess(@Body body: ValidateAcces): Call<PageStatusResponse>

    //region Update Cellphone
    @POST("twilio/send-code/{user_id}/update-cellphone")
    fun postUpdateCode(@Body body: VerifyCodeSMSModel, @Path("user_id") userId: String): Call<AlSuperResponce>

    /**
     * Counterpart of postUpdateCode: same body type and user id path segment, under the
     * update-cellphone route.
     */
    @POST("twilio/verify-code/{user_id}/client/update-cellphone")
    fun postVerifyCodeUpdate(@Body body: VerifyCodeSMSModel, @Path("user_id") userId: String): Call<AlSuperResponce>
    //endregion

    //region Facebook
    @POST("auth/login-social/Facebook")
    fun loginSocialFaceboook(@Body body: LoginSocialModel): Call<JsonObject>
    //endregion


    //Social
    @POST("auth/login-social/google")
    fun loginSocialGoogle(@Body body: LoginSocialModel): Call<JsonObject>


    //Registro
    @POST("users")
    fun postRegister(@Body body: UsersRegistration): Call<ResponseRegistration>



    /**
     * Posts a User to the singular path user. postRegister instead posts UsersRegistration to
     * users and returns ResponseRegistration.
     */
    @POST("user")
    fun register(@Body body: User):Call<AlSuperResponce>
}
