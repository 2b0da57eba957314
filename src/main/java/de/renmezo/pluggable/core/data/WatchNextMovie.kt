/*
 * Movie variant of WatchNext, adding an id, title and an optional Movie model.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable
import app.model2.Movie
import kotlinx.parcelize.Parcelize

/**
 * Holds one Movie where the episode variant holds a Season and an Episode.
 */
@Parcelize
data class WatchNextMovie(
        val id: String,
        val title: String?,
        override val duration: Long?,
        override val label: String?,
        override val isSubscriptionRequired: Boolean?,
        override val isRegistrationRequired: Boolean?,
        val movie: Movie?
): WatchNext, Parcelable
