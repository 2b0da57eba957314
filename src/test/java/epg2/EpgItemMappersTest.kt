/*
 * Each test builds one brand fragment in memory, runs it through EpgEventBrandMapper().map and
 * then toEpgItems, and checks the guide items that result. No Android runtime or network is
 * involved.
 */
package epg2

import app.graphql.SubscriptionTier
import app.graphql.VideoQuality
import app.mapper.EpgEventBrandMapper
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import de.ixviren.graphql.schema.fragment.EpgFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A channel's events as the guide's items (toEpgItems): the upcoming programme comes along, an event
 * stream is a popup channel, and the PLUS marking of the channel's stream is kept.
 */
class EpgItemMappersTest {
    /**
     * Builds a channel whose livestream holds two events. They start at 100 and 110, each lasts
     * 10, and they are titled "Sendung 100" and "Sendung 110". Only the stream's event flag and
     * markings vary; the brand's own markings stay null.
     */
    private fun channel(eventStream: Boolean, markings: List<SubscriptionTier?>?) = EpgEventBrandFragment(
        id = "b-1", markings = null, logo = EpgEventBrandFragment.Logo1("#112233", "http://127.0.0.1/b-1.png"),
        hasVodContent = null, title = "Kanal Eins", path = null,
        livestream = EpgEventBrandFragment.Livestream(
            "ls-b-1", markings, "Kanal Eins live", null, VideoQuality.HD, eventStream, null, null,
            EpgEventBrandFragment.Logo("http://127.0.0.1/ls.png"),
            listOf(100L, 110L).map { start ->
                EpgEventBrandFragment.EpgEvent(start, start + 10, EpgEventBrandFragment.Program(
                    "EpgEntry", null, null,
                    EpgEventBrandFragment.OnEpgEntry("EpgEntry", EpgFragment("e-$start", start, start + 10, emptyList(), "Sendung $start", null, null)),
                    null, null, null, null,
                ))
            },
            null,
        ),
    )

    @Test
    fun eventsBecomeItemsWithTheirUpcomingProgramme() {
        // The markings list holds a null beside PLUS, and PLUS must still be found.
        val items = EpgEventBrandMapper().map(channel(eventStream = true, markings = listOf(SubscriptionTier.PLUS, null))).toEpgItems()

        assertEquals(listOf("Sendung 100", "Sendung 110"), items.map { it.title })
        // An item's upcoming programme is the event after it: item 0 starts at 100 and points at
        // the one starting at 110.
        assertEquals("Sendung 110", items[0].upcomingProgram?.title)
        assertTrue(items[0].isPopupChannel && items[0].isLiveEventStream)
        assertTrue(items[0].hasPlusMarking)
    }

    @Test
    fun channelWithoutPlusMarkingIsNoPopup() {
        val item = EpgEventBrandMapper().map(channel(eventStream = false, markings = null)).toEpgItems().first()

        assertFalse(item.hasPlusMarking)
        // With the event-stream flag off and no markings, the item is neither PLUS-marked nor a
        // popup channel.
        assertFalse(item.isPopupChannel)
    }
}
