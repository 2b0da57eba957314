/*
 * Tag values for genre lists; ROOT tags the genre block's row.
 */
package editorial.block.genre

enum class GenreLevel {
    ROOT,
}
