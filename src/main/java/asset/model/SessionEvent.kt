package asset.model

/** What a player session tells its screen about the playback as a whole. */
sealed interface SessionEvent {
    /** The content played to its end. */
    data object Completed : SessionEvent

    /** Another playback took the player over. */
    data object Interrupted : SessionEvent

    /** The session asks its screen to load the content again. */
    data object Reload : SessionEvent
}
