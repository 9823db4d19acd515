/*
 * A RecyclerView whose height onMeasure caps at maxHeight, with expand and collapse that run the
 * View animation extensions. Each sets animating first so onMeasure passes the parent's height
 * spec through during the animation, and the completion callback clears it, restoring the cap.
 */
package com.allafen.alsuper.Modules.Questions.View

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.allafen.alsuper.Modules.Questions.Extension.collapse
import com.allafen.alsuper.Modules.Questions.Extension.expand

class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

        /**
         * Also used by expand as the ceiling for its target height.
         */
        var maxHeight = Int.MAX_VALUE
        private var animating = false

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Don't apply the size constraint while animating
            super.onMeasure(widthMeasureSpec,
                if (animating.not()) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                else heightMeasureSpec)
        }

        fun expand(animationDuration: Long) {
            animating = true
            this.expand(maxHeight, animationDuration) { animating = false }
        }

        fun collapse(animationDuration: Long) {
            animating = true
            this.collapse(animationDuration) { animating = false }
        }
}
