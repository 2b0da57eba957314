/*
 * Fixed set of content kinds a player item can be tagged with; Unknown covers anything else.
 */
package de.renmezo.pluggable.core.data

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these entries.
 */
@Keep
enum class JoynPlayerContentType {
    Trailer, Movie, Episode, Live, Compilation, SportsMatch, Highlight, Playlist, Unknown
}
