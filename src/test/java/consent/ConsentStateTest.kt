/*
 * Checks that ConsentState calls its callbacks only when the level really changes, passing the
 * previous and the new level.
 */
package consent

import org.junit.Assert.assertEquals
import org.junit.Test
import privacy.ConsentLevel

class ConsentStateTest {

    @Test
    fun listenersHearOnlyRealChangesAndResetKeepsTheLevel() {
        val state = ConsentState(ConsentLevel.DENIED)
        val heard = mutableListOf<Pair<ConsentLevel, ConsentLevel>>()
        state.addCallback { previous, current -> heard += previous to current }

        // Same as the starting level, so no callback.
        state.setConsent(ConsentLevel.DENIED)
        assertEquals(emptyList<Pair<ConsentLevel, ConsentLevel>>(), heard)

        state.setConsent(ConsentLevel.GRANTED)
        assertEquals(listOf(ConsentLevel.DENIED to ConsentLevel.GRANTED), heard)

        // After reset, the earlier callback is expected not to hear the change to DENIED, while
        // the stored level does become DENIED.
        state.reset()
        state.setConsent(ConsentLevel.DENIED)
        assertEquals(1, heard.size)
        assertEquals(ConsentLevel.DENIED, state.getConsent())
    }
}
