/*
 * Sealed PlaybackAction2 subset; LifecycleChanged forwards Android lifecycle events as actions.
 */
package playback2

import androidx.lifecycle.Lifecycle

internal sealed interface PipAction : PlaybackAction2 {

    data class LifecycleChanged(
        val event: Lifecycle.Event
    ) : PipAction
}
