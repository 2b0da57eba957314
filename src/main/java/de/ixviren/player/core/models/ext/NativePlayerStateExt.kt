/*
 * Query the playlist for live ODC content resources by event id or channel id, and list the
 * current channel's ODC entries by start time. Only playlist and playlistIndex are read, and the
 * state is not changed.
 */
package de.ixviren.player.core.models.ext

import de.ixviren.player.core.models.ContentResource
import de.ixviren.player.core.models.NativePlayerState

/**
 * Returns the first ODC entry with that event id, or null if none matches.
 */
fun NativePlayerState.findOdcContentResourceInPlaylist(eventId: String) = playlist
    .filterIsInstance<ContentResource.LiveOdcContentResource>()
    .find { it.eventId == eventId }

/**
 * A null channel id yields an empty list, not null.
 */
fun NativePlayerState.getOdcContentResourcesForChannelId(channelId: String?) = channelId
    ?.let { id ->
        playlist
            .filterIsInstance<ContentResource.LiveOdcContentResource>()
            .filter { it.channelId == id }
    }
    .orEmpty()

fun NativePlayerState.getSortedOdcPlaylistForCurrentChannel(): List<ContentResource.LiveOdcContentResource>? {
    // Returns null when the index is null or out of range, or when it points at a non-ODC entry.
    if (playlist.getOrNull(playlistIndex?.toInt() ?: return null) == null) return null
    if (playlist.getOrNull(playlistIndex?.toInt() ?: return null) !is ContentResource.LiveOdcContentResource) return null
    return playlist.filterIsInstance<ContentResource.LiveOdcContentResource>()
        .filter {
            val current = playlistIndex?.toInt()?.let { index -> playlist.getOrNull(index) }
            it.channelId == when (current) {
                is ContentResource.LiveOdcContentResource -> current.channelId
                is ContentResource.LiveContentResource -> current.channelId
                else -> null
            }
        }
        .sortedBy { it.startTime }
}

/**
 * True only for an ODC content resource whose channel has at most one ODC entry in the playlist.
 */
fun NativePlayerState.shouldFetchOdcWatchNextAssets(contentResource: ContentResource): Boolean {
    val isOdcContentResource = contentResource is ContentResource.LiveOdcContentResource
    val odcContentResourcesForChannelId =
        if (isOdcContentResource) getOdcContentResourcesForChannelId((contentResource as ContentResource.LiveOdcContentResource).channelId)
        else emptyList()
    // A channel with two or more ODC entries in the playlist gives false.
    return isOdcContentResource && odcContentResourcesForChannelId.size <= 1
}
