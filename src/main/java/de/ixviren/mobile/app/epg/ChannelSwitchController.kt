/*
 * Contract for channel switching: observe the nullable Timeslot StateFlow, send EpgAction intents,
 * pick a timeslot and check whether it is active.
 */
package de.ixviren.mobile.app.epg

import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView.Timeslot
import kotlinx.coroutines.flow.StateFlow

interface ChannelSwitchController {
    fun isActive(): Boolean
    val timeslots: StateFlow<Timeslot?>
    fun dispatch(intent: EpgAction)
    fun selectTimeslot(timeslot: Timeslot)
}
