/*
 * Picks a video's primary image URL and classifies video kinds. The lookup prefers a PRIMARY
 * metadata image, then a videoStill image, then appends an original-profile segment.
 */
package app.teaser2

private fun String.appendOriginalProfile() = "$this/profile:original"

fun Video.getPrimaryImageUrl(): String? {
    val primaryImageUrl = metadataImages
        ?.firstOrNull { it.type == "PRIMARY" }
        ?.url
        ?: images
            .firstOrNull { it.type == "videoStill" }
            ?.url

    return primaryImageUrl?.appendOriginalProfile()
}

fun VideoKind?.isSportsMatchOrTrailer(): Boolean =
    this == VideoKind.SPORTS_MATCH || this == VideoKind.EXTRA_ITEM

/**
 * Only a null kind and LIVESTREAM return false.
 */
fun VideoKind?.isPlayable() =
    this == VideoKind.EPISODE ||
            this == VideoKind.COMPILATION_ITEM ||
            this == VideoKind.MOVIE ||
            this == VideoKind.SPORTS_MATCH ||
            this == VideoKind.EXTRA_ITEM ||
            this == VideoKind.PLAYLIST_ITEM
