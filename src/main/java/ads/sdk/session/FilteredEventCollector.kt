/*
 * Passes only Initialized and NotInitialized states to the wrapped collector and silently drops
 * Initializing, so downstream sees settled states only.
 */
package ads.sdk.session

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredEventCollector(
    private val collector: FlowCollector<ClientState>,
) : FlowCollector<ClientState> {
    override suspend fun emit(value: ClientState) {
        when (value) {
            is ClientState.Initialized, is ClientState.NotInitialized -> {
                collector.emit(value)
            }

            ClientState.Initializing -> {}
        }
    }

}
