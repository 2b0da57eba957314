/*
 * Starts a coroutine in the activity's lifecycleScope that runs block each time the lifecycle
 * reaches state and cancels block when the lifecycle drops below state.
 */
package app.foreground

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ComponentActivity.launchWhenStarted(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
): Job =
    lifecycleScope.launch {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the returned Job ends
        // then or when cancelled.
        repeatOnLifecycle(state, block)
    }
