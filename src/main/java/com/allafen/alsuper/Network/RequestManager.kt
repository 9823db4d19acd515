/*
 * Hands out Retrofit service interfaces, each bound to a host URL, for the app's network calls,
 * and turns error bodies into ErrorDTO values. Every factory method constructs a new
 * ClientAlSuper, asks it for a client for one base URL and creates the requested service from it,
 * so the method a caller picks decides both the API surface and the host. Base URLs come from
 * getUrlBase, getURLBaseAWS or fixed hosts, and several getters read the preference helper's
 * production flag on every call. getAPIError parses failures with the shared ServiceGenerator
 * retrofit converter, not with these per-call clients.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Common.AlsuperApplication
import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.ErrorResponse
import com.allafen.alsuper.Network.Services.AccountService
import com.allafen.alsuper.Network.Services.AddressService
import com.allafen.alsuper.Network.Services.AlSuperConstants
import com.allafen.alsuper.Network.Services.BannerService
import com.allafen.alsuper.Network.Services.CarrouselService
import com.allafen.alsuper.Network.Services.CartService
import com.allafen.alsuper.Network.Services.CartTrackingService
import com.allafen.alsuper.Network.Services.ChatServices
import com.allafen.alsuper.Network.Services.ClientAlSuper
import com.allafen.alsuper.Network.Services.ClubAlsuperService
import com.allafen.alsuper.Network.Services.CouponService
import com.allafen.alsuper.Network.Services.DepartureService
import com.allafen.alsuper.Network.Services.GoogleServices
import com.allafen.alsuper.Network.Services.OrderService
import com.allafen.alsuper.Network.Services.PaymentService
import com.allafen.alsuper.Network.Services.PaypalService
import com.allafen.alsuper.Network.Services.PreferenceService
import com.allafen.alsuper.Network.Services.ProductsService
import com.allafen.alsuper.Network.Services.ProfileService
import com.allafen.alsuper.Network.Services.ProviderService
import com.allafen.alsuper.Network.Services.QuestionService
import com.allafen.alsuper.Network.Services.RatingService
import com.allafen.alsuper.Network.Services.ShoppingListService
import com.allafen.alsuper.Network.Services.StoresServices

import okhttp3.ResponseBody

/**
 * Open so subclasses inherit the factories; implementing AlSuperConstants brings in the PARAM_
 * query fragments and the castError and castErrorMessage fallback values used below.
 */
open class RequestManager : AlSuperConstants {

    fun getUrlBase(): String {
        // The flag is read on each call, not cached; when AlsuperApplication.preferenceHelper is
        // null the elvis falls back to false, so the else branch is chosen.
        return if (AlsuperApplication.preferenceHelper?.getIsProductivo() ?: false) {
            "https://api2.shop.example/v1/"
        } else {
            "https://api2.shop.example/v1/"
        }
    }

    fun getUrlTracking(): String {
        // Same null-to-false rule as getUrlBase.
        return if (AlsuperApplication.preferenceHelper?.getIsProductivo() ?: false) {
            "https://tracking.shop.example"
        } else {
            "https://tracking.shop.example"
        }
    }

    //Servicio para paypal
    fun getUrlCardPaypal(tokenAlsuper: String, isProcesoCompra: Boolean, day: String): String {
        // The URL is built by plain string concatenation: each PARAM_ constant has to carry its
        // own separator and key, and the token and day are appended as given, without URL
        // encoding. isProcesoCompra renders as "true" or "false", and PARAM_DEVICE is appended
        // with no value after it.
        return if (AlsuperApplication.preferenceHelper?.getIsProductivo() ?: false) {
            "https://shop.example/paypal?$PARAM_TOKEN_ALSUPER$tokenAlsuper${PARAM_BUY}${isProcesoCompra}${PARAM_DEVICE}${PARAM_DAY}${day}${PARAM_VERSION}1.6.2"
        } else {
            "https://shop.example/paypal?$PARAM_TOKEN_ALSUPER$tokenAlsuper${PARAM_BUY}${isProcesoCompra}${PARAM_DEVICE}${PARAM_DAY}${day}${PARAM_VERSION}1.6.2"
        }
    }

    /**
     * Computed property, re-evaluated on every access with the same production-flag check as the
     * getters above.
     */
    val urlApprove: String
        get() = if (AlsuperApplication.preferenceHelper?.getIsProductivo() ?: false) {
            "https://www.shop.example/pagos/approve"
        } else {
            "https://www.shop.example/pagos/approve"
        }

    fun getUrlChat(): String {
        return if (AlsuperApplication.preferenceHelper?.getIsProductivo() ?: false) {
            "https://api2.shop.example"
        } else {
            "https://api2.shop.example"
        }
    }

    //region Address

    //Servicio para direcciones
    fun addressRequestManager(): AddressService {
        // Nothing here caches the service; each call runs getClient and create again, so a caller
        // that needs one instance across calls must keep the result.
        return ClientAlSuper().getClient(getUrlBase()).create(AddressService::class.java)
    }

    //servicio para codigos postales
    fun getColoniesPostalCode(): AddressService {
        // Same AddressService interface but against the postal-code host, so only those of its
        // endpoints whose paths exist on that host are meaningful through this instance.
        return ClientAlSuper().getClient("https://postal-codes.example/").create(AddressService::class.java)
    }

    //endregion

//region Perfil y acciones relacionadas

    //servicio para actualizar el perfil
    fun putProfile(): ProfileService {
        return ClientAlSuper().getClient(getUrlBase()).create(ProfileService::class.java)
    }

    //servicio para obtener documentos legales
    fun getLegal(): ProfileService {
        // Builds exactly what putProfile builds; the two names differ only for the caller.
        return ClientAlSuper().getClient(getUrlBase()).create(ProfileService::class.java)
    }

//endregion

//region Preguntas y respuestas
    fun getQuestionsService(): QuestionService {
        return ClientAlSuper().getClient(getUrlBase()).create(QuestionService::class.java)
    }
//endregion

//region Preferences
    fun preferencesManager(): PreferenceService {
        return ClientAlSuper().getClient(getUrlBase()).create(PreferenceService::class.java)
    }
//endregion

//region Products

    fun getProducts(): ProductsService {
        return ClientAlSuper().getClient(getUrlBase()).create(ProductsService::class.java)
    }
//endregion

//region cart
    //Servicio para el carrito
    fun cartManager(): CartService {
        return ClientAlSuper().getClient(getUrlBase()).create(CartService::class.java)
    }

    //servicio cart tracking
    fun cartTrackingManager(): CartTrackingService {
        // Cart tracking goes to the gateway from getURLBaseAWS, not to getUrlBase or
        // getUrlTracking.
        return ClientAlSuper().getClient(getURLBaseAWS()).create(CartTrackingService::class.java)
    }

// endregion

//region Rating AWS
    fun rateRequestAWS(): RatingService {
        return ClientAlSuper().getClient(getURLBaseAWS()).create(RatingService::class.java)
    }
//endregion

//region Payments
    //servicio para registrar el cliente de pagos
    fun postCustomer(): PaymentService {
        // postCustomer, getPaymentsCards, postPaymentCard, deletePaymentCard and
        // patchPaymentCardDefault all build the same PaymentService on getUrlBase, so each of them
        // exposes every payment endpoint.
        return ClientAlSuper().getClient(getUrlBase()).create(PaymentService::class.java)
    }

    //servicio para obtener las tarjetas de pago
    fun getPaymentsCards(): PaymentService {
        return ClientAlSuper().getClient(getUrlBase()).create(PaymentService::class.java)
    }

    //servicio para registrar una tarjeta
    fun postPaymentCard(): PaymentService {
        return ClientAlSuper().getClient(getUrlBase()).create(PaymentService::class.java)
    }

    //servicio para eliminar una tarjeta
    fun deletePaymentCard(): PaymentService {
        return ClientAlSuper().getClient(getUrlBase()).create(PaymentService::class.java)
    }

    //servicio para marcar una tarjeta por default
    fun patchPaymentCardDefault(): PaymentService {
        return ClientAlSuper().getClient(getUrlBase()).create(PaymentService::class.java)
    }
// endregion

//region Sotres
    //servicio para obtener las tiendas
    fun getSotres(): StoresServices {
        return ClientAlSuper().getClient(getUrlBase()).create(StoresServices::class.java)
    }
//endregion

//region Order
    //servicio para poner ordenes
    fun postOrder(): OrderService {
        return ClientAlSuper().getClient(getUrlBase()).create(OrderService::class.java)
    }

    //servicio para ver las ordenes
    fun getOrders(): OrderService {
        return ClientAlSuper().getClient(getUrlBase()).create(OrderService::class.java)
    }
//endregion


    // region GetChatClient
    fun getChatClient(): ChatServices {
        return ClientAlSuper().getClient(getUrlBase()).create(ChatServices::class.java)
    }

    //endregion

    //Region for department
    fun getDepartments(): DepartureService {
        return ClientAlSuper().getClient(getUrlBase()).create(DepartureService::class.java)
    }

    //endregion


    // region banner
    fun getBanner(): BannerService {
        return ClientAlSuper().getClient(getUrlBase()).create(BannerService::class.java)
    }

    //endregion

    // region Banner AWS
    fun getBannerAWS(): BannerService {
        // Mirrors getBanner, but with the getURLBaseAWS host.
        return ClientAlSuper().getClient(getURLBaseAWS()).create(BannerService::class.java)
    }
    // endregion

    // Club Alsuper
    fun clubAlsuperManager(): ClubAlsuperService {
        return ClientAlSuper().getClient(getUrlBase()).create(ClubAlsuperService::class.java)

    }

    //Carousel
    fun carrouselManager(): CarrouselService {
        return ClientAlSuper().getClient(getUrlBase()).create(CarrouselService::class.java)
    }

    //Calificación
    fun ratingManager(): RatingService {
        // Same RatingService as rateRequestAWS but on getUrlBase; which method the caller uses
        // decides which host receives the rating request.
        return ClientAlSuper().getClient(getUrlBase()).create(RatingService::class.java)
    }

    //ShoppingList
    fun shoppingListManager(): ShoppingListService {
        return ClientAlSuper().getClient(getUrlBase()).create(ShoppingListService::class.java)
    }

    //PAYPAL
    fun paypalManager(): PaypalService {
        return ClientAlSuper().getClient(getUrlBase()).create(PaypalService::class.java)
    }

    //Coupon
    fun couponManager(): CouponService {
        return ClientAlSuper().getClient(getUrlBase()).create(CouponService::class.java)
    }

    //Provider
    fun providerManager(): ProviderService {
        return ClientAlSuper().getClient(getUrlBase()).create(ProviderService::class.java)
    }


    /**
     * Always returns an ErrorDTO: a null body, a body the converter can't parse, an ErrorResponse
     * whose errors is null or empty, or a null first entry all yield the fallback built from
     * castError and castErrorMessage; otherwise the first entry of errors is returned as is.
     */
    fun getAPIError(response: ResponseBody?): ErrorDTO {
        var errorDTO = ErrorDTO(castError, castErrorMessage)
        if (response == null) {
            return errorDTO
        }
        try {
            // Uses the converter registered on ServiceGenerator's retrofit, so parsing follows
            // whatever converter factory that instance was built with; the empty annotation array
            // means no qualifier annotations take part in the converter lookup.
            val converter = ServiceGenerator.retrofit
                    .responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOfNulls<Annotation>(0))
            // Converting reads the ResponseBody stream, which OkHttp allows only once, so the
            // caller can't read the body again after this call.
            val error = converter.convert(response)

            if (error != null) {
                if (error.errors != null) {
                    // first() throws NoSuchElementException on an empty list, and the catch below
                    // turns that into the fallback. Only the first error is kept; any later ones
                    // are dropped.
                    error.errors!!.first()?.let {
                        errorDTO = it
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception from conversion or from first() returns the fallback; errorDTO is
            // reassigned only after both succeed, so on this path it always still holds the
            // default value.
            return errorDTO
        }
        return errorDTO
    }

    //region cuenta

    //servicio de cuenta
    fun Account(): AccountService {
        return ClientAlSuper().getClient(getUrlBase()).create(AccountService::class.java)
    }

    //endregion

    //region google APIS
    //servicio de Google Places
    fun GooglePlace(): GoogleServices {
        // Google Places calls use googleApis as the host, independent of the production flag.
        return ClientAlSuper().getClient(googleApis).create(GoogleServices::class.java)
    }

    /**
     * A getter, so the string is produced on each read; it is a bare host with no path.
     */
    private val googleApis: String
        get() = "https://maps.googleapis.com"

    //endregion

    fun getURLBaseAWS() : String{
        // Fixed host with no production-flag check; cartTrackingManager, rateRequestAWS and
        // getBannerAWS use it.
        return "https://api-gateway.example/prod/"
    }

}
