/*
 * Supplies a three-page onboarding walkthrough to a pager. Each page is a plain Fragment that
 * inflates one fixed layout, and only the visible page is resumed.
 */
package com.midenix.driver_android.drivernew.features.landing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.midenix.driver_android.R

class LandingPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
    /**
     * Positions 0 to 2 map to steps 1 to 3 in order, and any other position throws, so this must
     * stay in step with getCount.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> Fragment(R.layout.fragment_onboarding_step1)
            1 -> Fragment(R.layout.fragment_onboarding_step2)
            2 -> Fragment(R.layout.fragment_onboarding_step3)
            else -> throw IllegalStateException("Invalid fragment position in home walkthrough!")
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
