/*
 * Builds a "Playlist Selected" tracking event. The constructor holds the playlist and list
 * context, and toProperties merges it under fixed snake_case keys into the inherited properties
 * map, with asset_type always "playlist".
 */
package analytics5

import app.core2.filterNullValues
import de.renmezo.tracking.event.BaseTrackingEvent

/**
 * Defaults such as "-1" and "click" apply only when an argument is omitted. An explicit null is
 * kept as null.
 */
data class PlaylistSelectedEvent(
    val assetId: String,
    val assetPosition: Int? = -1,
    val assetTitle: String?,
    val listId: String? = "-1",
    val listLength: Int?,
    val listName: String?,
    val listPosition: Int?,
    val listRecoId: String? = "-1",
    val listType: String?,
    val screenName: String?,
    val searchTerm: String? = null,
    val elementAction: String? = "click",
    val elementName: String? = null

) : BaseTrackingEvent() {

    override fun getName(): String = "Playlist Selected"

    /**
     * apply returns the inherited map after the merge, and putAll overwrites any keys it already
     * held.
     */
    override fun toProperties(): Map<String, Any> = properties.apply {
        // filterNullValues turns the map of nullable values into one that putAll can accept for
        // Map<String, Any>.
        putAll(
            mapOf(
                    "asset_id" to assetId,
                    "asset_position" to assetPosition,
                    "asset_title" to assetTitle,
                    "asset_type" to "playlist",
                    "list_id" to listId,
                    "list_length" to listLength,
                    "list_name" to listName,
                    "list_position" to listPosition,
                    "list_reco_id" to listRecoId,
                    "list_type" to listType,
                    "screen_name" to screenName,
                    "search_term" to searchTerm,
                    "element_action" to elementAction,
                    "element_name" to elementName
            ).filterNullValues()
        )
    }
}
