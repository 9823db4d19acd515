/*
 * Wraps five store requests as callback functions: the store list, stores inside a coordinate
 * polygon, one store by branch id, and pickup and shipping hour availability for a branch and
 * date. Each method builds its call from the no-argument getSotres() and enqueues it, so it
 * returns at once and the result arrives later through its onSucces or onFailure lambda. All five
 * share one mapping. 200 or 201 counts as success. Any other 2xx status gives failRequest. A
 * non-2xx status gives UNAUTHORIZED or DATA_NULL, and a thrown error gives DATA_NULL or
 * failRequest, with every code taken from PaymentManager. The object declares no fields, so the
 * methods need no set-up or call order beyond a token.
 */
package com.allafen.alsuper.Network

import com.allafen.alsuper.Network.Models.ErrorDTO
import com.allafen.alsuper.Network.Models.PickupAvailabilityResponse
import com.allafen.alsuper.Network.Models.StorePolygonResponse
import com.allafen.alsuper.Network.Models.StoreResponse
import com.allafen.alsuper.Network.Models.Shop.CoordinatesPolygon
import com.allafen.alsuper.Network.Models.Shop.HourService
import com.allafen.alsuper.Network.Models.Shop.StoreModel
import com.allafen.alsuper.Network.Models.StoreByIdResponse
import com.allafen.alsuper.Network.Models.StoreTypePolygon
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A singleton, so callers use StoresManager.getSotres(...) directly. The getSotres() called with
 * no arguments inside each method is a different function from the five-parameter getSotres below;
 * Kotlin tells them apart by the empty argument list.
 */
object StoresManager : RequestManager() {

    /**
     * Requests the store list, passing token and a fixed true to getStores. On success the caller
     * gets the data list, and a missing body or missing data becomes a DATA_NULL failure.
     */
    fun getSotres(
        token: String,
        city: String,
        onSucces: (ArrayList<StoreModel>) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        // enqueue does not block; the caller's lambdas run from Retrofit's callback, after this
        // function has already returned.
        getSotres().getStores(token, true).enqueue(object : Callback<StoreResponse> {
            override fun onResponse(call: Call<StoreResponse>, response: Response<StoreResponse>) {
                // isSuccessful is true for any status from 200 to 299, so this branch also catches
                // codes such as 204 that the inner check then rejects.
                if (response.isSuccessful()) {
                    // Only 200 and 201 reach onSucces; a 202 or 204, for example, falls through to
                    // failRequest below.
                    if (response.code() == 201 || response.code() == 200) {
                        // If the body or its data is null on a 200 or 201, onFailure runs with
                        // DATA_NULL.
                        response.body()?.data?.let {
                            onSucces(it)
                        } ?: onFailure(
                            ErrorDTO(
                                PaymentManager.DATA_NULL,
                                PaymentManager.DATA_NULL
                            )
                        )
                    } else {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.failRequest,
                                PaymentManager.failRequestMessage
                            )
                        )
                    }
                } else {
                    // This check runs before the status tests and returns. When it matches, the
                    // 401 test is skipped and exactly one error is sent; without the return a
                    // second onFailure would follow.
                    if (response.body()?.data != null && response.body()?.data.toString() != PaymentManager.STR_NULL) {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.failRequest,
                                PaymentManager.failRequestMessage
                            )
                        )
                        return
                    }
                    // A 401 status code, or a reason phrase matching the UNAUTHORIZED string,
                    // counts as unauthorized.
                    if (response.code() == 401 || response.message() == PaymentManager.UNAUTHORIZED) {
                        // The same UNAUTHORIZED constant fills both ErrorDTO fields, so callers
                        // can match on either one.
                        onFailure(
                            ErrorDTO(
                                PaymentManager.UNAUTHORIZED,
                                PaymentManager.UNAUTHORIZED
                            )
                        )
                    } else {
                        // Every other non-2xx status, such as 404 or 500, is reported as
                        // DATA_NULL, the same code used for an empty 200, not as failRequest.
                        onFailure(
                            ErrorDTO(
                                PaymentManager.DATA_NULL,
                                PaymentManager.DATA_NULL
                            )
                        )
                    }
                }
            }

            // Retrofit calls this when no HTTP response was produced, for example after a network
            // error, or when the body could not be converted into StoreResponse.
            override fun onFailure(call: Call<StoreResponse>, t: Throwable) {
                // The throwable's message is compared with the exact EXCEPTION_BEGIN_ARRAY text. A
                // match is reported like empty data; any other message gives failRequest.
                if (t.message == PaymentManager.EXCEPTION_BEGIN_ARRAY) {
                    // With one argument, this call resolves to the enclosing function's onFailure
                    // lambda parameter, not to this two-parameter override. Renaming that
                    // parameter would change which function is called.
                    onFailure(
                        ErrorDTO(
                            PaymentManager.DATA_NULL,
                            PaymentManager.DATA_NULL
                        )
                    )
                } else {
                    onFailure(
                        ErrorDTO(
                            PaymentManager.failRequest,
                            PaymentManager.failRequestMessage
                        )
                    )
                }
            }

        })
    }
    /**
     * Requests the stores for the given polygon. The coordinates go first and the token second,
     * the order getStoresPolygon takes, which is the reverse of getStores. On success the caller
     * receives the StoreTypePolygon from the body's data field.
     */
    fun getSotresPolygon(
        token: String,
        coordinatesPolygon: CoordinatesPolygon,
        onSucces: (StoreTypePolygon) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        // Same asynchronous pattern as getSotres; only the request arguments and the response type
        // differ.
        getSotres().getStoresPolygon(coordinatesPolygon, token)
            .enqueue(object : Callback<StorePolygonResponse> {
                override fun onResponse(
                    call: Call<StorePolygonResponse>,
                    response: Response<StorePolygonResponse>
                ) {
                    if (response.isSuccessful()) {
                        // As in getSotres, a 2xx status other than 200 or 201 is reported as
                        // failRequest rather than success.
                        if (response.code() == 201 || response.code() == 200) {
                            // Here too, a null body or null data on 200 or 201 calls onFailure
                            // with DATA_NULL.
                            response.body()?.data?.let {
                                onSucces(it)
                            } ?: onFailure(
                                ErrorDTO(
                                    PaymentManager.DATA_NULL,
                                    PaymentManager.DATA_NULL
                                )
                            )
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                        }
                    } else {
                        // This data check takes precedence over the 401 test, as in getSotres, and
                        // its return keeps the error to a single callback.
                        if (response.body()?.data != null && response.body()?.data.toString() != PaymentManager.STR_NULL) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                            return
                        }
                        if (response.code() == 401 || response.message() == PaymentManager.UNAUTHORIZED) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.UNAUTHORIZED,
                                    PaymentManager.UNAUTHORIZED
                                )
                            )
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.DATA_NULL,
                                    PaymentManager.DATA_NULL
                                )
                            )
                        }
                    }
                }

                // Thrown errors map the same way here: a message equal to EXCEPTION_BEGIN_ARRAY
                // gives DATA_NULL, and anything else gives failRequest.
                override fun onFailure(call: Call<StorePolygonResponse>, t: Throwable) {
                    if (t.message == PaymentManager.EXCEPTION_BEGIN_ARRAY) {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.DATA_NULL,
                                PaymentManager.DATA_NULL
                            )
                        )
                    } else {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.failRequest,
                                PaymentManager.failRequestMessage
                            )
                        )
                    }
                }

            })
    }

    /**
     * Looks up one store by branchId. Unlike the first two methods, onSucces receives the whole
     * StoreByIdResponse rather than its data field, so the caller unwraps it.
     */
    fun getStoresById(
        token: String,
        branchId: String,
        onSucces: (StoreByIdResponse) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        getSotres().getStoreById(token, branchId)
            .enqueue(object : Callback<StoreByIdResponse> {
                override fun onResponse(
                    call: Call<StoreByIdResponse>,
                    response: Response<StoreByIdResponse>
                ) {
                    if (response.isSuccessful()) {
                        if (response.code() == 201 || response.code() == 200) {
                            // Only a non-null body is passed to onSucces, and there is no
                            // DATA_NULL fallback in this method.
                            response.body()?.let {
                                onSucces(it)
                            }
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                        }
                    } else {
                        // StoreByIdResponse has a data field too, which is what this shared
                        // pre-check reads before the status tests.
                        if (response.body()?.data != null && response.body()?.data.toString() != PaymentManager.STR_NULL) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                            return
                        }
                        // A 401 status or a reason phrase equal to UNAUTHORIZED maps to the
                        // UNAUTHORIZED error here as well.
                        if (response.code() == 401 || response.message() == PaymentManager.UNAUTHORIZED) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.UNAUTHORIZED,
                                    PaymentManager.UNAUTHORIZED
                                )
                            )
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.DATA_NULL,
                                    PaymentManager.DATA_NULL
                                )
                            )
                        }
                    }
                }

                // Conversion failures of StoreByIdResponse arrive here and follow the same
                // message-based split as the other methods.
                override fun onFailure(call: Call<StoreByIdResponse>, t: Throwable) {
                    if (t.message == PaymentManager.EXCEPTION_BEGIN_ARRAY) {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.DATA_NULL,
                                PaymentManager.DATA_NULL
                            )
                        )
                    } else {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.failRequest,
                                PaymentManager.failRequestMessage
                            )
                        )
                    }
                }

            })
    }

    /**
     * Requests the pickup hours for a branch on a date. The date string is forwarded unchanged, so
     * its format is whatever getPickupAvailability expects.
     */
    fun getPickupAvailability(
        token: String,
        branchId: String,
        date: String,
        onSucces: (ArrayList<HourService>?) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        // The response is read as PickupAvailabilityResponse, whose data holds the list of
        // HourService entries.
        getSotres().getPickupAvailability(token, branchId, date)
            .enqueue(object : Callback<PickupAvailabilityResponse> {
                override fun onResponse(
                    call: Call<PickupAvailabilityResponse>,
                    response: Response<PickupAvailabilityResponse>
                ) {
                    if (response.isSuccessful()) {
                        if (response.code() == 201 || response.code() == 200) {
                            // The data goes through unchanged. A 200 or 201 with no body or null
                            // data calls onSucces(null) rather than onFailure, which is why the
                            // lambda's parameter is nullable.
                            onSucces(response.body()?.data)
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                        }
                    } else {
                        // The error-side handling from here on matches the earlier methods: data
                        // check first, then 401, then DATA_NULL for all other statuses.
                        if (response.body()?.data != null && response.body()?.data.toString() != PaymentManager.STR_NULL) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                            return
                        }
                        if (response.code() == 401 || response.message() == PaymentManager.UNAUTHORIZED) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.UNAUTHORIZED,
                                    PaymentManager.UNAUTHORIZED
                                )
                            )
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.DATA_NULL,
                                    PaymentManager.DATA_NULL
                                )
                            )
                        }
                    }
                }

                // A thrown error gives DATA_NULL when its message equals EXCEPTION_BEGIN_ARRAY and
                // failRequest otherwise.
                override fun onFailure(call: Call<PickupAvailabilityResponse>, t: Throwable) {
                    if (t.message == PaymentManager.EXCEPTION_BEGIN_ARRAY) {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.DATA_NULL,
                                PaymentManager.DATA_NULL
                            )
                        )
                    } else {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.failRequest,
                                PaymentManager.failRequestMessage
                            )
                        )
                    }
                }

            })
    }

    /**
     * Requests the shipping hours for a branch on a date. It reuses PickupAvailabilityResponse as
     * its response type, so both availability methods hand back the same HourService list shape.
     */
    fun getShippingAvailability(
        token: String,
        branchId: String,
        date: String,
        onSucces: (ArrayList<HourService>?) -> Unit,
        onFailure: (ErrorDTO) -> Unit
    ) {
        // Only the endpoint function differs from getPickupAvailability; token, branchId and date
        // are passed in the same order.
        getSotres().getShippingAvailability(token, branchId, date)
            .enqueue(object : Callback<PickupAvailabilityResponse> {
                override fun onResponse(
                    call: Call<PickupAvailabilityResponse>,
                    response: Response<PickupAvailabilityResponse>
                ) {
                    if (response.isSuccessful()) {
                        if (response.code() == 201 || response.code() == 200) {
                            // As with pickup, a successful status with no data reaches onSucces as
                            // null, so callers must handle a null list here.
                            onSucces(response.body()?.data)
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                        }
                    } else {
                        // A body with non-null data on an error status stops here with
                        // failRequest, before the 401 test.
                        if (response.body()?.data != null && response.body()?.data.toString() != PaymentManager.STR_NULL) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.failRequest,
                                    PaymentManager.failRequestMessage
                                )
                            )
                            return
                        }
                        // A 401 status, or a reason phrase equal to UNAUTHORIZED, gives the
                        // UNAUTHORIZED error; other statuses fall to DATA_NULL.
                        if (response.code() == 401 || response.message() == PaymentManager.UNAUTHORIZED) {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.UNAUTHORIZED,
                                    PaymentManager.UNAUTHORIZED
                                )
                            )
                        } else {
                            onFailure(
                                ErrorDTO(
                                    PaymentManager.DATA_NULL,
                                    PaymentManager.DATA_NULL
                                )
                            )
                        }
                    }
                }

                // A thrown error gives DATA_NULL when its message equals EXCEPTION_BEGIN_ARRAY and
                // failRequest otherwise, matching the other four methods.
                override fun onFailure(call: Call<PickupAvailabilityResponse>, t: Throwable) {
                    if (t.message == PaymentManager.EXCEPTION_BEGIN_ARRAY) {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.DATA_NULL,
                                PaymentManager.DATA_NULL
                            )
                        )
                    } else {
                        onFailure(
                            ErrorDTO(
                                PaymentManager.failRequest,
                                PaymentManager.failRequestMessage
                            )
                        )
                    }
                }

            })
    }
}
