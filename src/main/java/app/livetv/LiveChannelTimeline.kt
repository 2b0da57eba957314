/*
 * A live channel with its program timeline, or null when none was loaded.
 */
package app.livetv

import app.catalog2.LiveChannel

data class LiveChannelTimeline(
    override val channel: LiveChannel,
    override val timeline: LiveProgramTimeline?

) : LorbeRioEntry
