package ad.measurement

import android.content.Context
import android.media.AudioManager

/**
 * Normalizes player and device volume levels into percentage-based values.
 *
 * This class converts the volume representations used by
 * [android.media.AudioManager] and by the player
 * into a unified 0–100% format.
 *
 * @param context The context used to access system services.
 */
class VolumeNormalizer(
    private val context: Context
) {

    /**
     * Normalizes a device volume level into a percentage.
     *
     * This method retrieves the maximum stream volume from [AudioManager] and
     * converts the current device volume into a value between 0 and 100.
     *
     * The device volume is expected to be in the range `0..maxVolume`.
     *
     * @param deviceVolume The current device volume (typically `0..streamMaxVolume`).
     * @return The normalized volume as an integer percentage (0–100),
     * or `null` if the volume is missing, the AudioManager is unavailable
     * or the volume cannot be normalized.
     */
    fun normalizeDeviceVolume(deviceVolume: Int?): Int? {
        // Returns before touching the system service when there is no volume to normalize.
        deviceVolume ?: return null
        // A missing or differently typed audio service yields null instead of throwing.
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                ?: return null

        // The maximum always comes from STREAM_MUSIC, so deviceVolume is expected on that stream's
        // scale.
        val streamMaxVolume =
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Example: 7 with a maximum of 15 gives 46.
        return deviceVolume.toPercentOfMax(streamMaxVolume)
    }

    /**
     * Normalizes a player volume value into a percentage.
     *
     * Player volume is represented as a float in the range `0.0..1.0`.
     * This value is clamped to that range and converted into a percentage (0–100).
     *
     * If the provided value is `null` or cannot be processed, `null` is returned.
     *
     * @param playerVolume The player volume as a float in the range `0.0..1.0`.
     * @return The normalized volume as an integer percentage (0–100),
     * or `null` if the input is missing or cannot be processed.
     */
    fun normalizePlayerVolume(playerVolume: Float?): Int? {
        playerVolume ?: return null

        // Values outside 0.0..1.0 are clamped first, and the result truncates: 0.456 gives 45, 1.7
        // gives 100, -0.2 gives 0.
        return runCatching {
            (playerVolume.coerceIn(0f, 1f) * 100).toInt()
        }.getOrNull()
    }

    /**
     * Converts a generic volume value into a percentage relative to a maximum value.
     *
     * The input volume is first clamped to the range `0..maxVolume` before being
     * converted into a percentage.
     *
     * Formula: (volume / maxVolume) * 100
     *
     * If [maxVolume] is not positive or an error occurs during processing, `null` is returned.
     *
     * @param maxVolume The maximum allowed volume value used for normalization.
     * @return The normalized volume as an integer percentage (0–100),
     * or `null` if the operation fails.
     */
    private fun Int.toPercentOfMax(maxVolume: Int): Int? =
        runCatching {
            // coerceIn throws when maxVolume is negative. runCatching turns that into null.
            // Above-range volumes are clamped, so 20 with a maximum of 15 gives 100.
            val clamped = coerceIn(0, maxVolume)
            if (maxVolume > 0) {
                ((clamped.toFloat() / maxVolume) * 100)
                    .toInt()
                    .coerceAtLeast(0)
            } else {
                // Float division by zero does not throw, so runCatching would not catch it.
                // Without this branch a zero maximum would produce 0 instead of null.
                null
            }
        }.getOrNull()

    companion object
}
