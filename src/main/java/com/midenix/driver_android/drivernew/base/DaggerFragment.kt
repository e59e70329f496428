/*
 * Adds injected scheduler and ViewModel factory fields to BaseFragment; reading them before
 * injection runs throws, since both are lateinit.
 */
package com.midenix.driver_android.drivernew.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.midenix.driver_android.drivernew.di.Injectable
import javax.inject.Inject

abstract class DaggerFragment<DB : ViewDataBinding> : BaseFragment<DB>(), Injectable {

    @Inject lateinit var scheduler: BaseSchedulerProvider

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

}
