package com.allafen.alsuper.Common.Helper

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.allafen.alsuper.databinding.LayoutCounterBinding
import kotlin.math.roundToLong

/**
 * Quantity picker: a minus button, the value with its unit, and a plus button (layout_counter).
 * Each tap moves the value by equivalenceValue (1 piece, 50 g, a unit's weight...). The value
 * never goes below 0, or below one step once minFixToOne(true) is set. The value can also be
 * typed; it is applied when the keyboard's done key is pressed or the field loses focus.
 *
 * Taps report to the listener through onValueAdd / onValueDelete; setting the value from code
 * reports through onValueChangedListenerlue.
 */
class CounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks of the counter. Every member has a body, so an implementer overrides only what it
     * needs. A tap calls onValueAdd or onValueDelete, whose default passes the value on to
     * onValueChange, then onCounterValueChange, onCounterValueChanged and valueChange, so an
     * implementer that overrides any one of these gets every tap.
     */
    interface CounterValueChangeListener {
        /** Called when the value is set from code (setCounterValue / counterValue =). */
        fun onValueChangedListenerlue(value: Float) {}

        /** Called after the plus button raised the value, or a larger value was typed. */
        fun onValueAdd(value: Float) { onValueChange(value) }

        /** Called after the minus button lowered the value, or a smaller value was typed. */
        fun onValueDelete(value: Float) { onValueChange(value) }

        fun onValueChange(value: Float) { onCounterValueChange(value) }

        fun onCounterValueChange(value: Float) { onCounterValueChanged(value) }

        fun onCounterValueChanged(value: Float) { valueChange(value) }

        fun valueChange(value: Float) {}

        /** Position of the counter's row; the counter itself never changes rows, so it is not called. */
        fun changePos(pos: Int) {}
    }

    private val binding: LayoutCounterBinding
    private var listener: CounterValueChangeListener? = null
    private var isMinFixToOne = false
    private var value = 1f

    var counterValue: Float
        @JvmName("counterValue") get() = value
        @JvmName("updateCounterValue") set(newValue) {
            value = round(newValue)
            showValue()
            listener?.onValueChangedListenerlue(value)
        }

    var unitValue: String = ""
        @JvmName("updateUnitValue") set(unit) {
            field = unit
            binding.udmTv.text = unit
        }

    /** Size of one step; it is also the minimum once minFixToOne(true) is set. */
    var equivalenceValue: Float = 1f
        @JvmName("updateEquivalenceValue") set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = LayoutCounterBinding.inflate(LayoutInflater.from(context), this)
        showValue()
        binding.btnIncrease.setOnClickListener { increase() }
        binding.btnDecrease.setOnClickListener { decrease() }
        binding.valueTv.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) applyTypedValue()
            false
        }
        binding.valueTv.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) applyTypedValue() }
    }

    fun getCounterValue(): Float = counterValue

    fun setCounterValue(value: Float) {
        counterValue = value
    }

    fun setUnitValue(unit: String) {
        unitValue = unit
    }

    fun setEquivalenceValue(value: Float) {
        equivalenceValue = value
    }

    /**
     * true keeps at least one step (one piece, one unit's weight); false lets the value reach 0.
     */
    fun minFixToOne(isFixed: Boolean) {
        isMinFixToOne = isFixed
    }

    /** Whether the value can be typed in besides the + and - buttons. */
    fun enableTyping(enable: Boolean) {
        binding.valueTv.isEnabled = enable
    }

    /**
     * The counter keeps one listener: a new one replaces the previous, so a recycled row reports
     * only for the item of its latest bind.
     */
    fun addCounterValueChangeListener(listener: CounterValueChangeListener) {
        this.listener = listener
    }

    private fun minValue(): Float = if (isMinFixToOne) equivalenceValue else 0f

    private fun increase() {
        changeValue(value + equivalenceValue)
    }

    /**
     * A step that would pass the minimum stops at the minimum; at the minimum nothing happens.
     */
    private fun decrease() {
        if (value <= minValue()) return
        changeValue(maxOf(value - equivalenceValue, minValue()))
    }

    private fun applyTypedValue() {
        val typed = binding.valueTv.text.toString().replace(',', '.').toFloatOrNull()
        if (typed == null || round(typed) == value) {
            showValue()
            return
        }
        changeValue(maxOf(typed, minValue()))
    }

    /** Stores and shows a tapped or typed value, then reports its direction. */
    private fun changeValue(newValue: Float) {
        val previous = value
        value = round(newValue)
        showValue()
        if (value > previous) listener?.onValueAdd(value)
        else if (value < previous) listener?.onValueDelete(value)
    }

    private fun showValue() {
        val text = if (value == value.roundToLong().toFloat()) value.roundToLong().toString() else value.toString()
        if (binding.valueTv.text.toString() != text) binding.valueTv.setText(text)
    }

    /** Keeps three decimals, so repeated 0.1 steps do not drift. */
    private fun round(value: Float): Float = (value * 1000f).roundToLong() / 1000f
}
