/*
 * Declares the player contract (lifecycle, loading, seeking, volume, view binding and listener
 * registration) and a builder that gathers an ad controller, a session provider and
 * non-interrupting error listeners before assembling a player. build checks for the ad controller,
 * wraps the gathered listeners in one dispatcher, then delegates to PlayerSessionAssembler, which
 * receives the builder itself and reads its properties. The builder setters return the builder so
 * calls chain. build must come after them, because the dispatcher is made from the listener set as
 * it stands at that moment.
 */
package app.model

import ads.player.PlayerSessionAssembler
import ads4.AdSessionProvider
import ads4.PlayerController
import android.content.Context
import android.view.SurfaceView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import de.ixviren.omniplayer.player.ui.PlayerView
import kotlin.time.Duration
import media.playback.payload.ContentPlaybackRequest
import media.playback.payload.PlaybackRequest
import player.error.NonInterruptingErrorDispatcher
import player.error.NonInterruptingErrorListener
import player.error.NonInterruptingErrorNotifier

interface Player2 {
    fun prepare()
    fun play()
    fun pause()
    fun release()
    fun reset()
    fun destroy(
        abortReason: String? = null,
        onDestroyed: (() -> Unit)? = null,
    )

    fun getPosition(): Long
    fun getDuration(): Long
    fun getExoPlayer(): ExoPlayer
    fun load(playbackRequest: PlaybackRequest)

    fun setSubtitleView(subtitleView: SubtitleView)
    fun getLiveEdgeOffset(): Duration?

    fun isMuted(): Boolean
    fun mute()
    fun unmute()
    fun isPlaying(): Boolean
    fun seekTo(seekPosition: SeekTarget)
    fun setSurfaceView(surfaceView: SurfaceView?)
    fun setPlayerView(playerView: PlayerView?)
    fun loadStream(id: String): Any?
    fun loadContent(id: String): Any?
    fun loadPlaylist(contentPlaybackRequestList: List<ContentPlaybackRequest>)
    fun addPlayerListener(listener: PlayerListener)
    fun removePlayerListener(listener: PlayerListener)

    fun setMediaEventListener(mediaEventListener: MediaEventListener)

    fun cancel()

    class PlayerBuilder(
        val context: Context,
        val playerConfiguration: PlayerDependencies,
    ) {
        private val logger by omniPlayerLogger()

        // Stays null until build finds at least one listener; the assembler reaches it through the
        // builder.
        internal var eventDispatcher: NonInterruptingErrorNotifier? = null
            private set
        var adSdk: PlayerController? = null
            private set
        var metadataProvider: AdSessionProvider? = null
            private set

        private val listeners = mutableSetOf<NonInterruptingErrorListener>()

        // Sets both ad collaborators together; a later call replaces both.
        fun withAdSdk(adSdk: PlayerController, metadataProvider: AdSessionProvider) = apply {
            this.adSdk = adSdk
            this.metadataProvider = metadataProvider
        }


        fun addListener(listener: NonInterruptingErrorListener): PlayerBuilder = apply {
            // Here we prevent adding a listener of the same type
            if (listeners.any { it.javaClass == listener.javaClass }) return@apply
            listeners += listener
        }

        fun build(): Player2 {
            // A missing ad controller is only logged; building continues with adSdk still null.
            if (adSdk == null) {
                logger.error { "Ad API is not provided!" }
            }

            if (listeners.isNotEmpty()) {
                // Created only when listeners exist, so with none, eventDispatcher keeps its
                // earlier value, which is null unless build has already run.
                val dispatcher = NonInterruptingErrorDispatcher()
                dispatcher.addListeners(listeners)
                eventDispatcher = dispatcher
            }

            return createPlayer()
        }

        /**
         * Create Player.
         * @see PlayerDependencies
         */
        fun createPlayer(): Player2 {
            return PlayerSessionAssembler().createMediaSession(this)
        }
    }
}
