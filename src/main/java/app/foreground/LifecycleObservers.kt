/*
 * Forwards every lifecycle event to onEvent, including catch-up events on registration; the
 * observer isn't returned.
 */
package app.foreground

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.observeLifecycle(onEvent: (Lifecycle.Event) -> Unit) {
    lifecycle.addObserver(LifecycleEventObserver { _, event -> onEvent(event) })
}
