/*
 * Tags for the player root, video surface and error layout set above.
 */
package app.live.player

enum class PlayerTag {
    PLAYER_ROOT,
    SURFACE_VIEW,
    ERROR_LAYOUT,
}
