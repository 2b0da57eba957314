/*
 * Produces an elapsed-time flow for playback that a seek can override. While seeking, the emitted
 * time follows a fraction set through setProgress rather than the real elapsed time. Both the
 * Ready-state and on-demand paths feed the same merge, and reset returns to live elapsed time.
 */
package playback3

import app.download.PlaybackState
import asset.model.PlaybackState.OnDemand
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update

class PlaybackProgressTimer : PlaybackDurationProvider {

  /**
   * Fraction of the total duration, read as 0..1; 0.5 on a 60 s item maps to 30 s.
   */
  private val progress = MutableStateFlow(0f)
  @Volatile
  private var seeking = false

  // While seeking, emits the chosen fraction of the total duration; otherwise passes the elapsed time through.
  private fun mergeDurations(duration: Duration, elapsedTime: Flow<Duration>) = merge(
    progress.filter { seeking }.map { duration * it.toDouble() },
    elapsedTime.filter { !seeking }
  )

  override fun getDurationForState(state: PlaybackState.Ready): Flow<Duration> {
    val duration = state.item.durationSeconds.toDuration(DurationUnit.SECONDS)
    return mergeDurations(duration, state.elapsedTime)
  }

  override fun getDurationForAsset(asset: OnDemand): Flow<Duration> {
    return mergeDurations(asset.duration, asset.progress.map { it.elapsedTime })
  }

  fun reset() {
    seeking = false
    progress.update { 0f }
  }

  /**
   * Sets seeking before updating progress so the filter lets the new value through.
   */
  fun setProgress(value: Float) {
    seeking = true
    progress.update { value }
  }
}
