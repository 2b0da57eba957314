/*
 * Builds a HeroBlockPresenter over a repository that returns one hero block holding movie m-1. The
 * movie is fetched from a StandInBackend server and given itself as its trailer, and the presenter
 * takes the app's PlaybackController through a Provider. After load, the test collects the first
 * card's private preview flow on the main thread. It marks the block fully visible, drains the
 * main looper, then toggles the volume, each time reading the latest preview emitted.
 */
package hero2

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.browse2.Asset
import app.browse2.BlockRequest
import app.browse2.HeroBlock
import app.browse2.TopTenLiveRepository
import app.catalog2.AssetRestriction
import app.catalog2.Extra
import app.catalog2.Movie
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.page.BlockSpec
import app.result.Result2
import app.season.cover.ApiGatewayFactory
import app.session2.UserManager
import app.time.TimeProvider
import app.version.AppVersion
import backend.StandInBackend
import cast.request.PlaybackContentRepository
import de.ixviren.mobile.app.MobileApplication
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback2.PlaybackController
import time.TimeFormatter

/**
 * The hero block of the editorial pages: it shows the block's cards and, once the block is fully visible, plays the
 * first item's preview muted on the app's playback controller (its player engine a stand-in that keeps the state);
 * the first card shows that preview while it plays. The movie comes from the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class HeroBlockPresenterTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ComponentLocator.get(app, AppComponent::class.java).services
    /**
     * Started on the base URL of the app's API gateway, so the app's PlaybackContentRepository
     * fetches reach it.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /** Movie m-1 with itself as its trailer, the hero's preview. */
    private fun movieWithTrailer(): Movie {
        // value!! and the Movie cast fail the test if the asset is missing or is not a movie.
        val movie = runBlocking { services[PlaybackContentRepository::class.java].fetchAsset("m-1") }.value!!.asset as Movie
        // Copies the movie's own fields into an Extra of type TRAILER with no parent.
        val trailer = with(movie) {
            Extra(
                id, title, video, licenses, ageRating, availability, images, brand, studioBrand, description, colors,
                features, Extra.ExtraType.TRAILER, markings, productPlacement, parent = null,
            )
        }
        return movie.copy(trailer = trailer)
    }

    /** The preview the first card shows. */
    @Suppress("UNCHECKED_CAST")
    private fun HeroCardUiModel.preview(): Flow<HeroPreviewPlayerView?> =
        HeroCardUiModel::class.java.getDeclaredField("previewView").apply { isAccessible = true }.get(this)
            as Flow<HeroPreviewPlayerView?>

    @Test
    fun theVolumeButtonOfThePlayingPreviewTogglesItsMuteAndKeepsThePreview() {
        val block = HeroBlock("h-1", listOf(Asset.MovieAsset(movieWithTrailer(), AssetRestriction.NONE)))
        val presenter = HeroBlockPresenter(
            BlockSpec("hero-1", "hero"),
            object : TopTenLiveRepository {
                override suspend fun fetch(request: BlockRequest) = Result2.success(block)
            },
            CardMapper(TimeFormatter(), services[UserManager::class.java]),
            TimeProvider.System,
            Provider { services[PlaybackController::class.java] },
        )
        runBlocking { presenter.load() }
        val ui = presenter.content as HeroBlockUiModel
        val shown = mutableListOf<HeroPreviewPlayerView?>()
        // Main.immediate starts the collection at once on the test's main thread, so each emission
        // is recorded as the looper runs.
        CoroutineScope(Dispatchers.Main.immediate).launch { ui.cards[0].preview().collect { shown += it } }

        ui.onBlockFullyVisible()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, shown.last()?.isMuted)

        // The assertion below reads the next emission, so it also fails if the preview was
        // replaced by null.
        shown.last()!!.onVolumeButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, shown.last()?.isMuted)
        // Disposed inside the test, before the @After shutdown of the backend.
        presenter.dispose()
    }
}
