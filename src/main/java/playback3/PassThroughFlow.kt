/*
 * Collects the source to completion through PassThroughCollector, which forwards nothing, so
 * downstream receives no values.
 */
package playback3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassThroughFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(PassThroughCollector(collector))
    }
}
