/*
 * Declares a single enum constant, ROOT, for the genre filter.
 */
package app.genrefilter

enum class GenreFilterRoot {
    ROOT,
}
