/*
 * Groups the base URL with the device's platform, model and manufacturer.
 */
package playback.source

data class PlaylistSourceConfig(
    val baseUrl: String,
    val platform: String,
    val model: String,
    val manufacturer: String
)
