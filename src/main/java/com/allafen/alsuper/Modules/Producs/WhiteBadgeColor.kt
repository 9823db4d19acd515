/*
 * Gives the check-out badge white text and icon tint on the rojo_favorito background.
 */
package com.allafen.alsuper.Modules.Producs

import com.allafen.alsuper.R
import io.github.achmadhafid.toolbar_badge_menu_item.ToolbarBadgeColor

/**
 * CheckOutBadgeConfig passes this to withColor.
 */
internal object WhiteBadgeColor : (ToolbarBadgeColor) -> Unit {
    override fun invoke(badgeColor: ToolbarBadgeColor) {
        badgeColor.apply {
            setTextRes(R.color.white)
            setBackgroundRes(R.color.rojo_favorito)
            setIconTintRes(R.color.white)
        }
    }
}
