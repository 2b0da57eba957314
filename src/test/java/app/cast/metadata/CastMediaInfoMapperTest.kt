/*
 * Tests CastMediaInfoMapper.toMediaInfo on a movie that the app's ImageMapper builds from a
 * GraphQL MovieFragment2. The mapper is expected to use the asset id as the content id, mark the
 * stream as buffered and pass customData through unchanged. It also fills the title, an empty
 * subtitle and one image whose URL is the hero portrait URL with "/profile:original" appended.
 */
package app.cast.metadata

import androidx.test.core.app.ApplicationProvider
import app.catalog2.Content
import app.di2.AppComponent
import app.graphql.ImageType
import app.graphql.mapper.ImageMapper
import app.graphql.response.AssetImageFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.response.VideoFragment
import app.locator.ServiceLocator
import cast.request.OnDemandPlaybackContent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import de.ixviren.mobile.app.MobileApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media info the cast receiver gets for an on-demand asset. */
@RunWith(RobolectricTestRunner::class)
class CastMediaInfoMapperTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Taken from the app's registry so the movie is mapped the same way as in the app.
     */
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    @Test
    fun aMovieIsSentAsABufferedStreamWithItsTitleHeroPortraitDurationAndTheRequest() {
        // A single marker key is enough to show that customData is passed through rather than
        // rebuilt.
        val customData = JSONObject().put("request", "r-1")

        val info = CastMediaInfoMapper().toMediaInfo(OnDemandPlaybackContent(movie("m-1"), 0L), customData)

        assertEquals("m-1", info.contentId)
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.streamType)
        // The 5_400 given to VideoFragment arrives as a stream duration of 5_400_000, a factor of
        // 1000.
        assertEquals(5_400_000L, info.streamDuration)
        assertEquals("r-1", info.customData!!.getString("request"))
        val metadata = info.metadata!!
        assertEquals("Title m-1", metadata.getString(MediaMetadata.KEY_TITLE))
        // The description is null, yet the subtitle is present as an empty string; getString would
        // return null if it were left out.
        assertEquals("", metadata.getString(MediaMetadata.KEY_SUBTITLE))
        // Exactly one image is expected: the hero portrait URL with the "/profile:original"
        // suffix.
        assertEquals("https://img.test/m-1/portrait/profile:original", metadata.images.single().url.toString())
    }

    /**
     * Only the id, the title, one HERO_PORTRAIT image and the video are given; every other field
     * is null or empty.
     */
    private fun movie(id: String): Content.ContentDetails {
        val fragment = MovieFragment2(
            __typename = "Movie", id = id, title = "Title $id", description = null, studioBrand = null,
            brands = emptyList(), markings = null, licenseTypes = emptyList(), productPlacement = null,
            features = emptyList(), endsAt = null, endsAtLabel = null, accentColors = emptyList(),
            images = listOf(
                MovieFragment2.Image("Image", AssetImageFragment(ImageType.HERO_PORTRAIT, "https://img.test/$id/portrait")),
            ),
            video = MovieFragment2.Video("Video", VideoFragment("v-$id", 5_400, null, null)),
            ageRating = null, genres = emptyList(), tracking = null, trailer = null,
        )
        // The cast throws a ClassCastException if the mapper returns any other Content type for a
        // movie.
        return services[ImageMapper::class.java].mapImage(PlayableVodAssetFragment("Movie", null, null, fragment, null, null, null))
            as Content.ContentDetails
    }
}
