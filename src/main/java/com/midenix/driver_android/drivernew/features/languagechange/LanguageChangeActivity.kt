/*
 * Lets the user pick Arabic or English before onboarding. Tapping a language translates the root
 * view, calls updateLanguage, swaps the texts to that language's fixed strings, highlights the
 * chosen button and stores the choice in the view model. Continue asks the view model to persist
 * it, and its GoToOnboarding state opens LandingActivity and clears the task. The state
 * subscription and every tap handler are added to disposables.
 */
package com.midenix.driver_android.drivernew.features.languagechange

import android.content.Intent
import android.os.Bundle


import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.LanguageSelectionActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.translate
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.landing.LandingActivity
import com.midenix.driver_android.drivernew.logs.AppLogger

import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

class LanguageChangeActivity: BaseViewModelActivity<LanguageSelectionActivityBinding, LanguageChangeViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupVmObservers()
        setupButton()
        setupTranslations()
    }

    private fun setupTranslations() {
        // Each text is looked up by key, with the bundled resource string passed as the second
        // argument.
        binding.title1.text=getTranslations("please_pick_a_language",resources.getString(R.string.please_pick_a_language))
        binding.title2.text=getTranslations("please_pick_a_language_message",resources.getString(
            R.string.please_pick_a_language_message))
        // The proceed text is upper-cased with Locale.ROOT, so the casing does not depend on the
        // device locale.
        binding.continueText.text=getTranslations("proceed",resources.getString(R.string.proceed).toUpperCase(Locale.ROOT))
    }

    private fun setupVmObservers() {
        // BUFFER queues emissions rather than dropping them. An error is only logged, and it ends
        // the subscription.
        viewModel.state.toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    AppLogger.error(it.message)
                },
                onNext = {
                    handleState(it)
                }
            )
            .addTo(disposables)
    }

    private fun setupButton() {
        // Continue saves selectedLanguage as it stands, which is "ar" if no language was tapped.
        binding.continueText.safeTap{
            viewModel.saveNewLanguage()
        }.addTo(disposables)
        // The Arabic texts come from the _ar_only strings rather than getTranslations. Only the
        // chosen button gets the orange stroke.
        binding.arabic.safeTap{
            binding.root.translate("ar")
            updateLanguage("ar")
            binding.title1.text=resources.getString(R.string.please_pick_a_language_ar_only)
            binding.title2.text=resources.getString(R.string.please_pick_a_language_message_ar_only)
            binding.continueText.text=resources.getString(R.string.proceed_ar_only)
            binding.arabic.background = resources.getDrawable(R.drawable.button_orange_stroke)
            binding.english.background = resources.getDrawable(R.drawable.bg_white_corner_ten_button)
            binding.imageEng.gone()
            binding.imageAR.visible()

            // This is the value that continue and goToOnboarding later read.
            viewModel.selectedLanguage = "ar"
        }.addTo(disposables)
        // Mirrors the Arabic branch with the en strings and images, so the two must be changed
        // together.
        binding.english.safeTap{
            binding.root.translate("en")
            updateLanguage("en")
            binding.title1.text=resources.getString(R.string.please_pick_a_language_en_only)
            binding.title2.text=resources.getString(R.string.please_pick_a_language_message_en_only)
            binding.continueText.text=resources.getString(R.string.proceed_en_only)
            binding.english.background = resources.getDrawable(R.drawable.button_orange_stroke)
            binding.arabic.background = resources.getDrawable(R.drawable.bg_white_corner_ten_button)
            binding.imageAR.gone()
            binding.imageEng.visible()
            viewModel.selectedLanguage = "en"
        }.addTo(disposables)
    }

    private fun handleState(state: LanguageChangeState) {
        // States that arrive while the activity is not resumed wait for the next resume, since the
        // subject does not replay them.
        if (heldUntilResumed(state, ::handleState)) return
        // GetLanguage states are ignored here.
        if(state == LanguageChangeState.GoToOnboarding){
            goToOnboarding()
        }
    }

    private fun goToOnboarding() {
        // The saved choice is applied again right before LandingActivity starts.
        updateLanguage(viewModel.selectedLanguage)
        startActivity(Intent(this , LandingActivity::class.java))
        // finishAffinity removes this activity and those below it in the task. The transition is
        // then overridden with animations that inF and inS pick for the selected language.
        finishAffinity()
        overridePendingTransition(inF(viewModel.selectedLanguage), inS(viewModel.selectedLanguage))
    }

    override fun getLayoutId(): Int = R.layout.language_selection_activity
}
