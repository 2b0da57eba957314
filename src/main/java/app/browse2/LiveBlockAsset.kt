/*
 * Pairs a live channel with a live program and the title of the optional upcoming program.
 */
package app.browse2

import app.catalog2.LiveChannel
import app.catalog2.Scheduled

data class LiveBlockAsset(
  val channel: LiveChannel,
  val program: Scheduled.Live,
  val upcomingProgramTitle: String?,
)
