/*
 * Lifecycle observer whose start handler reads the first advertising-id load result and then
 * fetches an auth token, subscribing with an ErrorLogCallback that carries that id. Its stop
 * handler flushes the tracker, and the other callbacks only delegate to the default
 * implementation.
 */
package de.renmezo.playerpluggable.testapp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ff0.LoadResult
import fk0.Tracker
import gf0.AdvertisingIdState
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import n20.AuthManager

internal class ProcessLifecycleTracker(
    private val tracker: Tracker,
    private val advertisingIdState: AdvertisingIdState,
    private val authManager: AuthManager
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // The coroutine runs in the owner's lifecycle scope, so it is cancelled if the owner is
        // destroyed before the advertising id arrives.
        owner.lifecycleScope.launch {

            // awaitFirst suspends until the observable emits and throws if it completes without
            // emitting; an Empty result gives a null id.
            val advertisingId = when (val result = advertisingIdState.toObservable().awaitFirst()) {
                is LoadResult.Empty -> null
                is LoadResult.Value -> result.value
            }?.id

            // The id captured here is whatever was loaded at this start, so every start subscribes
            // a fresh callback.
            authManager.fetchToken().subscribe(ErrorLogCallback(tracker, advertisingId))

        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        tracker.flush()
    }

}
