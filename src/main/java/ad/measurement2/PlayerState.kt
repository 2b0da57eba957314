package ad.measurement2

/**
 * Lists the player presentation states carried by onPlayerStateChanged and PlayerStateChange. The
 * empty companion lets extension functions be declared on it.
 */
enum class PlayerState {
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
    FULLSCREEN;

    companion object
}
