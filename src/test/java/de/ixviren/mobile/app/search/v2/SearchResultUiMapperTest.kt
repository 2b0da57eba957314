/*
 * Maps a live cover whose optional fields are almost all null and checks the title and subtitle of
 * the resulting search card.
 */
package de.ixviren.mobile.app.search.v2

import app.action.BraroRa
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.LiveCover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import time.TimeFormatter
import java.util.Date

class SearchResultUiMapperTest {

    private val mapper = SearchResultUiMapper(TimeFormatter())

    /**
     * Only the start and end times are parameters; texts, images, tracking and the other optional
     * fields are null.
     */
    private fun liveCover(startTime: Date?, endTime: Date?) = LiveCover(
        id = "live-1",
        texts = null,
        vibrantColor = null,
        images = null,
        brands = null,
        genres = null,
        contentType = ContentType.LIVE,
        licenseTypes = null,
        playableId = "live-1",
        availabilityEndsAt = null,
        duration = null,
        parentAssetId = null,
        resumePosition = null,
        tracking = null,
        isPremium = false,
        startTime = startTime,
        endTime = endTime,
    )

    @Test
    fun liveCoverWithoutEndTimeOrTitleGetsEmptyTitleAndNoSubtitle() {
        // The cover starts at the epoch, has no end time and has no texts, so the card's title is
        // empty and it has no subtitle.
        val card = mapper.map(liveCover(Date(0), null), BraroRa.createNoOp())

        assertEquals("", card.title)
        assertNull(card.subtitle)
    }
}
