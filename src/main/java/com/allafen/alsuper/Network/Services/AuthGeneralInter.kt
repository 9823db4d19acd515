/*
 * OkHttp interceptor that rebuilds every outgoing request. The URL is passed through
 * ServerSetting.url, then Accept, Connection and Cache-Control are set before the chain continues.
 */
package com.allafen.alsuper.Network.Services

import com.allafen.alsuper.Network.ServerSetting

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class AuthGeneralInter : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Sent as max-age=600, so the cache answers only with stored responses up to 600 seconds
        // old.
        val cacheControl = CacheControl.Builder()
            .maxAge(10, TimeUnit.MINUTES)

            .build()

        val request = chain.request().newBuilder()
            .url(ServerSetting.url(chain.request().url.toString()))
            .addHeader("Accept", "*/*")
            .header("Connection","close")
            .cacheControl(cacheControl)
            .build()

        return chain.proceed(request)
    }

}
