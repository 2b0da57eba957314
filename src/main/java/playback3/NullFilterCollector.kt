package playback3

import de.ixviren.mobile.ui.widget.MobileScaffoldWidgets
import kotlinx.coroutines.flow.FlowCollector

class NullFilterCollector(private val collector: FlowCollector<MobileScaffoldWidgets>) : FlowCollector<MobileScaffoldWidgets> {

    // Forwards only widgets that have no bottom sheet.
    override suspend fun emit(value: MobileScaffoldWidgets) {
        // Dropped values are not replaced; downstream just sees no emission for them.
        if (value.bottomSheet == null) collector.emit(value)
    }
}
