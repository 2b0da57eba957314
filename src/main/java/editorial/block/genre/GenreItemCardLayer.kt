/*
 * Test tags naming each layer of a genre card.
 */
package editorial.block.genre

enum class GenreItemCardLayer {
    ROOT,
    BACKGROUND_IMAGE,
    BACKGROUND,
    TITLE,
    GREY_LAYER,
}
