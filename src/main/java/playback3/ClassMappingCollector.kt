/*
 * Passes downstream the concrete runtime class of each received state, suspending until the
 * downstream collector returns.
 */
package playback3

import kotlinx.coroutines.flow.FlowCollector

internal class ClassMappingCollector(
    private val collector: FlowCollector<Class<out ScreenState>>
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        collector.emit(value::class.java)
    }
}
