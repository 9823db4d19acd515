/*
 * Builds the Retrofit instance the service interfaces here are created from. It uses an OkHttp
 * client with a disk cache, 120-second timeouts and AuthGeneralInter, Gson for bodies and an
 * RxJava2 call adapter. Each getClient call builds a new client and a new Cache over the same
 * directory.
 */
package com.allafen.alsuper.Network.Services

import com.facebook.FacebookSdk

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientAlSuper {

    fun getClient(url:String): Retrofit {

        // 20 * 1024 * 1024 = 20,971,520 bytes, the most the disk cache holds before it evicts
        // entries.
        val cacheSize = 20 * 1024 * 1024 // 20 MB
        val httpCacheDirectory = File(FacebookSdk.getCacheDir(), "http-cache")
        val httpCache = Cache(httpCacheDirectory,cacheSize.toLong())

        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .cache(httpCache)
            .addInterceptor(AuthGeneralInter())
            .build()

        // Retrofit rejects a base url whose path does not end in a slash, and the relative service
        // paths resolve under it.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }

}
