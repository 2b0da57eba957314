package app.mapper

import app.graphql.ExtraType
import app.graphql.query.GetSportsMatchHighlightsQuery.Extra
import app.graphql.query.GetSportsMatchHighlightsQuery.OnSportsMatch
import app.graphql.query.GetSportsMatchHighlightsQuery.Video
import de.renmezo.pluggable.core.apollo.Video.VideoType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A sports match's highlights episode: the first highlight extra, its duration in milliseconds. */
class ProgramResponseMapperTest {
    private fun extra(id: String, video: Video?) = Extra(id, "Tore von $id", ExtraType.HIGHLIGHTS, emptyList(), null, video)

    @Test
    fun `the first extra with a video becomes the episode, none without extras or video`() {
        val episode = ProgramResponseMapper().mapResponse(
            OnSportsMatch(listOf(extra("x-1", Video("v-1", null, 90)), extra("x-2", Video("v-2", null, 30)))),
        )!!
        assertEquals("x-1", episode.id)
        assertEquals("Tore von x-1", episode.titles!!.single().text)
        assertEquals(90_000L, episode.duration)
        assertEquals(90, episode.video!!.duration)
        assertEquals(VideoType.HIGHLIGHTS, episode.video!!.type)

        assertNull(ProgramResponseMapper().mapResponse(OnSportsMatch(emptyList())))
        // Only the first extra counts: without a video there is no episode, even if a later one has one.
        assertNull(ProgramResponseMapper().mapResponse(OnSportsMatch(listOf(extra("x-1", null), extra("x-2", Video("v-2", null, 30))))))
    }
}
