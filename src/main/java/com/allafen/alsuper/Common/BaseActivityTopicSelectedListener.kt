/*
 * Spinner listener that copies the chosen topic into the activity: image visibility and source,
 * the isTopicSelected flag and topicName. For a real topic it then calls fieldsCompleteFromTopic
 * with the required-input message.
 */
package com.allafen.alsuper.Common

import android.view.View
import android.widget.AdapterView
import com.allafen.alsuper.Common.Extension.setImageFromUrl
import com.allafen.alsuper.Common.Helper.SpinnerObjAdapter
import com.allafen.alsuper.Network.Models.GeneralModel.SpinnerModel
import com.allafen.alsuper.R

class BaseActivityTopicSelectedListener(private val spinnerAdapter: SpinnerObjAdapter?, private val activity: BaseActivity): AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parentView: AdapterView<*>?) {}

    override fun onItemSelected(adapter: AdapterView<*>, view: View?, position: Int, id: Long) {

        val objSpinner = spinnerAdapter?.getItem(position) as SpinnerModel
        // An id of -1 is the no-topic entry: it hides the image, sets isTopicSelected false and
        // skips the field check.
        activity.imageCategory?.visibility = if (objSpinner.id != -1) View.VISIBLE else View.GONE

        activity.isTopicSelected = objSpinner.id != -1
        activity.imageCategory?.setImageFromUrl(objSpinner.picture)
        activity.topicName  = objSpinner.name

        if(objSpinner.id != -1) activity.fieldsCompleteFromTopic(activity.getString(R.string.msj_input_required))
    }
}
