// Stand-in for Firebase Performance's OkHttp wrapper (com.google.firebase.perf.network), whose
// real client needs the Firebase servers. Written from the app's one call:
// FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)). It runs the call, unmeasured.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
