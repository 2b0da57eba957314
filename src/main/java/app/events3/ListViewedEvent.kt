/*
 * Builds a "List Viewed" event for a shown list of items. The init block fills properties once,
 * including one map per item, and then wraps the same name and properties in an
 * ActionHappenedEvent, which getEventData returns. toProperties hands back the map without
 * changing it. Missing optional text values are reported as "-1".
 */
package app.events3

import app.core2.filterNullValues
import app.tracking.TrackingItem
import app.tracking.events.ActionHappenedEvent
import app.tracking.events.BaseEvent
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.TrackingEventProvider

class ListViewedEvent(
    private val assetList: List<TrackingItem>,
    private val listSize: Int,
    private val listName: String? = null,
    private val listPosition: Int,
    private val listType: String?,
    private val listRecoId: String? = null,
    private val screenName: String,
    private val searchTerm: String? = null
) : BaseTrackingEvent(), TrackingEventProvider {
    private val trackingEvent: BaseEvent

    init {
        // list_length comes from listSize as passed, not from assetList's size. listName,
        // listRecoId and searchTerm become "-1" only when null: an empty string is kept, and the
        // case is not changed.
        properties.putAll(
            mapOf(
                "asset_list" to assetList.toAssetPropertiesList(),
                "list_length" to listSize,
                "list_name" to (listName ?: "-1"),
                "list_position" to listPosition,
                "list_reco_id" to (listRecoId ?: "-1"),
                "list_type" to listType.orDefaultValue(),
                "screen_name" to screenName,
                "search_term" to (searchTerm ?: "-1")
            ).filterNullValues()
        )
        // This must run after putAll so that the wrapped event reads the filled properties.
        // Running it earlier would pass an empty map.
        trackingEvent = ActionHappenedEvent(getName(), toProperties())
    }

    private fun TrackingItem.toAssetProperties(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            put("asset_id", this@toAssetProperties.assetId.lowercase())
            put("asset_title", this@toAssetProperties.title.lowercase())
            // A missing episode id becomes "-1". The id, title and episode id are lowercased, and
            // the position is kept as is.
            put("asset_episode_id", (this@toAssetProperties.episodeId ?: "-1").lowercase())
            put("asset_position", this@toAssetProperties.position)
        }
    }

    private fun List<TrackingItem>.toAssetPropertiesList(): List<Map<String, Any>> {
        return this.map { it.toAssetProperties() }
    }

    /**
     * A null or empty list type gives "-1", and any other value is lowercased, for example
     * "Carousel" becomes "carousel".
     */
    private fun String?.orDefaultValue(): String = if (this.isNullOrEmpty()) "-1" else this.lowercase()

    companion object {
        private const val LIST_VIEWED_EVENT_NAME = "List Viewed"
    }

    override fun getEventData(): BaseEvent = trackingEvent

    override fun getName(): String = LIST_VIEWED_EVENT_NAME

    override fun toProperties(): Map<String, Any> = properties
}
