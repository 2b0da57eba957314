package app.playback.resume

import io.reactivex.disposables.Disposable
import logging.Logger
import app.player2.PlaybackIcon
import app.player2.PlayerState
import app.store.ViewStore
import resume.ResumeManager
import java.util.concurrent.TimeUnit

/**
 * Listens to state changes of the given [playerStore] and stores the current playback position when
 * playing VOD content.
 *
 * Safe cleanup must be ensured by the caller via [dispose], otherwise this may cause a leak.
 */
internal class ResumeTracker(playerStore: ViewStore<PlaybackIcon, PlayerState>, resumeManager: ResumeManager) : Disposable {

    /**
     * The chain starts at construction, so tracking begins as soon as this object exists. Saves
     * happen only for loaded VOD content that is paused or stalled, outside ad breaks, and when
     * the position changes.
     */
    private val subscription = playerStore.asObservable()
        .filter { it.isContentLoaded }
        .filter { it.playbackState.isPaused || it.playbackState.isStalled } // Paused or stalled state.
        .filter { it.position > 0 && !it.hasPlayingAdBreak } // Position is set and no ad break is playing.
        .distinctUntilChanged { old, new -> old.position == new.position } // Only when position changes.
        .subscribe(
            { playerState ->
                val playbackItem = playerState.playbackItem!!
                // The `!!` cannot fail, because isContentLoaded already required a non-null
                // playbackItem. Milliseconds are truncated to seconds, e.g. 90500 → 90.
                resumeManager.saveResumePosition(playbackItem.video.id.value, TimeUnit.MILLISECONDS.toSeconds(playerState.position).toInt())
            },
            {
                Logger.d(it)
            }
        )

    /**
     * False when the item, video or id is null, or the id is not VOD.
     */
    private val PlayerState.isContentLoaded: Boolean
        get() = playbackItem?.video?.id?.let {
            it.isVod
        } ?: false

    override fun dispose() {
        subscription.dispose()
    }

    override fun isDisposed(): Boolean = subscription.isDisposed
}
