/*
 * Every test shares one query built for asset "e-1" with includeClipsAssets true. The read helper
 * runs the query's response adapter over a JSON string. The write helper runs the same adapter
 * back into a map tree, and parse turns the input text into a comparable tree. Each test builds a
 * response, reads it, and checks which on-type branch of the asset is filled and which stay null.
 */
package app.graphql.query

import app.graphql.ExtraType
import app.graphql.LicenseType
import apollo.api.e0_2
import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.exception.JsonDataException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import tb.f_2

/**
 * The player's metadata query for one asset: its response adapter reads the asset's branch chosen by
 * __typename (episode with its next episode, extra with the ExtraItemParent fragment of its parent) and
 * writes it back to the same JSON; a branch without a required field fails the read.
 */
class PlayerMetadataByAssetIdQueryTest {
    /**
     * The round-trip and typename tests use this query; the clip test also builds a second query
     * with the flag set to false.
     */
    private val query = PlayerMetadataByAssetIdQuery("e-1", includeClipsAssets = true)

    /**
     * The UTF-8 text goes through an okio Buffer into a BufferedSourceJsonReader, and the query's
     * adapter reads the whole response object, whose only key here is "asset".
     */
    private fun read(json: String): PlayerMetadataByAssetIdQuery.Data =
        query.adapter().fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    /**
     * MapJsonWriter collects the written JSON as nested maps and lists, and root() returns that
     * tree. It can then be compared with parse's result regardless of whitespace.
     */
    private fun write(data: PlayerMetadataByAssetIdQuery.Data): Any? =
        MapJsonWriter().also { query.adapter().toJson(tb.g_2(it), e0_2.Empty, data) }.root()

    /**
     * readAny is marked ApolloInternal, hence the opt-in. It reads the text into the same kind of
     * maps, lists and scalars that MapJsonWriter builds.
     */
    @OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)
    private fun parse(json: String): Any? =
        BufferedSourceJsonReader(Buffer().writeUtf8(json)).readAny()

    /**
     * These nested objects are spliced into episode through string templates. Every key is given,
     * even when null, because the round-trip test compares the whole written tree with the parsed
     * input.
     */
    private val ageRating = """{"__typename":"AgeRating","description":null,"minAge":12,"ratingSystem":"FSK","descriptorsText":null,"type":null}"""
    private val tracking = """{"__typename":"JalveRix","agofCode":"a1","externalAssetId":"x1","brand":"b1","genres":["Krimi"],"url":"/serien/s-1"}"""
    private val series = """{"__typename":"Series","id":"s-1","brands":[{"title":"Sender","logo":{"url":"/logo.png"},"path":"/sender"}],"title":"Die Serie","titleImage":{"url":"/art.png"},"image":{"vibrantColor":"#102030"},"stillImage":null,"genres":[{"name":"Krimi"}],"cast":null,"features":[]}"""

    /**
     * The next episode repeats the episode fields with most of them null. The null entry in cast
     * checks that a null list element survives both reading and writing.
     */
    private val episode = """{"asset":{"__typename":"Episode","id":"e-1","number":3,"title":"Folge 3","productPlacement":false,
        "ageRating":$ageRating,"resumePosition":null,"season":{"id":"se-1","title":"Staffel 1","number":1},
        "video":{"id":"v-1","duration":1800},"tracking":$tracking,"licenseTypes":["AVOD"],"series":$series,
        "stillImage":{"url":"/still.png"},
        "nextEpisode":{"__typename":"Episode","id":"e-2","number":4,"title":"Folge 4","productPlacement":null,"ageRating":null,
          "resumePosition":null,"season":{"id":"se-1","title":"Staffel 1","number":1},"video":{"id":"v-2","duration":1700},
          "tracking":null,"licenseTypes":["AVOD"],"series":null,"stillImage":null,"cast":null},
        "cast":[{"name":"Anna"},null]}}"""

    @Test
    fun anEpisodeIsReadWithItsSeriesAndNextEpisodeAndWrittenBackUnchanged() {
        val data = read(episode)

        // __typename "Episode" fills onEpisode and leaves the other branches, such as onMovie,
        // null.
        val onEpisode = data.asset!!.onEpisode!!
        assertNull(data.asset!!.onMovie)
        assertEquals("Folge 3", onEpisode.title)
        // The age rating is read as a fragment, so minAge is reached through ageRatingFragment;
        // series data is likewise reached through seriesEpisodeData.
        assertEquals(12, onEpisode.ageRating!!.ageRatingFragment.minAge)
        assertEquals(listOf(LicenseType.AVOD), onEpisode.licenseTypes)
        assertEquals("Die Serie", onEpisode.series!!.seriesEpisodeData.title)
        assertEquals("e-2", onEpisode.nextEpisode!!.id)
        assertEquals(1700, onEpisode.nextEpisode!!.video!!.duration)
        assertEquals(listOf("Anna", null), onEpisode.cast!!.map { it?.name })
        // Writing the read data back must give exactly the tree parsed from the input text.
        assertEquals(parse(episode), write(data))
    }

    @Test
    fun anExtraCarriesItsParentThroughTheExtraItemParentFragment() {
        // The extra's parent is a Movie, so the ExtraItemParent fragment should fill only its
        // movie branch.
        val json = """{"asset":{"__typename":"Extra","id":"x-1","title":"Trailer","type":"TRAILER",
            "parent":{"__typename":"Movie","path":"/filme/m-1","id":"m-1","image":null,"ageRating":null,"titleImage":{"url":"/t.png"},
              "stillImage":null,"title":"Der Film","tracking":null,"cast":[{"name":"Ben"}]},
            "video":{"id":"v-9","duration":90},"ageRating":null,"brands":[],"image":null,"titleImage":null,"stillImage":null,"tracking":null}}"""

        val extra = read(json).asset!!.onExtra!!

        assertEquals(ExtraType.TRAILER, extra.type)
        // The parent's own __typename stays on the fragment; the movie, series and episode
        // branches hang off it.
        val parent = extra.parent!!.extraItemParent
        assertEquals("Movie", parent.__typename)
        assertEquals("Der Film", parent.movie!!.title)
        assertEquals("/t.png", parent.movie!!.titleImage!!.url)
        assertNull(parent.series)
        assertNull(parent.episode)
    }

    @Test
    fun anEpisodeWithoutItsTitleFailsTheRead() {
        // Only id and licenseTypes are given, so the required title is missing.
        val json = """{"asset":{"__typename":"Episode","id":"e-1","licenseTypes":[]}}"""

        // The failure is a JsonDataException whose message names the missing field.
        val error = assertThrows(JsonDataException::class.java) { read(json) }
        assertTrue(error.message!!.startsWith("Field 'title' is missing"))
    }

    @Test
    fun aClipIsReadOnlyWhileIncludeClipsAssetsIsTrue() {
        // The clip JSON carries every clip field, so an empty onClip can only come from the
        // variable and not from missing data.
        val json = """{"asset":{"__typename":"Clip","id":"c-1","title":"Clip","video":null,"ageRating":null,"brands":[],
            "image":null,"titleImage":null,"stillImage":null,"tracking":null}}"""
        // This context carries the variables id "c-1" and includeClipsAssets false, and it is
        // passed to fromJson instead of e0_2.Empty.
        val withoutClips = e0_2(
            CustomScalarAdapters.Builder().adapterContext(
                AdapterContext.Builder()
                    .variables(Executable.Variables(mapOf("id" to "c-1", "includeClipsAssets" to false)))
                    .build(),
            ).build(),
        )

        // The shared read fills the Clip branch.
        assertEquals("c-1", read(json).asset!!.onClip!!.id)
        val skipped = PlayerMetadataByAssetIdQuery("c-1", includeClipsAssets = false).adapter()
            .fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), withoutClips)
        // With includeClipsAssets false in the context, the asset keeps its __typename but onClip
        // stays null.
        assertEquals("Clip", skipped.asset!!.__typename)
        assertNull(skipped.asset!!.onClip)
    }

    @Test
    fun anAssetOfAnotherTypeKeepsOnlyItsTypename() {
        // Brand is not one of the selected types, so only __typename is kept and its id is
        // dropped.
        val asset = read("""{"asset":{"__typename":"Brand","id":"b-1"}}""").asset!!

        assertEquals("Brand", asset.__typename)
        assertNull(asset.onEpisode)
        assertNull(asset.onExtra)
        assertNull(asset.onClip)
    }
}
