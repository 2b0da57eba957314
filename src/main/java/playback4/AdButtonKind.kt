/*
 * Enumerates ad button kinds, with the close button as its only constant.
 */
package playback4

enum class AdButtonKind {
    CLOSE_BUTTON,
}
