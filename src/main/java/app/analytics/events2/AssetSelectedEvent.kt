/*
 * Builds the "Asset Selected" tracking event from a TrackableCover plus its list and screen
 * context, and flattens it into snake_case properties. The Factory's create derives each field
 * from the cover type and the caller's lane data, filling a missing list type, list position,
 * screen name or search term with "-1". The constructor then stores those values, and toProperties
 * copies the non-null ones into the inherited properties map.
 */
package app.analytics.events2

import app.core2.empty
import app.core2.filterNullValues
import app.core2.nullIfBlank
import app.tracking.trackableCoverName
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.GenresHelper
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.tracking.event.BaseTrackingEvent
import java.util.Locale

data class AssetSelectedEvent(
    private val assetChannelName: String?,
    private val assetGenre: String?,
    private val assetId: String,
    private val assetPosition: Int?,
    private val assetTitle: String?,
    private val assetType: String?,
    private val listLength: Int?,
    private val listName: String?,
    private val listPosition: Int?,
    private val listRecoId: String?,
    private val listType: String,
    private val screenName: String,
    private val searchTerm: String?,
) : BaseTrackingEvent() {
    private val eventName = "Asset Selected"

    override fun getName(): String = eventName

    companion object Factory {
        fun create(
            cover: TrackableCover,
            elementPosition: Int,
            elementTotalCount: Int,
            laneType: String? = null,
            laneName: String? = null,
            lanePosition: Int? = null,
            screenName: String?,
            searchTerm: String? = null,
            listName: String? = null,
        ): BaseTrackingEvent {
            var genre: String? = null
            var channelName: String? = null
            // Only series, episode and movie covers yield a genre, and they take the channel name
            // from their first brand's title. A channel cover uses its own title text as channel
            // name, and any other cover type leaves both null.
            when (cover) {
                is SeriesCover -> {
                    genre = GenresHelper.joinToStringForTracking(cover.genres)
                    channelName = cover.brands?.firstOrNull()?.title
                }
                is EpisodeCover -> {
                    genre = GenresHelper.joinToStringForTracking(cover.genres)
                    channelName = cover.brands?.firstOrNull()?.title
                }
                is MovieCover -> {
                    genre = GenresHelper.joinToStringForTracking(cover.genres)
                    channelName = cover.brands?.firstOrNull()?.title
                }
                is ChannelCover -> {
                    channelName = cover.texts?.getTitleText()
                }
            }

            // For a channel, the id of its first stream is used, unless nullIfBlank gives null for
            // it; in that case the cover's own id is used.
            val assetId: String = if (cover is ChannelCover) {
                cover.streams?.firstOrNull()?.id.nullIfBlank() ?: cover.id
            } else {
                cover.id
            }

            val assetTitle: String? = cover.texts?.getTitleText() ?: String.empty()
            val assetType: String? = cover.trackableCoverName()
            // Only series and movie covers carry a recommendation correlation id; every other
            // cover type reports none.
            val listRecoId: String? = (cover as? SeriesCover)?.recoCorrelationId ?: (cover as? MovieCover)?.recoCorrelationId
            // An explicit listName wins over the lane name, which is lowercased with the default
            // locale; for example, lane "Top Picks" gives "top picks".
            val listName: String? = listName ?: laneName?.lowercase(Locale.getDefault())
            val listType: String = laneType?.lowercase(Locale.getDefault()) ?: "-1"
            // A missing lane position becomes -1, and the element position shifts from zero-based
            // to one-based, so elementPosition 0 reports asset_position 1.
            var listPosition: Int? = lanePosition ?: -1
            val assetPosition: Int? = elementPosition + 1
            val screenName: String = screenName ?: "-1"
            val searchTerm: String? = searchTerm ?: "-1"

            return AssetSelectedEvent(
                assetChannelName = channelName,
                assetGenre = genre,
                assetId = assetId,
                assetPosition = assetPosition,
                assetTitle = assetTitle,
                assetType = assetType,
                listLength = elementTotalCount,
                listName = listName,
                listPosition = listPosition,
                listRecoId = listRecoId,
                listType = listType,
                screenName = screenName,
                searchTerm = searchTerm
            )
        }
    }

    /**
     * Adds the fields under snake_case keys to the inherited properties map and returns that same
     * map. filterNullValues is needed so that the nullable values fit the map's non-null value
     * type.
     */
    override fun toProperties(): MutableMap<String, Any> {
        properties.putAll(
            mapOf(
                "asset_channel_name" to assetChannelName,
                "asset_genre" to assetGenre,
                "asset_id" to assetId,
                "asset_position" to assetPosition,
                "asset_title" to assetTitle,
                "asset_type" to assetType,
                "list_length" to listLength,
                "list_name" to listName,
                "list_position" to listPosition,
                "list_reco_id" to listRecoId,
                "list_type" to listType,
                "screen_name" to screenName,
                "search_term" to searchTerm
            ).filterNullValues()
        )
        return properties
    }
}
