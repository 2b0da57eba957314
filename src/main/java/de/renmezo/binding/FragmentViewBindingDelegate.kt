/*
 * Supplies a lazily created ViewBinding as a delegated fragment property and caches it for the
 * life of the current view. From the fragment's onCreate to its onDestroy, it watches
 * viewLifecycleOwnerLiveData. When that owner becomes null the cache is cleared, so the next read
 * binds the fragment's new view instead of a destroyed one.
 */
package de.renmezo.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val binder: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    // Drops the cached binding once the fragment's view is destroyed.
    private val viewLifecycleObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
        if (viewLifecycleOwner == null) {
            clearBinding()
        }
    }

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is not tied to any lifecycle, so the matching removeObserver in
                // onDestroy is what detaches it.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
            }
        })
    }

    private fun clearBinding() {
        binding = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cached binding is returned without consulting the view lifecycle.
        binding?.let { return it }

        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Binding can't be retrieved before the view is created or after it is destroyed")
        }

        // requireView throws if the fragment has no view. The binder runs once per view, because
        // the result is cached until the view owner goes null.
        val viewBinding = binder(thisRef.requireView())
        binding = viewBinding
        return viewBinding
    }

}
