/*
 * Runs once when the app process starts. It sets up Firebase, Places, Facebook and ThreeTen, and
 * publishes shared handles through the companion object for the rest of the app. Code that reads
 * firebaseAnalytics or context must run after onCreate, because reading a lateinit property before
 * it is assigned throws. The method then updates the security provider and builds a TLS 1.2
 * context. Any failure there is printed rather than rethrown, so startup continues.
 */
package com.allafen.alsuper.Common

import android.app.Application
import android.content.Context
import com.allafen.alsuper.Common.Helper.PreferenceHelper
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.threetenabp.AndroidThreeTen
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

class AlsuperApplication : Application(){

    /**
     * Process-wide state filled in onCreate; preferenceHelper is nullable and stays null until
     * that assignment runs.
     */
    companion object{
        lateinit var firebaseAnalytics: FirebaseAnalytics
        var preferenceHelper: PreferenceHelper? = null
        @JvmStatic
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        FirebaseAuth.getInstance().setLanguageCode("es")
        Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        Places.createClient(this)
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        preferenceHelper = PreferenceHelper(applicationContext)

        AndroidThreeTen.init(this)
        context = this

        // Updates the security provider and sets up a TLS 1.2 context
        try {
            // A repairable or unavailable Play services error raised here lands in the catches
            // below, and the SSL steps after it are skipped.
            ProviderInstaller.installIfNeeded(applicationContext)
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, null, null)
            sslContext.createSSLEngine()

        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

    }
}
