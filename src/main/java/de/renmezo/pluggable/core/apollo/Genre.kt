/*
 * Parcelable genre whose names and type may both be null; raw type strings are mapped onto a fixed
 * enum.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A genre with its localized names and type.
 */
@Parcelize
data class Genre(
    val names: List<Text>?,
    val genreType: GenreType?
) : Parcelable {

    enum class GenreType {
        ACTION, THRILLER, DRAMA, UNKNOWN;

        companion object GenreTypeFinder {
            /**
             * Matching is exact and case-sensitive, so null or any unmatched string, such as
             * "action", gives UNKNOWN.
             */
            fun fromName(type: String?): GenreType = entries.find { it.name == type } ?: UNKNOWN
        }
    }
}
