package com.allafen.alsuper.Common.View

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.allafen.alsuper.Common.BaseDialogFragment
import com.allafen.alsuper.databinding.BaseLoaderBinding

/**
 * Full-screen loader shown with show(fm, "LoadingDialog") and closed with
 * dismissAllowingStateLoss(). The user cannot close it with back or a tap outside.
 */
class LoadingDialog : BaseDialogFragment() {

    private var onDismis: ((DialogFragment) -> Unit)? = null

    /**
     * Set when dismissal is asked for before show's transaction has added the dialog; the dialog
     * then closes as soon as it starts.
     */
    private var isDismissPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the loader's own layout shows; the window around it stays transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return BaseLoaderBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        if (isDismissPending) {
            isDismissPending = false
            super.dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        if (isAdded) super.dismissAllowingStateLoss() else isDismissPending = true
    }

    /**
     * The callback runs once the dialog has been dismissed, and receives this dialog.
     */
    fun setOnDismis(callback: (DialogFragment) -> Unit) {
        onDismis = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismis?.invoke(this)
    }
}
