/*
 * Exposes a flow of each ScreenState's runtime class, wrapping every collection of the source flow
 * in a ClassMappingCollector.
 */
package playback3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ClassFlowMapper(
    private val flow: Flow<ScreenState>
) : Flow<Class<out ScreenState>> {
    override suspend fun collect(collector: FlowCollector<Class<out ScreenState>>) {
        flow.collect(ClassMappingCollector(collector))
    }
}
