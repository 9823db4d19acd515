// Stand-in for the Facebook SDK core (com.facebook.FacebookSdk): Facebook login and app events
// need Facebook's servers, which no machine here reaches. Written from the app's calls:
// FacebookSdk.sdkInitialize(applicationContext), FacebookSdk.getApplicationContext() (for a theme
// and for drawables) and FacebookSdk.getCacheDir() (OkHttp's cache).
package com.facebook

import android.content.Context
import java.io.File

object FacebookSdk {
    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun sdkInitialize(applicationContext: Context) {
        appContext = applicationContext.applicationContext ?: applicationContext
    }

    @JvmStatic
    fun isInitialized(): Boolean = appContext != null

    @JvmStatic
    fun getApplicationContext(): Context =
        appContext ?: throw FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")

    @JvmStatic
    fun getCacheDir(): File = getApplicationContext().cacheDir
}
