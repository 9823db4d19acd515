/*
 * Sets up the toolbar badge for the check-out menu item, with the cart icon and the count from
 * DetailsProductActivity.badgeCount, then applies the WhiteBadgeColor colours.
 */
package com.allafen.alsuper.Modules.Producs

import com.allafen.alsuper.R
import io.github.achmadhafid.toolbar_badge_menu_item.ToolbarBadgeConfig
import io.github.achmadhafid.toolbar_badge_menu_item.addItem
import io.github.achmadhafid.toolbar_badge_menu_item.withColor

internal object CheckOutBadgeConfig : (ToolbarBadgeConfig) -> Unit {
    override fun invoke(createToolbarBadge: ToolbarBadgeConfig) {
        createToolbarBadge.apply {
            // The count is read from badgeCount each time invoke runs, so it is a snapshot rather
            // than a live binding.
            addItem(
                menuItemId = R.id.menu_check_out,
                menuItemIconRes = R.drawable.ic_carrito_android_white,
                count = DetailsProductActivity.badgeCount
            )
            // The text, background and icon tint all come from WhiteBadgeColor.
            withColor(WhiteBadgeColor)
        }
    }
}
