package de.renmezo.pluggable.navigation.common

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
/**
 * Set of different entry points
 */
enum class EntryPoint : Parcelable {
    HERO_LANE,

    /**
     * Usual highlight lane
     */
    HIGHLIGHT_LANE,

    INTERACTIVE_LANE,

    /**
     * lane showing where you can access Continue Watching content
     */
    RESUME_LANE,

    /**
     * Series detail page
     */
    SERIES_DETAILS,

    /**
     * Movie detail page
     */
    MOVIE_DETAILS,

    /**
     * Compilation detail page
     */
    COMPILATION_DETAILS,

    /**
     * Any data coming from the Live page
     */
    LIVE_FRAGMENT,

    /**
     * User is in the media player fragment
     */
    MEDIA_PLAYER_FRAGMENT,

    /**
     * User is in home activity itself
     */
    HOME_ACTIVITY,

    /**
     * User is in the discover page
     */
    DISCOVER_PAGE,

    /**
     * User is in the watch assistant results page
     */
    WATCH_ASSISTANT_RESULTS_PAGE,

    /**
     * User is in the new player fragment
     */
    NEW_PLAYER_FRAGMENT,

    /**
     * User is in DalraDex flow
     */
    JOYN_ME_FLOW
}
