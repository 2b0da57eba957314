/*
 * Collects PlaybackProgressTimer's shown duration for a 120-second on-demand asset on an
 * unconfined scope, so every emission is recorded at once. It then seeks and checks the last value
 * shown.
 */
package playback3

import asset.model.MediaAsset
import asset.model.PlaybackPosition
import asset.model.PlaybackState
import asset.model.StreamType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The shown position (PlaybackProgressTimer): a seek shows its fraction of the duration.
 */
class PlaybackProgressTimerTest {

    @Test
    fun aSeekShowsTheChosenFractionOfTheDuration() {
        val timer = PlaybackProgressTimer()
        val asset = PlaybackState.OnDemand(MediaAsset("a", StreamType.Vod), 120.seconds, MutableStateFlow(PlaybackPosition.Linear(10.seconds)))
        val shown = mutableListOf<Duration>()
        // Unconfined runs the collector on the calling thread until it first suspends, so
        // emissions reach shown without any waiting.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        timer.getDurationForAsset(asset).onEach { shown += it }.launchIn(scope)

        // 0.25 of the 120-second duration is 30 seconds. The current position of 10 seconds does
        // not add to it.
        timer.setProgress(0.25f)
        // Cancelling stops the collection started by launchIn, so it does not outlive the test.
        scope.cancel()

        assertEquals(30.seconds, shown.last())
    }
}
