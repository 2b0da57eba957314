package app.playback3

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The next-item query's type filter: every playable playlist item type is asked for once.
 */
class NextPlaylistItemQueryTest {
    @Test
    fun theNextItemFilterAsksForEachPlayableTypeOnceIncludingMovies() {
        val types = Regex("""nextPlaylistItem\([^)]*playlistItemTypes: \[([A-Z_,]*)]""")
            .find(NextPlaylistItemQuery.document())!!.groupValues[1].split(",")

        assertEquals(setOf("CLIP", "MATCH", "EPISODE", "COMPILATION_ITEM", "MOVIE", "EXTRA"), types.toSet())
        assertEquals(types.size, types.toSet().size)
    }
}
