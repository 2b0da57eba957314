package playback3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Upstream side effects still run because every value is still collected.
 */
class PassThroughCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    // Consumes upstream values without forwarding them.
    override suspend fun emit(value: Any?) {}
}
