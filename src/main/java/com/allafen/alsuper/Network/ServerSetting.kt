package com.allafen.alsuper.Network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that points the app at another server: the system property "alsuper.server"
 * (for instance http://127.0.0.1:8080). When it is set, url() replaces scheme, host and port of
 * every URL the app builds and keeps its path and query; unset, the given URLs stay.
 */
object ServerSetting {

    fun url(url: String): String {
        val server = System.getProperty("alsuper.server")?.toHttpUrlOrNull() ?: return url
        val given = url.toHttpUrlOrNull() ?: return url
        return given.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }
}
