/*
 * Hosts the onboarding pager and drives it from a single button whose tap subscription lives in
 * the base class's disposables. The view model and binding come from BaseViewModelActivity, and
 * the button label is set through getTranslations.
 */
package com.midenix.driver_android.drivernew.features.landing

import android.content.Intent
import android.os.Bundle
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.LandingActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import io.reactivex.rxkotlin.addTo

/**
 * The onboarding pages. Proceed moves to the next page; on the last page it stores that
 * onboarding is done and opens the login screen.
 */
class LandingActivity : BaseViewModelActivity<LandingActivityBinding, LandingViewModel>() {

    /**
     * Built on first use in onCreate rather than during construction.
     */
    private val pagerAdapter by lazy { LandingPagerAdapter(supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.adapter = pagerAdapter
        setupButton()
        setupTranslations()
    }

    private fun setupTranslations() {
        binding.next.text = getTranslations("proceed", resources.getString(R.string.proceed))
    }

    private fun setupButton() {
        binding.next.safeTap {
            val page = binding.viewPager.currentItem
            // With a 3-page adapter, taps on pages 0 and 1 move forward. On page 2, which equals
            // count - 1, the tap finishes onboarding.
            if (page < pagerAdapter.count - 1) {
                binding.viewPager.currentItem = page + 1
            } else {
                viewModel.setLanding().addTo(disposables)
                goToLogin()
            }
        }.addTo(disposables)
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // finish() removes this screen, so Back from the login screen does not return to
        // onboarding.
        finish()
        overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
    }

    override fun getLayoutId(): Int = R.layout.landing_activity
}
