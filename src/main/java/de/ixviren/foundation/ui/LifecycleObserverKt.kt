package de.ixviren.foundation.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleStartEffect

/**
 * Calls [onStart] each time the lifecycle of the composition is started and [onStop] when it is
 * stopped or leaves the composition.
 */
@Composable
fun observeLifecycle(onStart: () -> Unit, onStop: () -> Unit) {
    LifecycleStartEffect(Unit) {
        onStart()
        onStopOrDispose { onStop() }
    }
}
