/*
 * Gives a toolbar badge white text and icon tint on the rojo_favorito background.
 */
package com.allafen.alsuper.Modules.Producs

import com.allafen.alsuper.R
import io.github.achmadhafid.toolbar_badge_menu_item.ToolbarBadgeColor

/**
 * These are the same three resources that WhiteBadgeColor sets.
 */
internal object DefaultBadgeColor : (ToolbarBadgeColor) -> Unit {
    override fun invoke(badgeColor: ToolbarBadgeColor) {
        badgeColor.apply {
            setTextRes(R.color.white)
            setBackgroundRes(R.color.rojo_favorito)
            setIconTintRes(R.color.white)
        }
    }
}
