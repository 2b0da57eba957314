package app.download

import app.eventsink.EventSource
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.coroutines.flow.StateFlow

/** The download button of a detail page: its layout and the events it raises for the host. */
interface DownloadButtonController {
    val state: StateFlow<EventSource<DownloadEvent2>>

    fun createLayout(
        config: DownloadButtonConfig,
        onDisplayDownloadLayout: (ComposableContent?) -> Unit,
        onDisplayDownloadDialog: (ComposableContent?) -> Unit
    ): DownloadLayout
}
