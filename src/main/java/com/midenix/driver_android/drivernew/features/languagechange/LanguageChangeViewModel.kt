package com.midenix.driver_android.drivernew.features.languagechange

import android.os.Bundle

import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class LanguageChangeViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource
): BaseViewModel() {

    /**
     * Stays "ar" until a language button is tapped, so continuing without a choice saves Arabic.
     */
    var selectedLanguage = "ar"

    private val _state by lazy { PublishSubject.create<LanguageChangeState>() }
    ///////////////////////////////////////////////////////////////////////////
    // Public Properties
    ///////////////////////////////////////////////////////////////////////////
    val state: Observable<LanguageChangeState> = _state

    /**
     * The saves are chained. The language is stored first, then the pre-language-change flag.
     * GoToOnboarding is emitted only after both succeed; a failed save is logged and the screen
     * stays, so continue can be tapped again.
     */
    fun saveNewLanguage() = usersLocalSource.setLanguage(selectedLanguage)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onError = {
                AppLogger.error(it.message)
            },
            onSuccess = {
                setPreLanguage()
            }
        )

    private fun setPreLanguage() = usersLocalSource.setPreLanguageChangeDone(true)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onError = {
                AppLogger.error(it.message)
            },
            onSuccess = {
                _state.onNext(LanguageChangeState.GoToOnboarding)
            }
        )

    override fun isFirstTimeUiCreate(bundle: Bundle?) {}
}
