/*
 * Collector adapter that ignores each AppState value and emits one Unit downstream per upstream
 * emission.
 */
package app.foreground

import kotlinx.coroutines.flow.FlowCollector

internal class UnitMapper(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<AppStateSource.AppState> {
    override suspend fun emit(value: AppStateSource.AppState) {
        collector.emit(Unit)
    }
}
