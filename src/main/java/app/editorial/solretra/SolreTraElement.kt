/*
 * Names the parts of a card: root, image, title, description and action button.
 */
package app.editorial.solretra

enum class SolreTraElement {
    ROOT,
    IMAGE,
    TITLE,
    DESCRIPTION,
    ACTION_BUTTON
}
