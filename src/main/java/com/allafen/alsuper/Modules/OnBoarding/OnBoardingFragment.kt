/*
 * Renders one onboarding page by indexing the type's titles, messages and ilustrations with
 * currentIndex. newInstance writes step and type both to the fields and to the arguments.
 * onCreateView then takes the argument values, so a fragment recreated by the system with default
 * fields still shows its own page.
 */
package com.allafen.alsuper.Modules.OnBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.allafen.alsuper.Common.BaseFragment
import com.allafen.alsuper.R

class OnBoardingFragment : BaseFragment() {

    var type = OnBoardingType.Tutorial
    var currentIndex = 0
    private lateinit var title: TextView
    private lateinit var message: TextView
    private lateinit var ilustration: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_onboarding, container, false)
        // If a key is missing from the arguments, the current field value is kept.
        arguments?.let { args ->
            currentIndex = args.getInt("step", currentIndex)
            (args.getSerializable("type") as? OnBoardingType)?.let { type = it }
        }


        title = view.findViewById(R.id.onboarding_title)
        // currentIndex must be a valid index of the lists, which is 0 to 2 for Tutorial, or the
        // lookup throws. For example, step 1 shows onboarding_step_title_2,
        // onboarding_step_message_2 and onboarding_2.
        title.text = getString(type.titles[currentIndex])

        message = view.findViewById(R.id.onboarding_description)
        message.text = getString(type.messages[currentIndex])

        ilustration = view.findViewById(R.id.onboarding_ilutration)
        ilustration.setImageResource(type.ilustrations[currentIndex])

        return view
    }


    companion object {
        /**
         * Step and type are stored as plain fields set after construction and are also kept in
         * the arguments bundle.
         */
        fun newInstance(step: Int, type: OnBoardingType): OnBoardingFragment {
            val args = Bundle()
            args.putInt("step", step)
            args.putSerializable("type", type)
            val fragment = OnBoardingFragment()
            fragment.arguments = args

            fragment.currentIndex = step
            fragment.type = type

            return fragment
        }
    }
}
