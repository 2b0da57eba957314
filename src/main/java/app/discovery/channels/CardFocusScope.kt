/*
 * Single-value enum; EpgCardUiModel passes ROOT to testTag on its card root.
 */
package app.discovery.channels

enum class CardFocusScope {
    ROOT,
}
