package playback3

import app.download.PlaybackState
import asset.model.PlaybackState.OnDemand
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * Gives the elapsed time the progress bar shows for offline (downloaded) and on-demand playback;
 * PlaybackProgressTimer lets a seek in progress override it.
 */
interface PlaybackDurationProvider {
    fun getDurationForState(state: PlaybackState.Ready): Flow<Duration>

    fun getDurationForAsset(asset: OnDemand): Flow<Duration>
}
