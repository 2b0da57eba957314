package asset.model

// factory for creating the playback controller
fun interface PlaybackControllerFactory {
    /**
     * Fun interface, so a lambda returning a controller can implement it.
     */
    fun create(): PlaybackController
}
