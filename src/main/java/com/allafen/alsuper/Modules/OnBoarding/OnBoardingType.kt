/*
 * Defines the onboarding flows, of which Tutorial is the only one. Each getter builds a new list
 * on every access. The three lists are parallel, so index i gives page i's title, message and
 * illustration.
 */
package com.allafen.alsuper.Modules.OnBoarding

import com.allafen.alsuper.R

enum class OnBoardingType {
    Tutorial;

    /**
     * The size of this list sets the pager's page count, so the other two lists must keep the same
     * length.
     */
    val titles: ArrayList<Int>
        get(){
            return arrayListOf(
                R.string.onboarding_step_title_1,
                R.string.onboarding_step_title_2,
                R.string.onboarding_step_title_3
            )
        }

    val messages: ArrayList<Int>
        get(){
            return arrayListOf(
                R.string.onboarding_step_message_1,
                R.string.onboarding_step_message_2,
                R.string.onboarding_step_message_3
            )
        }

    val ilustrations: ArrayList<Int>
        get(){
            return arrayListOf(
                R.drawable.onboarding_1,
                R.drawable.onboarding_2,
                R.drawable.onboarding_3
            )
        }
}
