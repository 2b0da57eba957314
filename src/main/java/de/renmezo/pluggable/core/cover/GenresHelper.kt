package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep

/**
 * Helper function to process genres represented as list of strings.
 */
@Keep
object GenresHelper {

    private const val COMMA_SEPARATOR = ", "

    private const val DOT_SEPARATOR = " \u2022 "

    private const val EMPTY_STRING = ""

    private fun combineToString(
        genres: List<String>?,
        separator: String,
        fallbackIfNull: String,
        fallbackIfEmpty: String,
        limit: Int?
    ): String {
        // Null and empty lists each return their own fallback; both public overloads pass an empty
        // string for either case.
        return when {
            genres == null -> fallbackIfNull
            genres.isEmpty() -> fallbackIfEmpty
            else -> {
                // Without a limit the whole list is joined, keeping its original order.
                val result = limit?.let { it ->
                    genres.subList(0, it.coerceAtMost(genres.size))
                } ?: genres
                result.joinToString(separator = separator)
            }
        }
    }

    /**
     * Transform list of string into human readable format, joined with the comma separator
     * as used for tracking.
     */
    fun joinToStringForTracking(genres: List<String>?): String {
        // Tracking always gets the full list joined with ", ", and an empty string for null or
        // empty input.
        return combineToString(genres, COMMA_SEPARATOR, EMPTY_STRING, EMPTY_STRING, null)
    }

    /**
     * Transform list of string into human readable format.
     *
     * The passed separator can be then used by the caller to choose which one fits within its context best.
     *
     * A limit can be defined, in order to show only a subset.
     */
    fun combineToString(genres: List<String>?, separator: String = COMMA_SEPARATOR, limit: Int? = null): String {
        return combineToString(genres, separator, EMPTY_STRING, EMPTY_STRING, limit)
    }
}
