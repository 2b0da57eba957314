package tracking

import analytics.TrackingCategory
import de.renmezo.tracking.event.BaseTrackingEvent

/** A screen was shown: its id and name, page type, and where the user came from. */
class ScreenViewEvent(
    private val id: String,
    private val name: String,
    pageType: TrackingCategory,
    referrer: String?,
    path: String?,
) : BaseTrackingEvent() {
    init {
        addPropertyIfExists(id, "screen_id")
        addPropertyIfExists(name, "screen_name")
        addPropertyIfExists(pageType.value, "page_type")
        addPropertyIfExists(referrer, "referrer")
        addPropertyIfExists(path, "path")
    }

    override fun getName(): String = "screen_view"
}
