/*
 * Drives a PlaylistBlockLoader with an inline source that returns 21 playlists. It collects
 * NavigationActions through the block's listener, invokes the header action after load, and checks
 * the ShowAllClicked that is sent.
 */
package app.editorial.playlist

import app.browse2.PlaylistBlock
import app.browse2.PlaylistBlockAsset
import app.browse2.PlaylistBlockSource
import app.browse2.BlockRequest
import app.catalog2.AssetColors
import app.catalog2.AssetImages
import app.catalog2.AssetRestriction
import app.catalog2.Playlist
import app.catalog2.VibrantColor
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageListener
import app.result.Result2
import de.ixviren.domain.asset.MediaAgeRating
import editorial.block.ShowAllClicked
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The playlist block: more playlists than it shows give its header a "see all" action. */
@RunWith(RobolectricTestRunner::class)
class PlaylistBlockLoaderTest {
    private fun playlist(id: String) = Playlist(
        id = id, title = "Playlist $id", description = "", path = "/$id", images = AssetImages(emptyMap()),
        colors = AssetColors(VibrantColor(0), VibrantColor(0)),
        ageRating = MediaAgeRating("0", 0, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK0, emptyList()),
        numberOfVideos = 3, isFullyWatched = false,
    )

    @Test
    fun moreThanTwentyPlaylistsGiveTheHeaderASeeAllAction() {
        // 21 items is one more than the twenty named in the test as the limit. The null and
        // AssetRestriction.NONE are the same for every item.
        val items = (1..21).map { PlaylistBlockAsset(playlist("$it"), null, AssetRestriction.NONE) }
        val block = PlaylistBlockLoader(
            BlockSpec("p-1", "PlaylistLane"),
            object : PlaylistBlockSource {
                override suspend fun fetch(blockRequest: BlockRequest) = Result2.success(PlaylistBlock("p-1", "Playlists", items))
            },
            PlaylistCardMapper(),
        )
        val sent = mutableListOf<NavigationAction>()
        // The listener must be in place before the header action is invoked; otherwise the action
        // has nowhere to go.
        block.listener = object : PageListener {
            override fun onNavigation(action: NavigationAction) { sent += action }
        }
        runBlocking { block.load() }

        (block.content as PlaylistBlockUiModel).header.onActionClick!!.invoke()

        // The block id and type come from the BlockSpec, and the other two fields are expected as
        // "" and false. Only the last action sent is checked.
        assertEquals(ShowAllClicked("p-1", "PlaylistLane", "", false), sent.last())
        block.dispose()
    }
}
