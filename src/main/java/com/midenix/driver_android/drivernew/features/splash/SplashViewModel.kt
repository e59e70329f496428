/*
 * Supplies the splash screen's states through one PublishSubject. loadTranslations emits the
 * fetched text, or an empty Translations on error or unsuccessful response. getPreLanguageChange
 * emits GoToPreLanguageChange when the flag is false. Otherwise it checks the stored session and
 * emits GoToLogin or GoToHome.
 */
package com.midenix.driver_android.drivernew.features.splash

import android.os.Bundle
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource,
    private val conceptRepository: ConceptRepository
): BaseViewModel() {

    override fun isFirstTimeUiCreate(bundle: Bundle?) { }

    /**
     * A PublishSubject replays nothing, so only states emitted after the activity subscribes reach
     * it.
     */
    private val stateSubject: PublishSubject<SplashState> by lazy {
        PublishSubject.create<SplashState>()
    }
    /**
     * Exposed as a plain Observable so only this class can push states.
     */
    val state: Observable<SplashState> = stateSubject

    fun getPreLanguageChange() = usersLocalSource.getPreLanguageChangeDone()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy {
            if(!it)
                stateSubject.onNext(SplashState.GoToPreLanguageChange)
            else{
                getSession()
            }
        }

    /**
     * Load the translations file remotely
     */
    fun loadTranslations() {
        // Errors never reach the activity: both failures become an empty Translations, the
        // activity's cue for bundled text.
        disposables.add(
            conceptRepository
                .getTranslationsUrl("https://cdn.translations.example/content/production/driver.json")
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        stateSubject.onNext(SplashState.Translations(""))
                    },
                    onSuccess = { result ->
                        if (result.isSuccessful) {
                            stateSubject.onNext(SplashState.Translations(result.value().string()))
                        } else {
                            // Handle unsuccessful case
                            stateSubject.onNext(SplashState.Translations(""))
                        }
                    }
                )
        )
    }

    private fun getSession() = disposables.add(usersLocalSource.getSession()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy {
            // A session without a user leads to login; any user leads home.
            if(it.user == null)
                stateSubject.onNext(SplashState.GoToLogin)
            else
                stateSubject.onNext(SplashState.GoToHome)
        })

}
