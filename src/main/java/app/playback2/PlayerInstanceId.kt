package app.playback2

import asset.model.PresentationContext

/**
 * Identifies the player of one playback screen (its view model's hash) to the playback service; the
 * screen plays in the default presentation context.
 */
data class PlayerInstanceId(val id: Int) : PlaybackOwnerClient {
    override val ownerId: String get() = PresentationContext.default.value
    override fun b(): Int = id
    override fun defaultLabel(): String = ownerId
}
