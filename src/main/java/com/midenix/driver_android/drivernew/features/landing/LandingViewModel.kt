/*
 * Writes the onboarding-done flag through UsersLocalSource on the io scheduler and observes the
 * result on the ui scheduler. It also exposes a state stream backed by a subject.
 */
package com.midenix.driver_android.drivernew.features.landing

import android.os.Bundle

import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class LandingViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource
): BaseViewModel() {
    /**
     * A PublishSubject does not replay, so subscribers see only states emitted after they
     * subscribe.
     */
    private val _state by lazy { PublishSubject.create<LandingState>() }
    ///////////////////////////////////////////////////////////////////////////
    // Public Properties
    ///////////////////////////////////////////////////////////////////////////
    val state: Observable<LandingState> = _state

    override fun isFirstTimeUiCreate(bundle: Bundle?) {}

    /**
     * Returns the Disposable from subscribeBy for the caller to hold, and the success result is
     * ignored.
     */
    fun setLanding() = usersLocalSource.setOnboardingDone(true)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(
            onSuccess = {}
        )

}
