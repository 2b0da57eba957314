/*
 * Builds the response as nested maps read by MapJsonReader, so no network or JSON text is
 * involved. The generated adapter reads it as the query's data, and the program is unwrapped down
 * to its EpgEntry fragment before LiveBlockAssetsMapper maps it.
 */
package app.blocks

import app.asset.mapping.LiveBlockAssetsMapper
import app.graphql.TimestampType
import data.graphql.SecondsToMillisAdapter
import apollo.api.e0_2
import com.apollographql.apollo3.api.json.MapJsonReader
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The top-10 live lane: the query's response read through its own adapters, then mapped; a genre
 * shows its German name ("deu"), and a genre without one shows as an empty title.
 */
class Top10BlockAssetsQueryTest {
    private val timestamps = e0_2.a_2().a(TimestampType.type, SecondsToMillisAdapter).c()

    /**
     * Builds one localized name entry; in the first genre the German entry is second and is still
     * chosen over the first, so the match goes by language code rather than position.
     */
    private fun name(text: String, code: String) = mapOf("text" to text, "language" to mapOf("code" to code))

    @Test
    fun aGenreShowsItsGermanNameAndOneWithoutItShowsEmpty() {
        val entry = mapOf(
            "__typename" to "EpgEntry",
            "title" to "Abendschau",
            "genres" to listOf(
                mapOf("names" to listOf(name("News", "eng"), name("Nachrichten", "deu"))),
                mapOf("names" to listOf(name("Sport", "eng"))),
            ),
            "images" to listOf(mapOf("url" to "https://img.example/1.jpg")),
            "startDate" to 1_000L,
            "endDate" to 2_000L,
            "livestream" to mapOf(
                "id" to "ls-1",
                "type" to "LIVE",
                "brand" to mapOf(
                    "id" to "brand-1",
                    "logo" to mapOf("url" to "https://img.example/logo.png", "vibrantColor" to "#FF0000", "darkVibrantColor" to "#330000"),
                    "markings" to listOf("PLUS_ONLY"),
                ),
            ),
        )
        val response = mapOf(
            "mostWatchedLiveBrands" to listOf(mapOf("livestream" to mapOf("epgEvents" to listOf(mapOf("program" to entry))))),
        )

        val data = Top10BlockAssetsQuery().adapter().fromJson(tb.f_2(MapJsonReader(response)), timestamps)
        val program = data.mostWatchedLiveBrands!!.single()!!.livestream!!.epgEvents.single()!!.program!!
        val item = LiveBlockAssetsMapper().mapLiveBlock(program.onEpgEntry!!)!!

        // One output entry per input genre, in input order: "Nachrichten" from the first genre,
        // and "" from the second, which has only an English name.
        assertEquals(listOf("Nachrichten", ""), item.genres)
        // channelId comes from the livestream's brand id, not from the livestream id "ls-1".
        assertEquals("brand-1", item.channelId)
    }
}
