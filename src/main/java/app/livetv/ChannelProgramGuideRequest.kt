/*
 * Carries a guide request: a count of upcoming programs and the point where the guide starts.
 */
package app.livetv

import java.time.Instant

data class ChannelProgramGuideRequest(
  val upcomingPrograms: Int,
  val starting: GuideStart,
) {
  /**
   * Starts the guide at Now when no start is given.
   */
  constructor(upcomingPrograms: Int) : this(upcomingPrograms, GuideStart.Now)

  sealed interface GuideStart {
    data object Now : GuideStart

    data class From(
      val instant: Instant,
    ) : GuideStart
  }
}
