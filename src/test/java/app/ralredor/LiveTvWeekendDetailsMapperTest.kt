/*
 * Checks LiveTvWeekendDetailsMapper on DTOs built by config, whose defaults give a complete
 * weekend, so each test changes only the field it concerns. A missing teaser makes map return
 * null, and a null id becomes an empty string. An item without a promotion gets an empty brand id
 * and Instant.EPOCH. A malformed validity timestamp throws.
 */
package app.ralredor

import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto.ConfigDto
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto.DetailsDto
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto.ItemDto
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto.TeaserDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.Instant
import java.time.format.DateTimeParseException

class LiveTvWeekendDetailsMapperTest {

    private val mapper = LiveTvWeekendDetailsMapper()

    /**
     * validUntil is fixed and validFrom is a parameter, so the parse-failure test can vary just
     * one timestamp.
     */
    private fun config(
        id: String? = "w1",
        teaser: TeaserDto? = TeaserDto(headline = "Weekend"),
        items: List<ItemDto> = emptyList(),
        validFrom: String = "2026-01-01T00:00:00Z",
    ) = LiveTvWeekendDto(
        ConfigDto(
            id = id,
            teaser = teaser,
            details = DetailsDto(items = items),
            validFrom = validFrom,
            validUntil = "2026-01-03T00:00:00Z",
        )
    )

    @Test
    fun configWithoutTeaserGivesNoWeekend() {
        assertNull(mapper.map(config(teaser = null)))
    }

    @Test
    fun missingIdBecomesEmptyForTheWeekendAndItsDetails() {
        val weekend = mapper.map(config(id = null))!!

        assertEquals("", weekend.id)
        assertEquals("", weekend.details.id)
        // multipleChoice comes out false when the DetailsDto sets nothing for it.
        assertFalse(weekend.details.multipleChoice)
    }

    @Test
    fun itemWithoutPromotionHasNoBrandAndStartsAtTheEpoch() {
        val item = mapper.map(config(items = listOf(ItemDto(label = "Vote"))))!!.details.items.single()

        assertEquals("", item.brandId)
        assertEquals(Instant.EPOCH, item.startTime)
        assertEquals("Vote", item.label)
    }

    @Test
    fun malformedValidityIsNotSwallowed() {
        // The DateTimeParseException escapes map instead of becoming a null weekend.
        assertThrows(DateTimeParseException::class.java) { mapper.map(config(validFrom = "friday")) }
    }
}
