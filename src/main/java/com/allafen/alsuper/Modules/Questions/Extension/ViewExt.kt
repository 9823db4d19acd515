package com.allafen.alsuper.Modules.Questions.Extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.min

/****************************************
 * This extension for ViewGroup can be used to inflate layout in code
 * @param resId Resource layout to inflate
 * @param attachToRoot Does it need to be attached to the root or return layout by itself
 *****************************************/
fun ViewGroup.inflate(resId: Int, attachToRoot: Boolean = false): View {
    val inflater = LayoutInflater.from(context)
    return inflater.inflate(resId, this, attachToRoot)
}

fun ViewGroup.attachLayout(resId: Int): View {
    return inflate(resId, true)
}


/****************************************
 * Extensions for View
 * Those extensions can be used for expanding/collapsing Views animated
 *****************************************/
fun View.expand(
    maxExpandedHeight: Int,
    animationDuration: Long,
    completionListener: (() -> Unit)? = null) {
    // Measures the natural height so the animation knows where to stop.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    // Caps the growth, e.g. a measured 800 with a max of 500 gives 500.
    val targetHeight = min(measuredHeight, maxExpandedHeight)

    // Start from a non-zero height before growing towards the target
    layoutParams.height = 1
    visibility = View.VISIBLE
    val anim = object : Animation() {
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Grows linearly, e.g. a target of 500 at 0.4 gives 200. On the last frame the
            // listener runs first, then the height becomes WRAP_CONTENT.
            layoutParams.height =
                if (interpolatedTime == 1f)
                {
                    completionListener?.invoke()
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                else
                    (targetHeight * interpolatedTime).toInt()
            // A changed layoutParams height takes effect only after a new layout pass.
            requestLayout()
        }
    }
    anim.duration = animationDuration
    startAnimation(anim)
}

fun View.collapse(animationDuration: Long, completionListener: (() -> Unit)? = null) {
    val initialHeight = measuredHeight

    val anim = object : Animation() {
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                // The collapse ends by hiding the view, and the height keeps its last animated
                // value.
                visibility = View.GONE
                completionListener?.invoke()
            }
            else {
                // Shrinks linearly, e.g. 400 at 0.25 gives 300.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

    }

    anim.duration = animationDuration
    startAnimation(anim)
}
