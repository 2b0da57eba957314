/*
 * Helpers that pick a resource's image URL and turn resources into JSON wrappers.
 */
package player.control

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * A null or blank thumbnail falls back to poster; the result is null when both are null or blank.
 */
fun ContentResource.thumbnailOrPoster(): String? =
    thumbnail?.takeIf { it.isNotBlank() } ?: poster?.takeIf { it.isNotBlank() }

/**
 * Produces one wrapper per resource, in list order.
 */
fun List<ContentResource>.toJsonWrappers(): List<JsonObjectWrapper> =
    map { JsonObjectWrapper(it.toJsonString()) }
