/*
 * Exercises the brand, compilation item cover, asset and personalization page mappers under
 * Robolectric, each fed a hand-built query result. Each test checks a normal mapping and then the
 * empty or failing case: a brand without livestreams, a cover without a compilation, an asset
 * without any fragment, and a page with an unsupported block. The tests share no state and build
 * their inputs through small helpers.
 */
package app.mapper

import app.graphql.LicenseType
import app.graphql.VideoQuality
import app.graphql.query.BrandsQuery
import app.graphql.query.GetAssetByIdQuery
import app.graphql.query.PersonalizationSelectionPageQuery
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.ExternalLiveStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the query result mappers: brands, compilation item covers, assets and the personalization page. */
@RunWith(RobolectricTestRunner::class)
class QueryResultMapperRulesTest {

    /**
     * Only the id and the quality vary; the external ids are fixed so that their reordering into
     * ExternalLiveStream can be checked.
     */
    private fun livestream(id: String, quality: VideoQuality?) = BrandsQuery.Livestream(
        id = id, agofCode = null, title = "Live $id", quality = quality,
        externalIds = BrandsQuery.ExternalIds(ait = "ait", onId = "on", tsId = "ts", svcId = "svc"),
    )

    @Test
    fun brandTakesOnlyItsFirstLivestreamAndDefaultsToSd() {
        val logo = BrandsQuery.Logo(accentColor = "#102030", url = "http://img/logo.png")
        // The first livestream has no quality and the second is HD. The mapper keeps only the
        // first, so the result is one SD stream, and the HD one never appears.
        val brand = BrandResponseMapper.map(
            BrandsQuery.Brand("b-1", listOf(livestream("ls-1", null), livestream("ls-2", VideoQuality.HD)), logo, null, "Eins", null),
        )

        assertEquals("b-1", brand.channelId)
        assertEquals(listOf("ls-1" to StreamQuality.SD), brand.streams?.map { it.id to it.quality })
        // The service id and the ts id come in the other order than the query holds them.
        assertEquals(ExternalLiveStream(ait = "ait", onId = "on", svcId = "svc", tsId = "ts"), brand.externalLiveStream)
        assertEquals("http://img/logo.png", brand.images?.single()?.url)
        // A null fourth argument comes out as false here.
        assertEquals(false, brand.hasVodContent)

        // An empty livestream list gives null streams and a null external live stream, not empty
        // values.
        val withoutLivestream = BrandResponseMapper.map(BrandsQuery.Brand("b-2", emptyList(), logo, true, "Zwei", null))
        assertNull(withoutLivestream.streams)
        assertNull(withoutLivestream.externalLiveStream)
    }

    @Test
    fun compilationItemCoverTurnsSecondsIntoMillisAndKeepsParentDataOnlyWithACompilation() {
        val fragment = CompilationItemCoverFragment(
            id = "ci-1", compilation = null, ageRating = null, markings = null, description = null, endsAt = null,
            genres = emptyList(), images = emptyList(), path = null,
            resumePosition = CompilationItemCoverFragment.ResumePosition(position = 90), startsAt = null, title = "Teil 1",
            video = CompilationItemCoverFragment.Video(id = "v-ci-1", duration = 120, licenses = null), tracking = null,
            productPlacement = null, licenseTypes = listOf(LicenseType.AVOD),
        )

        // Because the compilation is null, there is no parent to copy from, so brands and parentId
        // stay null.
        val item = CompilationItemCoverMapper.mapFragment(fragment)

        // The 120-second video and the 90-second resume position become 120,000 and 90,000 ms.
        assertEquals(120_000L to 90_000L, item.duration to item.resumePosition)
        assertNull(item.brands)
        assertNull(item.parentId)
        assertEquals("v-ci-1", item.video?.id)
    }

    @Test
    fun assetWithoutAnyKnownFragmentFails() {
        // A Playlist typename with every fragment null gives the mapper nothing to map, so it
        // throws. The message is matched exactly, including its trailing space.
        val error = assertThrows(Exception::class.java) {
            AssetMapper.mapItemAsset(GetAssetByIdQuery.GetAssetByIdAsset("Playlist", null, null, null, null))
        }
        assertEquals("Missing asset data ", error.message)
    }

    private fun page(vararg blocks: PersonalizationSelectionPageQuery.Block) =
        PersonalizationSelectionPageQuery.OnPersonalizationSelectionPage(
            id = "p-1", title = "Deine Sportarten", path = "/sport/auswahl", blocks = blocks.toList(),
            backgroundImage = null, artLogo = PersonalizationSelectionPageQuery.ArtLogo("http://img/art.png"),
        )

    @Test
    fun personalizationPageTakesSportsSelectionLanesOnly() {
        val lane = PersonalizationSelectionPageQuery.Block(
            "SportsSelectionLane",
            PersonalizationSelectionPageQuery.OnSportsSelectionLane(
                id = "l-1", headline = "Sportarten", maxSelectionCount = 3, infoTitle = null, infoDescription = null,
                assets = listOf(
                    PersonalizationSelectionPageQuery.Asset("SelectableSport", PersonalizationSelectionPageQuery.OnSelectableSport("fb", "Fußball", null)),
                    PersonalizationSelectionPageQuery.Asset("SelectableSport", PersonalizationSelectionPageQuery.OnSelectableSport("tn", "Tennis", true)),
                    PersonalizationSelectionPageQuery.Asset("Teaser", null),
                ),
            ),
        )

        val dto = PageMapper.toPage(page(lane))

        // One block in gives one lane out. The page's art logo URL passes through, and the null
        // background image stays null.
        val mapped = dto.lanes.single()
        assertEquals("Sportarten" to 3, mapped.headline to mapped.maxSelectionCount)
        assertEquals(epg.model.LaneType.SPORTS_SELECTION_LANE, mapped.type)
        assertEquals("http://img/art.png", dto.artLogo?.url)
        assertNull(dto.backgroundImage?.url)

        // Any block that is not a sports selection lane, here a StandardLane without data, makes
        // the whole page fail with IllegalStateException instead of being skipped.
        assertThrows(IllegalStateException::class.java) {
            PageMapper.toPage(page(lane, PersonalizationSelectionPageQuery.Block("StandardLane", null)))
        }
    }
}
