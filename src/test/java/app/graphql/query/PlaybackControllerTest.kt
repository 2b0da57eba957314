/*
 * Reads one playlist JSON through PlaybackController's response adapter and follows the result
 * down to each clip and its linked parents. The query is made for playlist p-1, with clip assets
 * included and the EXTRA item type. The JSON holds a clip item, a livestream item and a null item,
 * so a single read covers a selected branch, an unselected branch and a missing entry.
 */
package app.graphql.query

import app.graphql.ClipType2
import app.graphql.PlaylistItemType
import apollo.api.e0_2
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tb.f_2

/**
 * The player's playlist metadata query (PlayerPlaylistMetadataByPlaylistIdQuery): its response adapter reads
 * the playlist, its current item and its items, each clip with the ClipItemParent fragment of its linked
 * parents chosen by the parent's __typename; an item of a type the query does not select keeps no branch.
 */
class PlaybackControllerTest {
    private val query = PlaybackController("p-1", includeClipsAssets = true, listOf(PlaylistItemType.EXTRA))

    private fun read(json: String): PlaybackController.Data =
        query.adapter().fromJson(f_2(BufferedSourceJsonReader(Buffer().writeUtf8(json))), e0_2.Empty)

    @Test
    fun aPlaylistIsReadWithItsClipsAndTheirLinkedParents() {
        val json = """{"playlist":{"__typename":"Playlist","id":"p-1","title":"Meine Liste","path":"/listen/p-1",
            "currentPlaylistItem":{"asset":{"__typename":"Clip","video":{"id":"v-1"}}},
            "playlistImage":{"vibrantColor":"#203040"},"posterImage":{"url":"/poster.png"},
            "playlistItems":[{"asset":{"__typename":"Clip","id":"c-1","title":"Clip eins","clipType":"HIGHLIGHTS",
                "video":{"id":"v-1","duration":60},
                "linkedParents":[{"__typename":"Movie","path":"/filme/m-1","id":"m-1","image":null,"ageRating":null,
                  "titleImage":null,"stillImage":null,"title":"Der Film","tracking":null,"cast":[{"name":"Ben"}]}],
                "ageRating":null,"brands":[{"title":"Sender","path":null}],"image":null,"titleImage":null,
                "stillImage":null,"tracking":null}},
              {"asset":{"__typename":"Livestream","id":"l-1"}}, null]}}"""

        // The top-level playlist has the __typename Playlist, so its fields are read into
        // onPlaylist.
        val playlist = read(json).playlist!!.onPlaylist

        assertEquals("Meine Liste", playlist.title)
        assertEquals("v-1", playlist.currentPlaylistItem!!.asset!!.onClip!!.video!!.id)
        assertEquals("#203040", playlist.playlistImage!!.vibrantColor)
        val clip = playlist.playlistItems!![0]!!.asset!!.onClip!!
        assertEquals(ClipType2.HIGHLIGHTS, clip.clipType)
        assertEquals(60, clip.video!!.duration)
        assertEquals("Sender", clip.brands.single()!!.title)
        // The parent's fields sit in the clipItemParent fragment, and a Movie parent fills its
        // compilationItem part with the title and cast.
        val parent = clip.linkedParents!!.single()!!.clipItemParent
        assertEquals("Movie", parent.typename)
        assertEquals("Der Film", parent.compilationItem!!.title)
        assertEquals("Ben", parent.compilationItem!!.cast!!.single()!!.name)
        // seriesTracking stays null for a Movie parent.
        assertNull(parent.seriesTracking)
        val other = playlist.playlistItems!![1]!!.asset!!
        assertEquals("Livestream", other.__typename)
        // A Livestream item keeps only its __typename; neither the clip branch nor the extra
        // branch is filled.
        assertNull(other.onClip)
        assertNull(other.onExtra)
        // The third item was JSON null and stays null in the list rather than being dropped.
        assertNull(playlist.playlistItems!![2])
    }
}
