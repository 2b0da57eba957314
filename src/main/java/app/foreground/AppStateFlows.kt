/*
 * Turns an AppStateSource's state into a Flow that emits Unit for each BACKGROUND value.
 * BackgroundFilter drops the other states, then UnitMapper swaps the value for Unit.
 */
package app.foreground

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun AppStateSource.backgroundEvents(): Flow<Unit> {
    val source = state
    val filtered =
        object : Flow<AppStateSource.AppState> {
            override suspend fun collect(collector: FlowCollector<AppStateSource.AppState>) {
                // Because state is a StateFlow, a collector that starts while the state is
                // BACKGROUND gets one Unit at once.
                source.collect(BackgroundFilter(collector))
            }
        }
    return object : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            filtered.collect(UnitMapper(collector))
        }
    }
}
