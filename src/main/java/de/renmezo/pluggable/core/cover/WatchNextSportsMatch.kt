/*
 * Describes a sports match for a watch-next row as playback metadata; only id is required.
 */
package de.renmezo.pluggable.core.cover

import app.teaser2.PlaybackMetadata
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchNextSportsMatch(
    val id: String,
    val title: String? = null,
    override val duration: Long? = null,
    override val label: String? = null,
    val isSubscriptionRequired: Boolean? = null,
    override val isRegistrationRequired: Boolean? = null
) : PlaybackMetadata {

    /**
     * Mirrors isSubscriptionRequired unchanged, so a null subscription flag also leaves buzz
     * status null.
     */
    override val isBuzzContent: Boolean?
        get() = isSubscriptionRequired
}
