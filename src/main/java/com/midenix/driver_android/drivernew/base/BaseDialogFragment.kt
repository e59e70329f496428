package com.midenix.driver_android.drivernew.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.CompositeDisposable

/**
 * Base for data-bound dialog fragments. Subclasses supply the layout id and may override the
 * sizing, background, cancel and back hooks below.
 */
abstract class BaseDialogFragment<B : ViewDataBinding>
    : DialogFragment() {

    val disposables = CompositeDisposable()

    lateinit var binding: B

    abstract fun getLayoutId(): Int

    /**
     * Whether the home menu item is consumed as a back action. By default, it returns false
     */
    protected open fun canBack(): Boolean = false

    /**
     * Protected virtual method to give the ability to specify if we got to match the width of the parent.
     * 1. If set to true, it will match the width of it's parent.
     * 2. If set to false, it will maintain its original size.
     * Any implementer will extend this method to override with their definition to get the ability.
     * By default , it returns true
     * */
    protected open fun shouldWidthMatchParent(): Boolean = true

    /**
     * Protected virtual method to give the ability to specify if we got to match the height of the parent.
     * 1. If set to true, it will match the height of it's parent.
     * 2. If set to false, it will maintain its original size.
     * Any implementer will extend this method to override with their definition to get the ability.
     * By default , it returns true
     * */
    protected open fun shouldHeightMatchParent(): Boolean = true

    /**
     * Protected virtual method to give the ability to specify if we got to make the background of the dialog transparent.
     * Any implementer will extend this method to override with their definition to get the ability.
     * By default , it returns true
     * */
    protected open fun shouldBackgroundTransparent(): Boolean = true

    /**
     * Protected virtual method to give the ability to specify if the dialog can be cancelled.
     * Any implementer will extend this method to override with their definition to get the ability.
     * By default , it returns false
     * */
    protected open fun shouldCancelable(): Boolean = false

    /**
     * Whether the inflated layout is attached to its container. By default, it returns false
     */
    open fun attachToParent(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exists only from here on; reading the lateinit binding earlier throws. The
        // container is used for layout params and is not attached to unless attachToParent() is
        // true.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, attachToParent())
        // The fragment is the lifecycle owner, so LiveData in layout expressions updates while the
        // fragment is started.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes current subscriptions but keeps the container usable, so a re-created
        // view can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), which shows the dialog, so these settings apply to the
        // live window. There is no effect while the dialog or its window is null.
        dialog?.window?.let {
            it.setLayout(
                if (shouldWidthMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (shouldHeightMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (shouldBackgroundTransparent()) {
                // A transparent window background lets the layout draw its own shape instead of
                // the default dialog frame.
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        // This is reapplied on every start. With false by default, back and outside touches do not
        // cancel, though the key listener below still dismisses on back.
        dialog?.setCancelable(shouldCancelable())
    }

    override fun onResume() {
        super.onResume()
        // Back dismisses on release, or any non-down action, even when not cancelable. The down
        // event returns false so it is not consumed. The listener is replaced on each resume.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action != KeyEvent.ACTION_DOWN) {
                    dismiss()
                    true
                } else false
            } else false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed without navigating only when canBack() is true. Otherwise default menu
        // handling applies.
        if (canBack() && item.itemId == android.R.id.home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Public function to navigate to another Fragment using Direction giving by Navigation.
     * Also giving the ability to send additional items through extras.
     * If extras is null, Navigate to the Fragment specifies in the direction without any additional items
     */
    fun navigate(dest: NavDirections, navigatorExtras: Navigator.Extras? = null) {
        navigatorExtras?.let {
            findNavController().navigate(dest, navigatorExtras)
        } ?: findNavController().navigate(dest)
    }

    /**
     * Public function to back to the last Fragment of the NavController stack
     * Returns true if successfully navigated back
     */
    fun navigateUp(): Boolean {
        return findNavController().navigateUp()
    }
}
