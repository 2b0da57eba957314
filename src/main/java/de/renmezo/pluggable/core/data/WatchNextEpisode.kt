/*
 * Episode variant of WatchNext, adding an id, title and optional Season and Episode models.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable
import app.model2.Episode
import app.model2.Season
import kotlinx.parcelize.Parcelize

@Parcelize
data class WatchNextEpisode(
    val id: String,
    val title: String?,
    override val duration: Long?,
    override val label: String?,
    override val isSubscriptionRequired: Boolean?,
    override val isRegistrationRequired: Boolean?,
    val season: Season?,
    val episode: Episode?
): WatchNext, Parcelable
