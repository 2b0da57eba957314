/*
 * Enumerates named channel targets: the root, the favorites edit button and teaser.
 */
package app.discovery.channels

enum class ChannelFocusTarget {
    ROOT,
    FAVORITES_EDIT_BUTTON,
    FAVORITES_TEASER
}
