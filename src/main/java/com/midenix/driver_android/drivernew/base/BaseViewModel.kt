/*
 * Runs a subclass's setup only on the first onCreate and clears the shared disposables once the
 * ViewModel is cleared.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var schedulers: BaseSchedulerProvider

    private var isFirstTimeUiCreate = true

    open val disposables: CompositeDisposable by lazy { CompositeDisposable() }


    open fun onCreate(bundle: Bundle?) {
        // The flag lives as long as the ViewModel, so a recreated screen reusing this instance
        // skips the setup.
        if (isFirstTimeUiCreate) {
            isFirstTimeUiCreate(bundle)
            isFirstTimeUiCreate = false
        }
    }

    abstract fun isFirstTimeUiCreate(bundle: Bundle?)

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
