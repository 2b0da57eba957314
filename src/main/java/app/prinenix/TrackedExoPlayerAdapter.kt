package app.prinenix

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.npaw.core.util.thread.TaskUtil
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter

/**
 * Tracks the state of an [ExoPlayer] and reports to YouboraSDK.
 *
 */
class TrackedExoPlayerAdapter(
    context: Context,
    player: ExoPlayer,
    private val playerVersion: String,
    private val playerName: String
) : Media3ExoPlayerAdapter(context, player) {

    private var lastMediaItemIndex: Int = 0
    private var isPlayingAd = false

    /**
     * YouboraSDK needs to be kept updated about which [ExoPlayer.getCurrentMediaItemIndex] is playing.
     * This maintains the last one used on [fireStart].
     */
    override fun fireStart(params: Map<String, String>?) {
        // ExoPlayer is read on its application looper because the player must be accessed from
        // that thread.
        TaskUtil.runSyncIn(player?.applicationLooper) { player?.let { lastMediaItemIndex = it.currentMediaItemIndex } }
        super.fireStart(params)
    }

    /**
     * Triggers a YouboraSDK.fireStop event when the current MediaItem changes.
     * It also maps [Player] discontinuity reasons to Youbora events
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int,
    ) {
        val currentPlayingItem = TaskUtil.runSyncIn(player?.applicationLooper) { player?.currentMediaItemIndex }

        // A different index means another item is playing, so the previous view is stopped before
        // the start below. A null index from a missing player also counts as different.
        if (currentPlayingItem != lastMediaItemIndex) {
            fireStop()
        }

        when (reason) {
            Player.DISCONTINUITY_REASON_SEEK -> fireSeekBegin()
        }

        // Every reason except removal restarts tracking, and fireStart then records the new index.
        when(reason) {
            Player.DISCONTINUITY_REASON_REMOVE -> { }
            else -> fireStart()
        }
    }

    /**
     * Maps [Player] states to the Youbora counterpart.
     * * * STATE_BUFFERING + PlayWhenReady condition is the equivalent to a PLAY command
     * * * STATE_BUFFERING begins a BUFFER, STATE_READY ends it
     * * * STATE_ENDED equivalents to a STOP command
     * @param playbackState the current state
     *
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                // While an ad plays, content start, join and stop are suppressed; buffer events
                // are still reported.
                if (!isExoPlayerPlayingAd) {
                    if (TaskUtil.runSyncIn(player?.applicationLooper) { player?.playWhenReady } == true) {
                        fireStart()
                    }
                }
                fireBufferBegin()
            }
            Player.STATE_READY -> {
                if (!isExoPlayerPlayingAd) {
                    // Reaching READY also ends any seek begun in onPositionDiscontinuity.
                    fireJoin()
                    fireSeekEnd()
                }
                fireBufferEnd()
            }
            Player.STATE_ENDED -> {
                if (!isExoPlayerPlayingAd) fireStop()
            }
        }
    }

    override fun isExoPlayerPlayingAd(): Boolean =
        isPlayingAd

    override fun getPlayerName(): String =
        playerName

    override fun getPlayerVersion(): String =
        playerVersion

    fun setPlayingAd(isPlayingAd: Boolean) {
        this.isPlayingAd = isPlayingAd
    }

}
