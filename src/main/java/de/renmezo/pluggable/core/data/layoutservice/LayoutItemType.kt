/*
 * Enumerates the content types a layout item can have, each with its string form in value;
 * LayoutItem uses UNKNOWN unless given another.
 */
package de.renmezo.pluggable.core.data.layoutservice

import androidx.annotation.Keep

@Deprecated(message = "obsolete after GQL integration")
@Keep
enum class LayoutItemType(val value: String) {
    SERIES("Series"),
    MOVIE("Movie"),
    CLIP("Clip"),
    COMPILATION("Compilation"),
    SEASON("Season"),
    VIDEO("Video"),
    CHANNEL("Channel"),
    LIVE_STREAM("Livestream"),
    PERSONALIZED_QUERY("PersonalizedQuery"),
    QUERY("Query"),
    TV_CHANNEL("TvChannel"),
    UNKNOWN("Unknown");

    /**
     * Though empty, this companion gives LayoutItemType.Companion as a receiver for extension
     * functions.
     */
    companion object
}
