/*
 * Tag identifiers for player control elements, one constant per tagged element.
 */
package app.live.player

enum class PlayerControlTag {
    ROOT,
    VOLUME,
    CONTROL_ICON,
    BACKGROUND_IMAGE,
    BOTTOM_GRADIENT,
    BRAND_LOGO,
    TITLE,
    SUBTITLE,
    MAXIMIZE,
    PROGRESS,
}
