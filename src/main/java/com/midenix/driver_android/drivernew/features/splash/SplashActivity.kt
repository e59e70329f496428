/*
 * Shows the startup screen, loads translations, then routes to language choice, login or home.
 * After subscribing to the view model's states, it asks for translations after a delay. It saves
 * the resulting text, falling back to a bundled asset, and then triggers the language-choice
 * check. Each navigation state starts the next activity and finishes this one.
 */
package com.midenix.driver_android.drivernew.features.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.SplashActivityBinding
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.javadoc.JsonUtil
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy

class SplashActivity : BaseViewModelActivity<SplashActivityBinding, SplashViewModel>() {


    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage(this@SplashActivity,pageLanguage)

        // Observers must subscribe first: the state stream is a PublishSubject, so a state emitted
        // before subscription would be lost.
        setupVmObservers()
        loadTranslations()
    }


    private fun loadTranslations(){
        // The Handler posts on the main thread that created it; the 700 ms delay keeps the splash
        // visible before the fetch starts.
        Handler().postDelayed({
            // Load translations file
            viewModel.loadTranslations()
        }, 700)

    }

    private fun setupVmObservers(){
        // BUFFER queues every state rather than dropping any, and each is handled on the UI
        // scheduler.
        disposables.add(
            viewModel.state
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { AppLogger.error(it.message) },
                    onNext = ::handleState
                )
        )
    }

    private fun handleState(state: SplashState){
        // States are acted on only while resumed; one emitted at any other time waits for the
        // next resume.
        if(heldUntilResumed(state, ::handleState)) return

        when(state){
            SplashState.GoToPreLanguageChange -> {
                goToPreLanguageChange()
            }

            SplashState.GoToHome -> {
                goToHome()
            }

            SplashState.GoToLogin -> {
                goToLogin()
            }

            is SplashState.Translations -> {
                // Retrieve the loaded translations
                if(state.trans.isEmpty()){
                    // An empty string means the remote load failed; the bundled translations.json
                    // is written only when ifHasTranslations() is false.
                    if(!ifHasTranslations()){
                        saveTranslations(JsonUtil.getJsonObjectAsset(
                            this@SplashActivity,
                            "translations.json"
                        ).toString())
                    }
                }else{
                    saveTranslations(state.trans)
                }
                // Whichever branch ran, the language-choice check follows, and its answer returns
                // here as a navigation state.
                viewModel.getPreLanguageChange()
            }
            else -> {}
        }
    }

    private fun goToPreLanguageChange(){
        startActivity(Intent(this@SplashActivity, LanguageChangeActivity::class.java))
        // finish() takes the splash off the back stack, so Back does not return here; goToHome and
        // goToLogin repeat this sequence.
        finish()
        overridePendingTransition(inF(pageLanguage),
            inS(pageLanguage)
        )
    }

    private fun goToHome(){
        startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
        finish()
        overridePendingTransition(inF(pageLanguage),
            inS(pageLanguage)
        )
    }

    private fun goToLogin(){
        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
        finish()
        overridePendingTransition(inF(pageLanguage),
            inS(pageLanguage)
        )
    }

}
