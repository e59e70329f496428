package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.os.Handler
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.midenix.driver_android.drivernew.ViewModelFactory
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

/**
 * VM is read from genericSuperclass, so the concrete activity must extend this class directly with
 * a concrete VM class, or the cast fails.
 */
abstract class BaseViewModelActivity<B : ViewDataBinding, VM : BaseViewModel> :
    BaseActivity<B, Any>() {

    @Inject
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VM is the second type argument of the concrete subclass
        val vm: Class<VM> = (javaClass.genericSuperclass as ParameterizedType)
            .getActualTypeArguments()[1] as Class<VM>
        // The factory must already be injected here. The provider returns the same VM across
        // configuration changes, so onCreate's first-time setup runs once.
        viewModel = ViewModelProvider(this, factory).get(vm)
        viewModel.onCreate(intent.extras)
    }

    /** Handlers of states that arrived while the screen was not resumed; they run at the next resume. */
    private val pendingStates = mutableListOf<() -> Unit>()

    /**
     * Keeps [state] for [handle] at the next resume when the screen is not resumed, since the state
     * subjects replay nothing. Returns true when the state was kept.
     */
    protected fun <S> heldUntilResumed(state: S, handle: (S) -> Unit): Boolean {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) return false
        pendingStates.add { handle(state) }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Posted, as the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach { it() } }
    }

}
