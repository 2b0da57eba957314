package epg

import app.coroutines.CoroutineLauncher
import app.livetv.ChannelProgramGuide
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import epg.layout.EpgLayoutAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Layout events and EpgAction events go to separate callbacks; timelineFilter may be null,
 * channelsFilter may not; a null search query means the search is closed.
 */
data class EpgContentInput(
    val guide: ChannelProgramGuide,
    val coroutinesLauncher: CoroutineLauncher,
    val restoreEvents: Flow<Unit>,
    val scaffoldState: AppBarOverlayController,
    val searchQuery: StateFlow<String?>,
    val timelineFilter: TimelineMode?,
    val channelsFilter: ChannelFilter,
    val onLayoutAction: (EpgLayoutAction) -> Unit,
    val onAction: (EpgAction) -> Unit,
)
