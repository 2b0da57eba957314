/*
 * Builds a discovery state holder from the caller's coroutine scope and a stream of screen events.
 */
package app.livechannel

import app.action.ActionStream
import kotlinx.coroutines.CoroutineScope
import live.discovery.ui.ScreenEvent

/**
 * The factory for creating the [LiveDiscoveryStateHolder].
 */
internal interface LiveDiscoveryStateFactory {
    fun create(
        viewModelScope: CoroutineScope,
        actionSource: ActionStream<ScreenEvent>,
    ): LiveDiscoveryStateHolder
}
