// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which no registry reachable here
// serves. Written from the app's use: a view in row layouts (template_payment_list,
// template_shopping_cart_new_list, template_list_byid_swipe_reveal) found with findViewById and
// handed to ViewBinderHelper.bind.
package com.chauthai.swipereveallayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row that hides its second child (the actions, e.g. a delete button) past its right edge. A
 * swipe to the left slides the first child (the row) away and the second child in; a swipe to
 * the right, or [close], puts them back. A swipe released past half the actions' width opens.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var opened = false
    private var revealed = 0f
    private var downX = 0f
    private var downY = 0f
    private var startRevealed = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    /** Told of each open (true) and close (false); ViewBinderHelper keeps one row open with it. */
    internal var onStateChange: ((Boolean) -> Unit)? = null

    val isOpened: Boolean get() = opened

    private fun actions(): View? = if (childCount > 1) getChildAt(1) else null

    private fun actionsWidth(): Float = actions()?.measuredWidth?.toFloat() ?: 0f

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val actions = actions() ?: return
        val r = width - paddingRight
        actions.layout(r - actions.measuredWidth, actions.top, r, actions.bottom)
        if (!dragging && animator == null) revealed = if (opened) actionsWidth() else 0f
        place()
    }

    private fun place() {
        if (childCount > 0) getChildAt(0).translationX = -revealed
        actions()?.translationX = actionsWidth() - revealed
    }

    fun open(animation: Boolean) = settle(true, animation)

    fun close(animation: Boolean) = settle(false, animation)

    private fun settle(open: Boolean, animation: Boolean) {
        val changed = open != opened
        opened = open
        animator?.cancel()
        animator = null
        val target = if (open) actionsWidth() else 0f
        if (animation && isLaidOut && revealed != target) {
            animator = ValueAnimator.ofFloat(revealed, target).apply {
                duration = 200
                addUpdateListener { revealed = it.animatedValue as Float; place() }
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(a: android.animation.Animator) {
                        if (animator === a) animator = null
                    }
                })
                start()
            }
        } else {
            revealed = target
            place()
        }
        if (changed) onStateChange?.invoke(open)
    }

    private fun startDragIfSideways(ev: MotionEvent): Boolean {
        val dx = abs(ev.x - downX)
        if (!dragging && dx > touchSlop && dx > abs(ev.y - downY) && actions() != null) {
            dragging = true
            animator?.cancel()
            animator = null
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return dragging
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y; startRevealed = revealed; dragging = false
            }
            MotionEvent.ACTION_MOVE -> return startDragIfSideways(ev)
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y; startRevealed = revealed; dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (startDragIfSideways(ev)) {
                revealed = (startRevealed + downX - ev.x).coerceIn(0f, actionsWidth())
                place()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                settle(revealed > actionsWidth() / 2, true)
            }
        }
        return true
    }
}
