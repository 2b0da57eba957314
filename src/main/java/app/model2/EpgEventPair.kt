/*
 * Pairs all EPG events with a separate public-value event list, and can drop events whose program
 * fails isValidEpgProgram.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.isValidEpgProgram

data class EpgEventPair(
    val allEpgEvents: List<EpgEvent>,
    val publicValueEpgEvents: List<EpgEvent>
) {
    /**
     * Both lists are filtered independently with the same check into a new pair; this pair is left
     * unchanged and an empty list stays empty.
     */
    fun filterVisible(): EpgEventPair {
        val visibleEvents = allEpgEvents.filter { it.epgProgram.isValidEpgProgram() }
        val visibleLeadingPvEvents = publicValueEpgEvents.filter { it.epgProgram.isValidEpgProgram() }
        return EpgEventPair(visibleEvents, visibleLeadingPvEvents)
    }
}
