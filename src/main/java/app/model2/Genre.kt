/*
 * Parcelable genre value pairing optional titles with a type; the type is parsed from a string by
 * exact enum-name match.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Title2
import kotlinx.parcelize.Parcelize

@Parcelize
data class Genre(
    val names: List<Title2>?,
    private val genreType: GenreType?
) : Parcelable {

    enum class GenreType {
        ACTION,
        THRILLER,
        DRAMA,
        UNKNOWN;

        companion object {
            /**
             * Case-sensitive; null or unmatched input yields UNKNOWN.
             */
            fun fromName(type: String?): GenreType =
                values().firstOrNull { it.name == type } ?: UNKNOWN
        }
    }
}
