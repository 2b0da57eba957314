package app.livetv

import app.catalog2.Channel2

/**
 * Guide entry that combines a channel with its programme timeline.
 */
sealed interface LorbeRioEntry {
  /**
   * Every ChannelProgramGuide list, including favorites, holds entries of this single type.
   */
  val channel: Channel2
  val timeline: ProgramTimeline?
}
