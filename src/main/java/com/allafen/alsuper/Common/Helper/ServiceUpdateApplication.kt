/*
 * Fetches the app's store details page on a background thread and pulls out the text beside the
 * "Current Version" label. The package id is the first argument to execute. The task's result is
 * that text, or null when the page cannot be read or has no such label.
 */
package com.allafen.alsuper.Common.Helper

import android.os.AsyncTask

import java.io.IOException

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class ServiceUpdateApplication : AsyncTask<String, Void, String>() {

    val TAG = "ServiceUpdateApplication"

    override fun doInBackground(vararg params: String): String? {
        var newVersion : String? = null
        var jd : Document
        try {
            val newVerison = params[0]
            // The timeout is 30000 milliseconds, after which an IOException is caught and null is
            // returned.
            jd = Jsoup.connect("https://play.google.com/store/apps/details?id=" + newVerison + "&hl=en").timeout(30000).referrer("http://www.google.com").get()
            val infoElements = jd?.getElementsContainingOwnText("Current Version")
            infoElements?.let {
                for (infoElement in infoElements) {
                    if (infoElement.siblingElements() != null) {
                        val sList = infoElement.siblingElements()
                        for (sin in sList) {
                            // Each sibling overwrites the previous value, so only the last
                            // sibling's text is kept.
                            newVersion = sin.text()
                        }
                    }
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return newVersion
    }
}
