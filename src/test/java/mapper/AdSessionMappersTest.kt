/*
 * Runs each ad mapper on its own over hand-built ads4 metadata. BreakMapper and
 * QualityAssuranceMapper get test metadata, and ContentMapper gets content metadata. ValueMapper
 * and VideoQualityMapper get the sections of a session built by ClientAdSessionFactory, which
 * shows where the factory puts the resource's token and the open measurement data.
 */
package mapper

import ad.session.client.ClientAdSessionFactory
import ads4.AdBreakPosition
import ads4.AdContentMetadata
import ads4.AdTestMetadata
import ads4.AdTestScenario
import beldato.JsContentType
import beldato.JsPresentationalContext
import beldato.JsSessionData
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The mappers that turn the app's ad session metadata into the data handed to the ad SDK. */
class AdSessionMappersTest {
    /**
     * A pre-roll break with a creative id and featureFlags left at its default; the tests copy it
     * to add flags.
     */
    private val adBreak = AdTestMetadata.AdBreakMetadata(
        breakType = AdBreakPosition.PreRoll,
        cutInStartTimeOffsets = emptyList(),
        desiredAdCount = 1.0,
        desiredBreakDuration = 20.0,
        startTimeOffset = 0.0,
        creativeId = "creative-1",
    )

    @Test
    fun testDataIsSentOnlyForAnEnabledBreakAndOnlyTheFlagsThatAreSet() {
        // The two null checks cover both ways of getting no test data: metadata that is disabled
        // though it has a break, and metadata that is enabled with no break.
        val qa = BreakMapper()
        assertNull(qa.map(AdTestMetadata(enabled = false, adBreak = adBreak)))
        assertNull(qa.map(AdTestMetadata(enabled = true, adBreak = null)))
        val data = qa.map(AdTestMetadata(enabled = true, adBreak = adBreak))!!
        assertEquals("creative-1", data.creativeID)
        // AdBreakPosition.PreRoll becomes the SDK's JsBreakType.Preroll, carried inside
        // adLoadOverride.
        assertEquals(beldato.JsBreakType.Preroll, data.adLoadOverride!!.breakType)

        val flags = QualityAssuranceMapper()
        // The same enabled break with default feature flags gives null from
        // QualityAssuranceMapper, so a flag map exists only once some flag is set.
        assertNull(flags.map(AdTestMetadata(enabled = true, adBreak = adBreak)))
        val set = flags.map(
            AdTestMetadata(
                enabled = true,
                adBreak = adBreak.copy(
                    featureFlags = AdTestMetadata.FeatureFlags(
                        enablePauseAd = true,
                        qualityAssurancePreset = AdTestScenario.PRE_ROLL_EMPTY_VAST,
                    )
                ),
            )
        )!!
        // Only the two set flags appear, under hyphenated keys. The preset goes out as the
        // scenario's string "preroll-1-ad-empty-vast", not as the enum constant's name.
        assertEquals(
            mapOf(
                "enable-pause-ad" to JsonPrimitive(true),
                "quality-assurance-preset-name" to JsonPrimitive("preroll-1-ad-empty-vast"),
            ),
            set,
        )
    }

    @Test
    fun contentTypeAndPresentationalContextAreMappedForTheSdk() {
        val content = AdContentMetadata(
            assetTitle = "Title", brand = "Brand", contentType = AdContentMetadata.ContentType2.LiveOnDemand,
            duration = 60.0, id = "a-1", presentationalContext = "curated-list",
        )
        // ContentType2.LiveOnDemand becomes JsContentType.LiveOnDemand, and the exact string
        // "curated-list" becomes JsPresentationalContext.CuratedList.
        val mapped = ContentMapper().map(content)
        assertEquals(JsContentType.LiveOnDemand, mapped.contentType)
        assertEquals(JsPresentationalContext.CuratedList, mapped.presentationalContext)
        // Only the exact strings are known: anything else is sent as no context.
        assertNull(ContentMapper().map(content.copy(presentationalContext = "Curated-List")).presentationalContext)
    }

    @Test
    fun theSessionSectionCarriesTheResourcesEntitlementToken() {
        // A full session is built here, but only the entitlement token and the open measurement
        // partner and version are checked.
        val session = ClientAdSessionFactory().create(
            adSessionResource = ads4.AdSessionResource(contentId = "a-1", entitlementToken = "token-1"),
            adSessionMetadata = ads4.AdSessionMetadata(
                contentMetadata = AdContentMetadata(assetTitle = "T", brand = "B", contentType = AdContentMetadata.ContentType2.Movie, duration = 1.0, id = "a-1"),
                contextMetadata = ads4.AdContextMetadata(country = ads4.AdContextMetadata.Country.DE, somQueryIntegrationId = "som"),
                userMetadata = ads4.AdUserMetadata(consent = "tcf"),
                clientMetadata = ads4.AdClientMetadata(ads4.AdClientMetadata.DeviceType2.entries.first(), null, null, "Android", null),
                openMeasurementMetadata = ads4.OpenMeasurementMetadata("partner", "1.0"),
                testMetadata = AdTestMetadata(enabled = false, adBreak = null),
            ),
            playerMetadata = ads4.AdPlaybackMetadata(contentDuration = 1.0, isFullscreen = false, isLivestream = false, isMuted = false, version = "1"),
        )
        // The session section maps to JsSessionData holding the resource's entitlementToken
        // "token-1".
        assertEquals(JsSessionData("token-1"), ValueMapper().mapToModel(session.sessionMetadata))
        // The player section must carry the OpenMeasurementMetadata values, which means the
        // factory copies open measurement data into playerMetadata.
        val player = VideoQualityMapper().map(session.playerMetadata)
        assertEquals("partner", player.omidPartner)
        assertEquals("1.0", player.omidVersion)
    }
}
