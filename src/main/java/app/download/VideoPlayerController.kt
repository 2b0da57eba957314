package app.download

/**
 * Interface for video player controllers.
 * 
 * All controllers share:
 * - **state**: StateFlow<PlaybackState>
 * - **dispatch(action)**: handles a PlayerAction
 */
interface VideoPlayerController {
    /**
     * Observable state flow for UI to collect.
     */
    val state: kotlinx.coroutines.flow.StateFlow<app.download.PlaybackState>
    
    /**
     * Send an action to the controller.
     */
    fun dispatch(action: app.download.PlayerAction)
}
