/*
 * Open, empty DialogFragment subclass that dialogs can extend to share one base type.
 */
package com.allafen.alsuper.Common

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment: DialogFragment(){
}
