/*
 * Shows a TextView cut down to a set number of lines or characters, with a coloured, clickable
 * "...Show more" tail that expands to the full text and then offers "...Show less". setShowingLine
 * or setShowingChar picks the mode. If the shared SaveState flag says collapsed, the cut is
 * deferred to a one-shot layout listener. That listener rebuilds the short text, and
 * setShowMoreColoringAndClickable turns its tail into a link. The two click handlers switch
 * between states and update SaveState.isCollapse, which every instance reads. The full text is
 * kept in mainText so it survives each cut.
 */
package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class ShowMoreTextView : TextView {

    companion object {
        private val TAG = ShowMoreTextView::class.java.name
    }

    /**
     * Set on the first layout pass, so mainText is captured only once and later cut text never
     * replaces it.
     */
    private var isAlreadySet = false
    /**
     * Chooses the character cut over the line cut; setShowingChar sets it and setShowingLine
     * clears it.
     */
    private var isCharEnable = false
    private var showingChar = 0
    private var mainText: String=""
    private var showMore = "Show more"
    private var showLess = "Show less"
    private val dotdot: String = "..."
    // extra characters trimmed from the last line so the suffix fits
    private val MAGIC_NUMBER = 5
    private var showingLine = 1
    private var showMoreTextColor: Int = Color.RED
    private var showLessTextColor: Int = Color.RED

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Captures the inflated text as the full text before any cut runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        mainText = text.toString()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
    }


    /**
     * The cut needs a finished layout for lineCount and getLayout, so it waits for the next global
     * layout pass. The listener then removes itself so it runs once per call.
     */
    private fun addShowMore() {
        val vto = viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val obs = viewTreeObserver
                val content = text.toString()

                if (!isAlreadySet) {
                    mainText = text.toString()
                    isAlreadySet = true
                }
                if(isCharEnable){
                    // When the limit is not below the content length there is nothing to hide: the
                    // stack trace is logged, the listener detached and the text left as it is.
                    if (showingChar >= content.length) {
                        try {
                            throw Exception("Character count cannot be exceed total line count")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            obs.removeOnGlobalLayoutListener(this)
                            return
                        }
                    }
                    // Example: a limit of 50 on 120 characters keeps the first 50 and appends
                    // "..." plus the show-more label.
                    var text = content.substring(0, showingChar)
                    text += dotdot + showMore
                    SaveState.isCollapse = true
                    setText(text)
                }
                else {
                    if (showingLine >= lineCount) {
                        try {
                            throw Exception("Line Number cannot be exceed total line count")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            obs.removeOnGlobalLayoutListener(this)
                            return
                        }
                    }
                    var text_temp = ""
                    var _lastIndex = 0
                    for (i in 0..(showingLine - 1)) {
                        val _start = _lastIndex
                        _lastIndex = getLayout().getLineEnd(i)
                        val _line = content.substring(_start, _lastIndex)
                        text_temp += _line
                    }

                    // Frees room for the tail plus MAGIC_NUMBER more characters. With two lines of
                    // 80 characters and the default label, 3+9+5=17 are dropped, leaving 63, and
                    // then "...Show more" is appended.
                    var text = text_temp.substring(0, (text_temp.length - (dotdot.length + showMore.length + MAGIC_NUMBER)).coerceAtLeast(0))
                    text += dotdot + showMore
                    SaveState.isCollapse = true
                    setText(text)
                }

                // Runs after setText so the span covers the tail that was just added.
                setShowMoreColoringAndClickable()
                obs.removeOnGlobalLayoutListener(this)


            }
        })
    }

    /**
     * Takes the last dotdot+showMore characters of the current text as the tail. Clicking it lifts
     * maxLines, restores mainText and switches to the show-less state.
     */
    private fun setShowMoreColoringAndClickable() {

        val str = SpannableString(text)
        val clickMore = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(v: View) {
                maxLines = Integer.MAX_VALUE
                text = mainText
                SaveState.isCollapse = false
                showLessButton()
            }
        }

        str.setSpan(clickMore, text.length - (dotdot.length + showMore.length), text.length, 0)
        str.setSpan(ForegroundColorSpan(showMoreTextColor), text.length - (dotdot.length + showMore.length), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        setText(str, TextView.BufferType.SPANNABLE)
    }

    /**
     * Appends "..." and the show-less label to the current full text and makes that tail a link.
     * Clicking it restores the line limit and reruns the cut.
     */
    private fun showLessButton() {

        val text = text.toString() + dotdot + showLess
        val str = SpannableString(text)
        val clickMore = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(v: View) {

                // The line limit comes from showingLine in both modes.
                maxLines = showingLine
                addShowMore()


            }
        }

        str.setSpan(clickMore, text.length - (dotdot.length + showLess.length), text.length, 0)
        str.setSpan(ForegroundColorSpan(showLessTextColor), text.length - (dotdot.length + showLess.length), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        setText(str, TextView.BufferType.SPANNABLE)
    }

    /**
     * A zero argument is logged and ignored. Otherwise the shared collapse flag decides between
     * cutting after layout and showing the full text with the show-less link.
     */
    fun setShowingLine(lineNumber: Int) {
        try {
            if (lineNumber == 0) throw Exception("Line Number cannot be 0")
            isCharEnable = false
            showingLine = lineNumber
            maxLines = lineNumber
            if (SaveState.isCollapse) {
                addShowMore()
            } else {
                maxLines = Integer.MAX_VALUE
                showLessButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as setShowingLine, but the cut counts characters, and maxLines is left as it is in
     * the collapsed case.
     */
    fun setShowingChar(character: Int) {
        try {
            if (character == 0) throw Exception("Character length cannot be 0")
            isCharEnable = true
            showingChar = character
            if (SaveState.isCollapse) {
                addShowMore()
            } else {
                maxLines = Integer.MAX_VALUE
                showLessButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A new label only affects tails built afterwards, so call this before setShowingLine or
     * setShowingChar.
     */
    fun addShowMoreText(text: String) {
        showMore = text
    }

    fun addShowLessText(text: String) {
        showLess = text
    }

    fun setShowMoreColor(color: Int) {
        showMoreTextColor = color
    }

    fun setShowLessTextColor(color: Int) {
        showLessTextColor = color
    }

}
