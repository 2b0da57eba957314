/*
 * Runs LaneBlockMapper.mapBlock under Robolectric on blocks that differ only in __typename and in
 * which nested lane object is set. A start personalisation lane must fill the personalisation
 * header and leave the headline and assets empty. An interactivity lane must fill the headline,
 * description and both CTA texts, and its non-null items become the lane's assets.
 */
package app.mapper

import app.graphql.query.SingleBlockQuery
import epg.model.LaneType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule of LaneBlockMapper.mapBlock for a fetched lane: its type comes from __typename, the texts
 * come only from an interactivity lane, and the personalisation header only from a start
 * personalisation selection lane; an interactivity lane's items replace the asset list.
 */
@RunWith(RobolectricTestRunner::class)
class LaneBlockMapperTest {
    /**
     * Built with the real cover-meta and episode-lane mappers, so the mapping runs end to end.
     */
    private val mapper = LaneBlockMapper(CoverMetaMapper(), EpisodeLaneMapper())

    /**
     * Every block shares the id l-1; only the typename and the nested lane that is filled vary
     * between the tests.
     */
    private fun block(
        typename: String,
        interactivityLane: SingleBlockQuery.InteractivityLane? = null,
        startLane: SingleBlockQuery.StartPersonalizationLane? = null,
    ) = SingleBlockQuery.Block(typename, "l-1", emptyList(), null, null, null, interactivityLane, null, startLane)

    @Test
    fun startPersonalisationLaneGivesTheHeaderAndNoTexts() {
        val lane = mapper.mapBlock(
            block(
                "StartPersonalizationSelectionLane",
                startLane = SingleBlockQuery.StartPersonalizationLane("l-1", "Sport", "Pick", "Choose", false, null),
            )
        )

        assertEquals(LaneType.START_PERSONALISATION_SELECTION_LANE, lane.type)
        assertEquals("Choose", lane.personalisationInfo?.buttonLabel)
        assertEquals(false, lane.personalisationInfo?.userHasSelectedItems)
        assertNull(lane.headline)
        assertTrue(lane.getAssets().orEmpty().isEmpty())
    }

    @Test
    fun interactivityLaneGivesTheTextsAndItsItemsWithAnEmptyTitleFallback() {
        // This item maps to an empty title text, asserted at the end; the list that holds it also
        // carries a null entry that must be dropped.
        val item = SingleBlockQuery.InteractivityLaneAsset(
            "InteractivityItem",
            SingleBlockQuery.InteractivityItem("i-1", null, "p-1", null, "Quiz", null),
        )
        val lane = mapper.mapBlock(
            block(
                "InteractivityLane",
                interactivityLane = SingleBlockQuery.InteractivityLane(
                    "l-1", null, "Mitmachen", null, null, "Jetzt spielen", "Spielen", "Rate mit", listOf(item, null),
                ),
            )
        )

        // The lane's constructor takes its texts in a different order from the mapped fields: the
        // third argument is the headline, the eighth the description, the seventh the compact CTA
        // and the sixth the full CTA.
        assertEquals("Mitmachen", lane.headline)
        assertEquals("Rate mit", lane.description)
        assertEquals("Spielen", lane.ctaCompactTitle)
        assertEquals("Jetzt spielen", lane.ctaTitle)
        val items = lane.getAssets().orEmpty()
        // Only i-1 remains, because the null entry after the item is dropped.
        assertEquals(listOf("i-1"), items.map { it.id })
        assertEquals("", items.single().titles?.single()?.text)
    }
}
