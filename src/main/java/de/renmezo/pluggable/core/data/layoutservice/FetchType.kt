/*
 * Enumerates fetch kinds, each keeping its exact string form in value; casing and separators
 * differ between entries, so those strings must be matched exactly.
 */
package de.renmezo.pluggable.core.data.layoutservice

import androidx.annotation.Keep

@Deprecated(message = "obsolete after GQL integration")
@Keep
enum class FetchType(val value: String) {
    VIDEOS("videos"),
    TV_SHOWS("tvshows"),
    FAVORITE_VIDEOS("favorites-videos"),
    FAVORITE_TV_SHOWS("favorites-tvshows"),
    WATCH_NEXT("watch_next"),
    LIVE_STREAMS("livestreams"),
    EPG("epg"),
    SUBSCRIPTIONS("subscriptions"),
    TV_CHANNEL("tvChannel"),
    UNKNOWN("Unknown");

    companion object
}
