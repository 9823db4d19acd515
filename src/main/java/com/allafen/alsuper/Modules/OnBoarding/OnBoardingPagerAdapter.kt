/*
 * Supplies the onboarding ViewPager with an OnBoardingFragment for each position. The page count
 * is the size of the type's titles list, which is three for Tutorial.
 */
package com.allafen.alsuper.Modules.OnBoarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class OnBoardingPagerAdapter(fm: FragmentManager, var type: OnBoardingType) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return OnBoardingFragment.newInstance(position, type)
    }

    override fun getCount() = type.titles.size
}
