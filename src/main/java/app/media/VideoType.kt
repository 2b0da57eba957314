/*
 * Video kinds keyed by type strings; fromType matches case-insensitively and falls back to Vod,
 * for example "clip" yields OnDemand.
 */
package app.media

import media.playback.payload.StreamType

enum class VideoType(
    val type: String
) {
    Vod("vod"),

    Live("live");

    companion object {
        internal fun fromType(type: String): StreamType =
            values().find { it.type == type.lowercase() }.orDefault().let { it.toContentType() }

        private fun VideoType?.orDefault() = this ?: Vod
    }
}
