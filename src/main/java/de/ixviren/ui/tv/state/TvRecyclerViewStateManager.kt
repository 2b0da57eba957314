/*
 * Ties a lane grid view to this state holder under the given key through a GridStateManager, and
 * unregisters that manager when the fragment's view lifecycle is destroyed.
 */
package de.ixviren.ui.tv.state

import androidx.fragment.app.Fragment
import androidx.leanback.widget.a_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.ixviren.ui.state.ComponentStateHolder
import recyclerstate.GridStateManager

fun ComponentStateHolder.bindRecyclerViewState(fragment: Fragment, key: String, gridView: a_2) {
    val stateManager = GridStateManager(gridView)
    stateManager.register(this, key)
    // viewLifecycleOwner throws when the fragment has no view, so this must be called once the
    // fragment's view exists.
    fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            stateManager.unregister()
        }
    })
}
