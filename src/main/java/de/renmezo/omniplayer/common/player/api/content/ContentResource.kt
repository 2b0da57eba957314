/*
 * Describes content to play: every field is nullable and defaults to null, so ContentResource()
 * with no arguments is valid.
 */
package de.renmezo.omniplayer.common.player.api.content

import androidx.annotation.Keep

import de.renmezo.omniplayer.common.player.api.content.video.VideoSource

import playercontent.ContentType

@Keep
data class ContentResource
constructor(
    val contentId: String? = null,
    val contentType: ContentType? = null,
    val source: VideoSource? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val initialPosition: Long? = null
)
