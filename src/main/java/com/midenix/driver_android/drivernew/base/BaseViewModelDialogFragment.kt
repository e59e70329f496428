/*
 * Creates a dialog's ViewModel before its binding is inflated. The ViewModel class comes from the
 * subclass's second type argument by reflection, so the concrete dialog must extend this class
 * directly with real type arguments. The ViewModel is scoped to either the dialog or its host
 * activity, and it receives the fragment arguments through onCreate. The factory is an injected
 * lateinit field, so injection must have run before onCreateView.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.midenix.driver_android.drivernew.di.Injectable
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class BaseViewModelDialogFragment<B : ViewDataBinding, VM : BaseViewModel> :
    BaseDialogFragment<B>(), Injectable {

    @Inject lateinit var scheduler: BaseSchedulerProvider

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // VM is the second type argument of the concrete subclass
        val vm: Class<VM> = (javaClass.genericSuperclass as ParameterizedType)
            .getActualTypeArguments()[1] as Class<VM>
        // With the activity as owner, the dialog shares one instance, and its state, with the
        // activity and any fragment that asks for the same class.
        if (setActivityAsViewModelProvider()) {
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[vm]
                .also { it.onCreate(arguments) }
        } else {
            viewModel = ViewModelProviders.of(this, viewModelFactory)[vm]
                .also { it.onCreate(arguments) }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Override to return true for the activity-scoped ViewModel.
     */
    open fun setActivityAsViewModelProvider() = false
}
