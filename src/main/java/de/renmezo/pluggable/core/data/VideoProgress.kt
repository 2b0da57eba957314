/*
 * Holds a video's duration, its mutable position and its watched percentage as a parcelable value.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import app.catalog2.ResumePosition

@Keep
@Parcelize
data class VideoProgress(val durationMs: Long, var positionMs: Long, var percentage: Int) :
  Parcelable {
  companion object {
    /**
     * A null duration becomes 0L, so fromResumePosition(pos, null) gives durationMs 0 while the
     * position and percentage are copied from the resume position.
     */
    fun fromResumePosition(
      resumePosition: ResumePosition,
      durationMs: Long?
    ) = VideoProgress(
      durationMs ?: 0L,
      resumePosition.positionMillis,
      resumePosition.watchedPercentage
    )
  }
}
