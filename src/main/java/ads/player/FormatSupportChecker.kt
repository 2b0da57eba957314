package ads.player

import androidx.media3.common.Format

/**
 * Abstraction for checking if a specific [Format] (track type) is natively supported
 * by the underlying Media3 ExoPlayer instance for decoding and playback.
 */
public fun interface FormatSupportChecker {
    /**
     * Checks if the provided [format] is supported by the player.
     * This is a blocking check and should be called on a background thread if slow.
     *
     * @param format The [Format] to check (e.g., for an audio or video track).
     * @return `true` if the format is supported, `false` otherwise.
     */
    public fun isFormatSupported(format: Format): Boolean
}
