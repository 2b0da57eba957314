/*
 * Wraps a scaffold widgets flow so collection forwards only values whose bottom sheet is null,
 * using NullFilterCollector.
 */
package playback3

import de.ixviren.mobile.ui.widget.MobileScaffoldWidgets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NullFilterFlow(private val source: Flow<MobileScaffoldWidgets>) : Flow<MobileScaffoldWidgets> {

    override suspend fun collect(collector: FlowCollector<MobileScaffoldWidgets>) {
        source.collect(NullFilterCollector(collector))
    }
}
