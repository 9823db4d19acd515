/*
 * One flag, shared by every ShowMoreTextView, marks the text collapsed.
 */
package com.allafen.alsuper.Common.Helper

public object SaveState {
    var isCollapse = true
}
