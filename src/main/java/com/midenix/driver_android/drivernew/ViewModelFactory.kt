/*
 * Builds every ViewModel from a map of class to Provider. It first looks for an exact key match.
 * Failing that, it uses the first registered class that is a subtype of the requested one. If
 * neither is found it throws IllegalArgumentException, and any error from the provider is wrapped
 * in a RuntimeException.
 */
package com.midenix.driver_android.drivernew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Factory for all [ViewModel] instances in the app.
 */
@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Find the right creator for the desired class.
        var creator: Provider<out ViewModel>? = creators[modelClass]

        if (creator == null) {
            // The fallback follows the map's iteration order, so if several registered classes
            // extend modelClass, the first one reached wins; asking for ViewModel itself returns
            // whichever entry comes first.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            // The cast is unchecked, so a provider bound to the wrong type fails only later, where
            // the caller uses the result as T.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
