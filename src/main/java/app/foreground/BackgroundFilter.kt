/*
 * Collector wrapper that passes only BACKGROUND values downstream and drops UNKNOWN and
 * FOREGROUND; backgroundEvents places it before UnitMapper.
 */
package app.foreground

import kotlinx.coroutines.flow.FlowCollector

internal class BackgroundFilter(
    private val collector: FlowCollector<AppStateSource.AppState>,
) : FlowCollector<AppStateSource.AppState> {
    override suspend fun emit(value: AppStateSource.AppState) {
        if (value == AppStateSource.AppState.BACKGROUND) {
            collector.emit(value)
        }
    }
}
