/*
 * Pairs a live channel with one live scheduled program, keyed by the interface's default id.
 */
package app.livetv

import app.catalog2.LiveChannel
import app.catalog2.Scheduled

data class LiveChannelProgram(override val channel: LiveChannel, override val program: Scheduled.Live): ProgramKeyed {

    override val id: String
        get() = super.id
}
