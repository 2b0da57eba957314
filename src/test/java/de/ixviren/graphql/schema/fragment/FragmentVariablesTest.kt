/*
 * Checks how fragment variables are serialized. Each test builds a fragment, writes its variables
 * inside one JSON object and compares the result to an expected string. An absent Optional is left
 * out, Optional.Present is written even when its value is null, and the plain Boolean flags are
 * written every time.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.e0_2
import app.graphql.PlaylistItemType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import tb.g_2

class FragmentVariablesTest {
    /**
     * serializeVariables writes only the fields, so this helper opens and closes the surrounding
     * object. It reads the buffer only after use has closed the sink.
     */
    private fun variablesOf(write: (g_2) -> Unit): String {
        val out = Buffer()
        BufferedSinkJsonWriter(out).use { sink ->
            val writer = g_2(sink)
            writer.beginObject(); write(writer); writer.endObject()
        }
        return out.readUtf8()
    }

    @Test
    fun playlistLeavesOutAbsentItemTypesButAlwaysWritesItsFlags() {
        // supportedPlaylistItemTypes is not passed, so it stays absent and does not appear in the
        // output.
        val fragment = PlaylistFragmentImpl(
            includeResumePosition = true, includeAgeRating = false, includeBookmark = false, includeWatchNext = true,
        )
        assertEquals(
            """{"includeResumePosition":true,"includeAgeRating":false,"includeBookmark":false,"includeWatchNext":true}""",
            variablesOf { fragment.serializeVariables(it, e0_2.Empty, false) },
        )
    }

    @Test
    fun playlistWritesPresentItemTypesByTheirRawValues() {
        // Positional arguments: the present list of item types, then the four flags. The null
        // entry in the list is written as null.
        val fragment = PlaylistFragmentImpl(
            Optional.Present(listOf(PlaylistItemType.EPISODE, null)), false, false, false, false,
        )
        assertEquals(
            """{"supportedPlaylistItemTypes":["EPISODE",null],"includeResumePosition":false,"includeAgeRating":false,"includeBookmark":false,"includeWatchNext":false}""",
            variablesOf { fragment.serializeVariables(it, e0_2.Empty, false) },
        )
    }

    @Test
    fun seasonEpisodeCoverSendsSeasonWithoutEpisodeAndAPresentNullAsNull() {
        // A present null for season is written as season:null rather than dropped, and no other
        // variable besides the flag appears.
        val fragment = SeasonEpisodeCoverFragmentImpl(
            season = Optional.Present(null), includeResumePosition = true,
        )
        assertEquals(
            """{"season":null,"includeResumePosition":true}""",
            variablesOf { fragment.serializeVariables(it, e0_2.Empty, false) },
        )
    }
}
