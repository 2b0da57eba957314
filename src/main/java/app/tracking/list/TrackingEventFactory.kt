/*
 * Builds ListViewedEvent objects that describe which items of a list are on screen. Each builder
 * turns visible entries into TrackingItems, then adds list metadata and a sanitized screen name.
 * Missing values become the string "-1" or the number -1. Positions in events are 1-based, while
 * indexVisibleItems returns 0-based indices.
 */
package app.tracking.list

import android.app.Activity
import android.util.Range
import app.events3.ListViewedEvent
import app.tracking.TrackingItem
import app.tracking.TrackingNameSanitizer
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationItemCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.LeanCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.getParentAssetTitleText
import de.renmezo.pluggable.core.cover.getTitleText
import epg.model.Lane
import app.core2.nullIfBlank
import java.util.Locale

object TrackingEventFactory
{
// Range bounds are inclusive 0-based indices. An out-of-bounds range still yields an event, with
// no items but the full item count.
fun <S : LeanCover> buildEvent(
    visibleItemRange: Range<Int>,
    items: List<S>,
    trackingData: ListTrackingData?,
    screenName: String?,
    searchTerm: String? = null
): ListViewedEvent
{
    return ListViewedEvent(
        items.mapVisibleItems(visibleItemRange),
        items.size,
        trackingData?.listName ?: "-1",
        trackingData?.listPosition ?: -1,
        trackingData?.listType ?: "-1",
        trackingData?.listRecoId ?: "-1",
        TrackingNameSanitizer.sanitize(screenName ?: "-1"),
        searchTerm
    )
}

fun buildEventFromList(
    lane: Lane,
    visibleItems: List<Pair<Cover, Int>>,
    listPosition: Int,
    listSize: Int,
    screenName: String
): ListViewedEvent
{
    // Item and list positions are shifted to 1-based. Item ids come from item.id directly, not
    // from coverIdOf.
    return ListViewedEvent(
        visibleItems.map { (item, position) ->
                TrackingItem(item.id, textOf(item), position + 1, playableIdOf(item))
            },
            listSize,
            lane.headline ?: lane.type.value?.lowercase(
                Locale.getDefault()
            ),
            listPosition + 1,
            lane.type.value,
            lane.recoCorrelationId,
            TrackingNameSanitizer.sanitize(screenName)
        )
}

// Items are picked by their stored index rather than by their place in the list.
fun buildIndexedEvent(
    visibleItemRange: Range<Int>,
    items: List<TrackingEpgDataWithIndex>,
    trackingData: ListTrackingData?,
    screenName: String
): ListViewedEvent
{
    return ListViewedEvent(
        items.indexVisibleItemsAsTracking(visibleItemRange),
        items.size,
        trackingData?.listName ?: "-1",
        trackingData?.listPosition ?: -1,
        trackingData?.listType ?: "-1",
        trackingData?.listRecoId ?: "-1",
        TrackingNameSanitizer.sanitize(screenName)
    )
}

// Covers without a playable id, and playlists without an item, report "-1".
private fun playableIdOf(asset: LeanCover): String
{
    return when (asset)
    {
        is EpisodeCover ->
        {
            asset.playableId
        }
        is CompilationItemCover ->
        {
            asset.playableId
        }
        is PlaylistCover ->
        {
            asset.playlistItem?.playableId ?: "-1"
        }
        else -> "-1"
    }
}

// Episodes and compilation items report their parent asset title, and other covers their own
// title; missing texts give "-1".
private fun textOf(asset: LeanCover): String
{
    return when (asset)
    {
        is EpisodeCover ->
        {
            asset.texts?.getParentAssetTitleText() ?: "-1"
        }
        is CompilationItemCover ->
        {
            asset.texts?.getParentAssetTitleText() ?: "-1"
        }
        else ->
        {
            asset.texts?.getTitleText() ?: "-1"
        }
    }
}

fun coverIdOf(cover: LeanCover): String
{
    return if (cover is ChannelCover)
    {
        // For channels, the first stream's id is preferred; the cover id is used when there is no
        // stream or nullIfBlank yields null.
        cover.streams?.firstOrNull()?.id.nullIfBlank() ?: cover.id
    } else
    {
        cover.id
    }
}

private fun List<LeanCover>.mapVisibleItems(
    visibleItemRange: Range<Int>
): List<TrackingItem>
{
    // Both bounds must lie between 0 and size - 1, or nothing is reported.
    if (visibleItemRange.lower >= size || visibleItemRange.lower < 0 || visibleItemRange.upper >= size || visibleItemRange.upper < 0)
    {
        return listOf()
    }

    // The subList end is exclusive, so upper + 1 keeps the last item; for example, range [2,4] on
    // 10 items gives positions 3, 4 and 5.
    return subList(visibleItemRange.lower, visibleItemRange.upper + 1)
        .mapIndexed { ix, item ->
            TrackingItem(
                coverIdOf(item),
                textOf(item),
                ix + visibleItemRange.lower + 1,
                playableIdOf(item)
            )
        }
}

private fun List<TrackingEpgDataWithIndex>.indexVisibleItemsAsTracking(
    visibleItemRange: Range<Int>
): List<TrackingItem> = filter { it.index in visibleItemRange }
    .map { item ->
        val d = item.data
        // Entries lacking data, a channel id or a title are dropped. Range.contains includes both
        // bounds, so index 4 in [2,4] is kept as position 5.
        if (d?.channelId != null && d.assetTitle != null)
        {
            TrackingItem(
                d.channelId,
                d.assetTitle,
                item.index + 1
            )
        } else
        {
            null
        }
    }.filterNotNull()

fun flushUnlessRotating(activity: Activity?, collector: TrackingEventQueue)
{
    // A configuration change keeps the window open, while a null activity still flushes.
    if (activity != null && activity.isChangingConfigurations) return

    collector.flush()
}

fun <T : Cover> indexVisibleItems(
    items: List<T>,
    positions: Range<Int>?
): List<Pair<T, Int>>
{
    // A null range, or an upper bound outside the list, gives an empty result.
    if (positions == null || positions.upper >= items.size || positions.upper < 0)
    {
        return listOf()
    }

    // For example, range [1,2] yields (items[1], 1) and (items[2], 2).
    return items
        .subList(positions.lower, positions.upper + 1)
        .mapIndexed { index, item -> Pair(item, index + positions.lower) }
}
}
