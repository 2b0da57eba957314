/*
 * Checks EpisodeListForSeasonQuery in both directions: its variables are written into a
 * MapJsonWriter, and its response is read from nested Kotlin maps through MapJsonReader. The
 * helpers build episode maps with the fields the read needs, optionally without licenseTypes. They
 * then wrap the episodes into season number 2.
 */
package app.graphql.query

import app.graphql.LicenseFilter
import app.graphql.LicenseType
import apollo.api.e0_2
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The episodes of a season: EpisodeListForSeasonQuery's variables and its response read through the
 * query's own adapters (SeasonDataAdapter2, SeasonAdapter3, ItemResponseAdapter).
 */
class EpisodeListForSeasonQueryTest {
    /**
     * Season id, page size 20, offset 0 and the AVOD_ONLY filter. The variables test expects these
     * back as seasonId, first, offset and licenseFilter.
     */
    private val query = EpisodeListForSeasonQuery("season-2", 20, 0, LicenseFilter.AVOD_ONLY)

    private fun episode(id: String, withLicenseTypes: Boolean = true): Map<String, Any?> = mapOf(
        "id" to id,
        "title" to "Folge $id",
        "images" to emptyList<Any?>(),
        "brands" to emptyList<Any?>(),
        "genres" to emptyList<Any?>(),
    ) + if (withLicenseTypes) mapOf("licenseTypes" to listOf("AVOD")) else emptyMap()

    private fun read(vararg episodes: Map<String, Any?>?): EpisodeListForSeasonQuery.Data =
        query.adapter().fromJson(
            tb.f_2(MapJsonReader(mapOf("season" to mapOf("number" to 2, "title" to "Staffel 2", "episodes" to episodes.toList())))),
            e0_2.Empty,
        )

    @Test
    fun theVariablesCarryTheSeasonPageAndTheLicenseFilterByItsRawValue() {
        val writer = MapJsonWriter()
        // The variables are written as fields of one object, so that object must be opened before
        // serializeVariables and closed after it.
        writer.beginObject()
        query.serializeVariables(tb.g_2(writer), e0_2.Empty, false)
        writer.endObject()

        assertEquals(
            mapOf("seasonId" to "season-2", "first" to 20, "offset" to 0, "licenseFilter" to "AVOD_ONLY"),
            writer.root(),
        )
    }

    @Test
    fun episodesKeepTheirOrderAndNullEntriesAreDropped() {
        // The null middle entry is dropped, and the two real episodes keep their order.
        val season = read(episode("e1"), null, episode("e2")).season!!

        assertEquals("Staffel 2", season.title)
        assertEquals(listOf("e1", "e2"), season.episodes.map { it.id })
        assertEquals(listOf<LicenseType?>(LicenseType.AVOD), season.episodes[0].licenseTypes)
    }

    @Test(expected = Exception::class)
    fun anEpisodeWithoutLicenseTypesIsRejected() {
        read(episode("e1", withLicenseTypes = false))
    }
}
