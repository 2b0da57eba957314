/*
 * Test tags that tell a genre filter chip apart from its trailing icon.
 */
package app.genrefilter

enum class GenreFilterElementType {

    FILTER_CHIP,

    ICON_BUTTON
}
