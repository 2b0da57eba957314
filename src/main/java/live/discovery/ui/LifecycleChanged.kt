/*
 * A ScreenEvent that wraps an Android lifecycle event so it can travel with other screen events.
 */
package live.discovery.ui

import androidx.lifecycle.Lifecycle

data class LifecycleChanged(
    val event: Lifecycle.Event
) : ScreenEvent
