/*
 * Pairs an on-demand channel with its on-demand scheduled program, keyed by the interface's
 * default id.
 */
package app.livetv

import app.catalog2.OnDemandChannel
import app.catalog2.Scheduled

data class OnDemandChannelProgram(override val channel: OnDemandChannel, override val program: Scheduled.OnDemand) : ProgramKeyed {

    override val id: String
        get() = super.id
}
