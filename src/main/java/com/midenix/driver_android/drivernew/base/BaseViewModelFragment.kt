/*
 * Gives fragments a ViewModel before their view is inflated, using the factory that DaggerFragment
 * injects. The class is read by reflection from the second type argument, so the concrete fragment
 * must extend this class directly with concrete types. Either the fragment or its activity owns
 * the instance. The fragment arguments go to onCreate, whose own flag runs setup only once per
 * instance.
 */
package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.midenix.driver_android.drivernew.di.Injectable
import java.lang.reflect.ParameterizedType

/**
 * Base class for Fragments that get their ViewModel through the injected ViewModel factory
 */
abstract class BaseViewModelFragment<B : ViewDataBinding, VM : BaseViewModel> : DaggerFragment<B>(),
    Injectable {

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
        if (setActivityAsViewModelProvider()) {
            viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[vm]
                .apply { this.onCreate(arguments) }
        } else {
            viewModel = ViewModelProvider(this, viewModelFactory)[vm]
                .apply { this.onCreate(arguments) }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Returning true shares the instance with the activity and with sibling fragments of the same
     * ViewModel class.
     */
    open fun setActivityAsViewModelProvider() = false

}
