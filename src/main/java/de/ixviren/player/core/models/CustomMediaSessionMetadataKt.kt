package de.ixviren.player.core.models

import android.support.v4.media.MediaMetadataCompat

/**
 * The media session's metadata for what plays: its title and subtitle, its image and, when known,
 * its duration.
 */
fun CustomMediaSessionMetadata.toMediaMetadataCompat(): MediaMetadataCompat =
    MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subTitle)
        .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, imageUrl)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUrl)
        .apply { durationMillis?.let { putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it) } }
        .build()
