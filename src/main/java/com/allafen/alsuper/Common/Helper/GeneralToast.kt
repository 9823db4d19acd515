package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.widget.Toast

import com.allafen.alsuper.Common.AlsuperApplication

/**
 * Builds the app's plain toasts. Callers chain .show(), so nothing is shown here. Without a context
 * the application context is used.
 */
object GeneralToast {

    fun showMessage(message: String, context: Context? = null): Toast {
        return Toast.makeText(context ?: AlsuperApplication.context, message, Toast.LENGTH_SHORT)
    }

    /**
     * Errors stay on screen longer than plain messages.
     */
    fun showErrorMessage(message: String, context: Context? = null): Toast {
        return Toast.makeText(context ?: AlsuperApplication.context, message, Toast.LENGTH_LONG)
    }
}
