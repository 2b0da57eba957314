/*
 * Ties a StateFlow of EventSource values to an activity or fragment lifecycle and passes each
 * source's events to the callback only while that lifecycle is STARTED.
 */
package app.eventsink

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Collect work with bound activities.
 */
fun <T> StateFlow<EventSource<T>>.collectInActivity(
    activity: ComponentActivity,
    action: (T) -> Unit
): Job = activity.lifecycleScope.launch {
    // Collection stops on stop and restarts on each start, and the StateFlow then re-emits its
    // current source first.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collect { events ->
            events.observe(action)
        }
    }
}

/**
 * Collect work with bound fragments.
 */
fun <T> StateFlow<EventSource<T>>.collectInFragment(
    fragment: Fragment,
    action: (T) -> Unit
): Job = with(fragment.viewLifecycleOwner) {
    // The job ends with the view lifecycle, while the start and stop gating follows the fragment's
    // own lifecycle.
    lifecycleScope.launch {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { events ->
                events.observe(action)
            }
        }
    }
}
