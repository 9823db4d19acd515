// Stand-in for the Places SDK's AutocompleteSupportFragment
// (com.google.android.libraries.places.widget), see api/model/Place.kt. Written from the app's use:
// a <fragment> in activity_search_address and activity_nearby_shops (id autocomplete_fragment);
// setPlaceFields(list).setCountry("MX"), setHint, setText, setOnPlaceSelectedListener; its view is
// cast to LinearLayout whose first child is an ImageView (the search icon), and a child with id
// places_autocomplete_clear_button gets a click listener.
package com.google.android.libraries.places.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/**
 * A search row: icon, text field, clear button. Typing lists the matching places under the field
 * (see PlacesClient.search); choosing one, or pressing the keyboard's search key (which takes the
 * first match), reports the place with the fields asked for to the listener and shows its name.
 */
class AutocompleteSupportFragment : Fragment() {
    private var fields: List<Place.Field> = emptyList()
    private var country: String? = null
    private var hint: CharSequence? = null
    private var text: CharSequence? = null
    private var listener: PlaceSelectionListener? = null
    private var input: AutoCompleteTextView? = null

    fun setPlaceFields(placeFields: List<Place.Field>): AutocompleteSupportFragment = apply { fields = placeFields }

    fun setCountry(country: String?): AutocompleteSupportFragment = apply { this.country = country }

    fun setHint(hint: CharSequence?): AutocompleteSupportFragment = apply {
        this.hint = hint
        input?.hint = hint
    }

    fun setText(text: CharSequence?): AutocompleteSupportFragment = apply {
        this.text = text
        input?.setText(text, false)
    }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) {
        this.listener = listener
    }

    /** The places matching [query] now (what the list under the field shows). */
    fun search(query: String): List<Place> = Places.createClient(requireContext()).search(query, country)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val icon = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_search) }
        val field = AutoCompleteTextView(context).apply {
            threshold = 1
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            hint = this@AutocompleteSupportFragment.hint
            setText(this@AutocompleteSupportFragment.text, false)
            val matches = Matches()
            setAdapter(matches)
            setOnItemClickListener { _, _, position, _ -> choose(matches.getItem(position)) }
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
                val first = search(view.text.toString()).firstOrNull()
                if (first != null) choose(first)
                else listener?.onError(Status(CommonStatusCodes.ERROR, "No place matches \"${view.text}\""))
                true
            }
        }
        input = field
        val clear = ImageButton(context).apply {
            id = clearButtonId(context)
            background = null
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener { this@AutocompleteSupportFragment.setText("") }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(icon, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(field, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(clear, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        input = null
    }

    private fun choose(place: Place) {
        input?.dismissDropDown()
        setText(place.name)
        listener?.onPlaceSelected(place.only(fields))
    }

    /** The clear button's id: the app's resource id of that name when it has one. */
    private fun clearButtonId(context: Context): Int =
        context.resources.getIdentifier("places_autocomplete_clear_button", "id", context.packageName)
            .takeIf { it != 0 } ?: View.generateViewId()

    /** The list under the field. */
    private inner class Matches : BaseAdapter(), Filterable {
        private var shown: List<Place> = emptyList()

        override fun getCount() = shown.size
        override fun getItem(position: Int) = shown[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = convertView as? TextView ?: LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_dropdown_item_1line, parent, false) as TextView
            row.text = shown[position].address
            return row
        }

        override fun getFilter() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
                val found = if (constraint.isNullOrBlank()) emptyList() else search(constraint.toString())
                values = found
                count = found.size
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                shown = results?.values as? List<Place> ?: emptyList()
                if (shown.isEmpty()) notifyDataSetInvalidated() else notifyDataSetChanged()
            }

            override fun convertResultToString(resultValue: Any?): CharSequence =
                (resultValue as? Place)?.name ?: ""
        }
    }
}
