package garbezo

/**
 * The events the player core sends to the native side, each under the name the core uses for it.
 * Handlers are registered per event and receive the event's data.
 */
enum class CoreEvent(val eventName: String) {
    CONTENT_LOADED("contentLoaded"),
    POSITION_CHANGE("positionChange"),
    PLAYLIST_END("playlistEnd"),
    PLAYLIST_INDEX_CHANGED("playlistIndexChanged"),
    DESTROYED("destroyed")
}
