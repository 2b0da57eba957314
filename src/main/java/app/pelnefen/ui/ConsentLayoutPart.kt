/*
 * Lists seven visual elements of a consent layout, from background image to denied button.
 */
package app.pelnefen.ui

enum class ConsentLayoutPart {
    BACKGROUND_IMAGE,
    BACKGROUND_GRADIENT,
    LEGAL_LOGO,
    TITLE,
    DESCRIPTION,
    CONFIRM_BUTTON,
    DENIED_BUTTON,
}
