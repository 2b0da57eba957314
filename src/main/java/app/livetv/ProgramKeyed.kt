package app.livetv

import app.catalog2.Channel2
import app.catalog2.Scheduled

/**
 * Example: channel id "ch1" with start epoch second 3600 gives id "ch13600".
 */
sealed interface ProgramKeyed {
  // Channel id followed by the program's start time in epoch seconds.
  val id: String
    get() = channel.id + program.startTime.epochSecond
  val channel: Channel2
  val program: Scheduled
}
