package app.di2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.catalog2.Movie
import app.graphql.mapper.ImageMapper
import app.graphql.response.MovieFragment2
import app.graphql.response.PlayableVodAssetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The continue-watching list maps each entry's asset with the app's ImageMapper, as AppComponentImpl wires it:
 * a movie with only its id and title set still becomes a Movie, its missing fields taking their defaults.
 */
@RunWith(RobolectricTestRunner::class)
class PlayableVodAssetWiringTest {

    @Test
    fun aMovieEntryMapsToAMovieThroughTheAppsWiring() {
        val mapper = AppComponentImpl(ApplicationProvider.getApplicationContext<Context>()).services[ImageMapper::class.java]
        val movie = MovieFragment2(
            __typename = "Movie", id = "m-1", title = "A title", description = null, studioBrand = null,
            brands = emptyList(), markings = null, licenseTypes = emptyList(), productPlacement = null,
            features = emptyList(), endsAt = null, endsAtLabel = null, accentColors = emptyList(), images = emptyList(),
            video = null, ageRating = null, genres = emptyList(), tracking = null, trailer = null,
        )

        val content = mapper.mapImage(PlayableVodAssetFragment("Movie", null, null, movie, null, null, null)) as Movie

        assertEquals("m-1", content.id)
        assertEquals("A title", content.title)
        assertEquals(false, content.productPlacement)
        assertEquals("", content.video.id)
    }
}
