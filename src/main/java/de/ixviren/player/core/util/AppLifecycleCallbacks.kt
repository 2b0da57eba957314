/*
 * A lifecycle observer that dispatches Backgrounded to the StateStore when the owner pauses and
 * Foregrounded when it resumes, logging each dispatch first; its other callbacks only call super.
 */
package de.ixviren.player.core.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.ixviren.player.core.models.app.AppEvent
import kotlinx.coroutines.launch
import logging.Logging
import store.StateStore

class AppLifecycleCallbacks(
    private val store: StateStore
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        Logging.logger().info("AppLifecycleCallbacks >> Dispatch AppBackgrounded event")
        // The dispatch runs in a coroutine on the owner's lifecycleScope, so onPause returns
        // without waiting for it, and the work is bound to the owner's lifecycle.
        owner.lifecycleScope.launch { store.dispatch(AppEvent.Backgrounded) }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        Logging.logger().info("AppLifecycleCallbacks >> Dispatch AppForegrounded event")
        // This mirrors onPause, so each pause followed by a resume of the owner yields one
        // Backgrounded and then one Foregrounded event.
        owner.lifecycleScope.launch { store.dispatch(AppEvent.Foregrounded) }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

}
