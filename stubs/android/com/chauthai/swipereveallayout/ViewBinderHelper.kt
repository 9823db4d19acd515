// Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout), which no
// registry reachable here serves. Written from the app's adapters: ViewBinderHelper() and
// bind(swipeReveal, id) on each row bind.
package com.chauthai.swipereveallayout

/**
 * Keeps the open/closed state of swipe rows by item id across RecyclerView recycling, and keeps
 * one row open at a time: opening a row closes the others bound through this helper.
 */
class ViewBinderHelper {
    private val layouts = LinkedHashMap<String, SwipeRevealLayout>()
    private var openId: String? = null

    fun bind(swipeLayout: SwipeRevealLayout?, id: String) {
        if (swipeLayout == null) return
        // A recycled layout now shows another item.
        layouts.entries.removeAll { it.value === swipeLayout }
        layouts[id] = swipeLayout
        swipeLayout.onStateChange = null
        if (id == openId) swipeLayout.open(false) else swipeLayout.close(false)
        swipeLayout.onStateChange = { opened ->
            if (opened) {
                openId = id
                layouts.filterKeys { it != id }.values.forEach { it.close(true) }
            } else if (openId == id) {
                openId = null
            }
        }
    }
}
