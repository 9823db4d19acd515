// Stand-in for toolbar-badge-menu-item (io.github.achmadhafid.toolbar_badge_menu_item), which no
// registry reachable here serves. Written from the app's calls, all inside onPrepareOptionsMenu:
//   createToolbarBadge(menu) { addItem(id, iconRes, count); withColor { setTextRes(..);
//       setBackgroundRes(..); setIconTintRes(..) } }
//   createToolbarBadge(activity, menu) { ... }
//   createToolbarBadge(menu) { R.id.x withCount n }
//   addItem(menuItemId = .., menuItemIconRes = .., count = ..) and withColor(someObject) on a config
//   setDefaultToolbarBadgeMenuItemColor { iconColorRes = .. }   (in onCreate)
package io.github.achmadhafid.toolbar_badge_menu_item

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.Menu
import androidx.core.content.ContextCompat

/** Colours (colour resource ids) of the badge and of the item's icon. Unset means the default. */
class ToolbarBadgeColor {
    var textColorRes: Int? = null
    var backgroundColorRes: Int? = null
    var iconColorRes: Int? = null

    fun setTextRes(colorRes: Int) { textColorRes = colorRes }
    fun setBackgroundRes(colorRes: Int) { backgroundColorRes = colorRes }
    fun setIconTintRes(colorRes: Int) { iconColorRes = colorRes }
}

/** What createToolbarBadge puts on the menu: items with their counts, and their colours. */
class ToolbarBadgeConfig internal constructor() {
    internal class Item(val menuItemId: Int, val iconRes: Int?, val count: Int)

    internal val items = ArrayList<Item>()
    internal var color: (ToolbarBadgeColor.() -> Unit)? = null

    /** Badges the menu item with this id, keeping the icon it has. */
    infix fun Int.withCount(count: Int) {
        items.add(Item(this, null, count))
    }
}

fun ToolbarBadgeConfig.addItem(menuItemId: Int, menuItemIconRes: Int, count: Int) {
    items.add(ToolbarBadgeConfig.Item(menuItemId, menuItemIconRes, count))
}

fun ToolbarBadgeConfig.withColor(color: ToolbarBadgeColor.() -> Unit) {
    this.color = color
}

private var defaultColor: ToolbarBadgeColor.() -> Unit = {}

/** Colours every later badge starts from, before its own withColor. */
fun setDefaultToolbarBadgeMenuItemColor(color: ToolbarBadgeColor.() -> Unit) {
    defaultColor = color
}

fun Activity.createToolbarBadge(menu: Menu, config: ToolbarBadgeConfig.() -> Unit): Boolean =
    createToolbarBadge(this, menu, config)

/**
 * Gives each configured menu item an icon that carries its count in a round badge (no badge at
 * zero). Returns true, so onPrepareOptionsMenu shows the menu.
 */
fun createToolbarBadge(context: Context, menu: Menu, config: ToolbarBadgeConfig.() -> Unit): Boolean {
    val badges = ToolbarBadgeConfig().apply(config)
    val color = ToolbarBadgeColor().apply(defaultColor)
    badges.color?.invoke(color)
    for (item in badges.items) {
        val menuItem = menu.findItem(item.menuItemId) ?: continue
        val current = menuItem.icon
        val icon = item.iconRes?.let { ContextCompat.getDrawable(context, it) }
            ?: (current as? ToolbarBadgeDrawable)?.icon ?: current ?: continue
        menuItem.icon = ToolbarBadgeDrawable(
            icon.mutate(),
            item.count,
            color.textColorRes?.let { ContextCompat.getColor(context, it) } ?: 0xFFFFFFFF.toInt(),
            color.backgroundColorRes?.let { ContextCompat.getColor(context, it) } ?: 0xFFE53935.toInt(),
            color.iconColorRes?.let { ContextCompat.getColor(context, it) }
        )
    }
    return true
}

/** A menu icon with a count badge at its top right corner. */
class ToolbarBadgeDrawable internal constructor(
    val icon: Drawable,
    val count: Int,
    textColor: Int,
    backgroundColor: Int,
    iconColor: Int?
) : Drawable() {
    private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }

    init {
        if (iconColor != null) icon.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    }

    override fun getIntrinsicWidth() = icon.intrinsicWidth
    override fun getIntrinsicHeight() = icon.intrinsicHeight

    override fun draw(canvas: Canvas) {
        icon.bounds = bounds
        icon.draw(canvas)
        if (count <= 0) return
        val radius = minOf(bounds.width(), bounds.height()) / 3.2f
        val cx = bounds.right - radius * 0.8f
        val cy = bounds.top + radius * 0.8f
        canvas.drawCircle(cx, cy, radius, circle)
        text.textSize = radius * 1.15f
        val label = if (count > 99) "99+" else count.toString()
        canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text)
    }

    override fun setAlpha(alpha: Int) {
        icon.alpha = alpha
        circle.alpha = alpha
        text.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        icon.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
