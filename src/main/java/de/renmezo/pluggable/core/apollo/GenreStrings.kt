/*
 * Turns genre lists into display text by taking each genre's GENRE-typed name and dropping blank
 * ones.
 */
package de.renmezo.pluggable.core.apollo

import app.model2.Genre

fun List<Genre>?.joinGenres(separator: String = ", ", limit: Int? = null): String =
    joinGenresWithFallbacks(
        separator = separator,
        fallbackIfNull = "",
        fallbackIfEmpty = "",
        limit = limit,
    )

fun List<Genre>?.joinGenresWithFallbacks(
    separator: String = ", ",
    fallbackIfNull: String,
    fallbackIfEmpty: String,
    limit: Int? = null,
): String {
    // A null list and an empty list can each get their own fallback text.
    val genres = this ?: return fallbackIfNull
    if (genres.isEmpty()) return fallbackIfEmpty
    val items = mutableListOf<String>()
    for ((index, genre) in genres.withIndex()) {
        val label = genre.label()
        if (label.isNotBlank()) {
            items += label
        }
        // The limit counts genres looked at, not labels kept. With genres [A, blank, C] and limit
        // 2, the result is "A". A limit of zero or less never matches, so every label is joined.
        if (limit != null && index == limit - 1) return items.joinToString(separator)
    }
    return items.joinToString(separator)
}

fun Genre.label(): String =
    names?.find { it.type == Title2.TitleType.GENRE }?.text ?: ""

fun List<Genre>?.joinGenresOrEmpty(): String = joinGenresWithFallbacks(fallbackIfNull = "", fallbackIfEmpty = "")

fun List<Genre>?.genreNameList(): List<String> =
    this?.mapNotNull { genre -> genre.label().takeIf { it.isNotBlank() } }.orEmpty()
