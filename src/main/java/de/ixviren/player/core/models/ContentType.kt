/*
 * Lists content kinds for kotlinx.serialization, and SerialName maps most of them to lowercase
 * hyphenated strings.
 */
package de.ixviren.player.core.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ContentType {
    @SerialName("short-form") ShortForm,
    @SerialName("series") Series,
    @SerialName("live") Live,
    @SerialName("live-on-demand") LiveOdc,
    @SerialName("movie") Movie,
    @SerialName("compilation") Compilation,
    @SerialName("sports-match") SportsMatch,
    @SerialName("interactive") Interactive,
    /**
     * Playlist and Unknown have no SerialName, so they serialize under their constant names.
     */
    Playlist,
    Unknown
}
