package asset.model

/**
 * Wrapped by PlayerEvent2.MediaEvent. The first six entries track content from switch to finish;
 * the rest report buffering, pause, stop, position and volume.
 */
enum class PlayerEventType {
    CONTENT_SWITCH,               // Player is switching content
    CONTENT_SET,                  // The content has been set in the player
    CONTENT_SOURCE_LOAD_STARTED,  // Marks the start of loading/fetching content source.
    CONTENT_SOURCE_FETCHED,
    CONTENT_STARTED,
    CONTENT_FINISHED,

    BUFFERING_STARTED,            // When the player enters a buffering state.
    BUFFERING_ENDED,              // When the player stops buffering and is ready.
    PAUSED,                       // When the player is paused.
    RESUMED,                      // When playback resumes.
    STOPPED,                      // When playback is stopped.
    POSITION_CHANGED,             // When the playback position changes.
    VOLUME_CHANGED                // When volume changes.

}
