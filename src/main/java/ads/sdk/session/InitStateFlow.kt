/*
 * Relays upstream client states through FilteredEventCollector, so its collectors never receive
 * Initializing; each collect starts a new upstream collection.
 */
package ads.sdk.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitStateFlow(
    private val upstream: Flow<ClientState>,
) : Flow<ClientState> {
    override suspend fun collect(collector: FlowCollector<ClientState>) {
        upstream.collect(FilteredEventCollector(collector))
    }
}
