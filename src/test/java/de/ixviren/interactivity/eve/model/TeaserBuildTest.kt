/*
 * Checks Teaser.fromGroup, which turns a FlowJson group into the app's Teaser. It maps the
 * service's type and variant strings to TeaserType and TeaserVariant and turns null labels into
 * empty strings. It turns missing tag and interaction lists into empty lists, maps icon names to
 * drawables, converts a start date in seconds to a Date, and turns a completed progress into a
 * vote. group() fixes every other field, so each test varies only what it checks.
 */
package de.ixviren.interactivity.eve.model

import de.ixviren.interactivity.eve.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import teaser.TeaserType
import teaser.TeaserVariant

/** Teaser.fromGroup: how a flow group from the interactivity service becomes the app's teaser. */
class TeaserBuildTest {

    /**
     * Every group has id group-1 and its nested teaser has id teaser-1, so an asserted group-1
     * shows the id comes from the group.
     */
    private fun group(
        type: String?,
        variant: String? = null,
        ctaIcon: String? = null,
        exposed: List<ExposedData>? = null,
        tags: List<TagJson>? = null,
        startDate: Long? = null,
        userProgress: String? = null,
    ) = FlowJson(
        id = "group-1", productId = "p-1", tvShowId = null, tvShowTitle = null,
        teaser = FlowGroupTeaser(
            id = "teaser-1", label = null, copy = "copy", image = ImageJson("http://img"),
            cta = CtaJson(label = null, icon = ctaIcon), startDate = startDate, endDate = null,
            type = type, userProgress = userProgress, userInteractions = null, totalCount = 3,
            exposeData = exposed, variant = variant,
        ),
        backgroundAudio = null, tags = tags, audioSignature = null, requireUsername = true,
    )

    @Test
    fun typesAndVariantsMapAsTheServiceNamesThem() {
        // battles and boxes both map to Survey, videoboxes maps to VideoSurvey, and quiz, which
        // has no mapping, becomes Undefined.
        assertEquals(TeaserType.Survey, Teaser.fromGroup(group("battles")).type)
        assertEquals(TeaserType.Survey, Teaser.fromGroup(group("boxes")).type)
        assertEquals(TeaserType.VideoSurvey, Teaser.fromGroup(group("videoboxes")).type)
        assertEquals(TeaserType.Undefined, Teaser.fromGroup(group("quiz")).type)
        assertEquals(TeaserVariant.Cover, Teaser.fromGroup(group("info", variant = "cover")).variant)
        // cover maps to TeaserVariant.Cover, while wide has no mapping and gives null.
        assertNull(Teaser.fromGroup(group("info", variant = "wide")).variant)
    }

    @Test
    fun groupFieldsDefaultsIconsAndSecondsAreApplied() {
        // The exposed entries cover both fallback cases: the first has a label but no icon, and
        // the second has an icon name that has no mapping.
        val teaser = Teaser.fromGroup(
            group(
                "guesses", ctaIcon = "LIVE", startDate = 1_700_000_000L, userProgress = "completed",
                exposed = listOf(ExposedData("e", "Exposed", null), ExposedData("f", null, "unknown-icon")),
            )
        )
        assertEquals("group-1", teaser.id.value)
        assertEquals("", teaser.label)
        assertEquals("", teaser.ctaLabel)
        assertTrue(teaser.tags.isEmpty())
        assertTrue(teaser.userInteractions.isEmpty())
        assertEquals(R.drawable.icon_live, teaser.ctaIcon)
        // Both exposed entries end up with the bolt icon, both for the missing icon and for the
        // unknown name.
        assertEquals(listOf(R.drawable.icon_bolt, R.drawable.icon_bolt), teaser.exposed.map { it.icon })
        // startDate is given in seconds: 1_700_000_000 s times 1000 is 1_700_000_000_000 ms.
        assertEquals(Date(1_700_000_000_000L), teaser.startDate)
        // With userProgress completed, userVote is present and marked as voted.
        assertTrue(teaser.userVote!!.voted)
        // Copied from the group, which group() always builds with true.
        assertEquals(true, teaser.requireUsername)

        val tagged = Teaser.fromGroup(group("info", tags = listOf(TagJson("t1", "Tag"))))
        assertEquals(listOf("t1"), tagged.tags.map { it.id })
        // Without a CTA icon name, ctaIcon is null. There is no fallback, unlike the exposed
        // entries.
        assertNull(Teaser.fromGroup(group("info")).ctaIcon)
    }
}
