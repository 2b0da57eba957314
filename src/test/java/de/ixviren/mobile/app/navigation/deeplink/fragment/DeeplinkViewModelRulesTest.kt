/*
 * Builds a DeeplinkViewModel directly from hand-made collaborators and feeds it one deep link key
 * at a time. The collaborators are an in-memory PageRepository, proxies that answer by method
 * name, Wifi connectivity and a sink that collects reports. directions() observes the navigation
 * events, handles the key, idles the main looper and returns everything emitted, and each test
 * checks the last direction. fetchedPaths and reports belong to the test instance, so they add up
 * across every directions() call within one test.
 */
package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.catalog.ContentFetcher
import app.catalog.LaneRepository
import app.catalog.PageRepository
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.model2.ClipInfo
import app.model2.Movie
import app.model2.Playlist
import app.model2.Series
import app.model2.VodType
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.mediaplayer.MediaPlayerDataMapper
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkViewModel.DeeplinkDirection
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.navigation.DetailPageDeeplink
import de.renmezo.pluggable.core.navigation.PlayDeeplink
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import device2.DevicePlatform
import featureflags.FeatureFlags
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The deep link view model's rules: what a play link opens for a subscription-only title, that a
 * play link without id goes home and is reported, and that a detail link's season reaches the
 * series screen while only the path without it is fetched.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkViewModelRulesTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * Every path passed to fetchPage, in call order.
     */
    private val fetchedPaths = mutableListOf<String>()
    /**
     * Every report sent to any view model's sink within one test.
     */
    private val reports = mutableListOf<NonFatalReport>()

    /** The page catalog (GraphqlCatalog) is not in the build: a catalog of one movie and one series. */
    private val catalog = object : PageRepository {
        // Its only license type is SVOD; the play test expects a link to m-9 to open the detail
        // with requiresSubscription set.
        val movie = Movie(id = "m-9", video = Video(id = "vod-9"), licenseTypes = listOf(VodType.SVOD))
        // Answers every path with the same series s-1 and records the path, so a test can see
        // exactly what was fetched.
        override suspend fun fetchPage(path: String): Result<ClipInfo> =
            Result.success<ClipInfo>(Series(id = "s-1")).also { fetchedPaths += path }
        // Only m-9 resolves; any other id, an empty one included, fails with the id as its
        // message.
        override suspend fun fetchAsset(assetId: String): Result<ClipInfo> =
            if (assetId == movie.id) Result.success(movie) else Result.failure(IllegalStateException(assetId))
        override suspend fun getPlaylistById(playlistId: String, includeAgeRating: Boolean, includeResumePosition: Boolean) =
            Result.failure<Playlist>(IllegalStateException(playlistId))
        override suspend fun fetchAssetDetails(assetId: String) = fetchAsset(assetId)
    }

    /**
     * Builds a dynamic proxy for interface T. Every method returns answer(method name) and ignores
     * the arguments, so each answer must fit the method's return type.
     */
    private inline fun <reified T : Any> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Each call builds a new view model, but catalog, fetchedPaths and reports are shared between
     * calls.
     */
    private fun directions(key: de.renmezo.pluggable.core.navigation.DeeplinkKey): List<DeeplinkDirection> {
        val viewModel = DeeplinkViewModel(
            catalog,
            // A signed-in user without a free trial.
            answering<UserManager> { name -> name == "isInitialized" },
            object : ConnectivityState {
                override val currentType = ConnectivityType.Wifi
                override fun observe(): Observable<ConnectivityType> = Observable.just(currentType)
            },
            answering<ContentFetcher> { null },
            services[LaneRepository::class.java],
            object : NonFatalReportSink {
                override fun report(report: NonFatalReport) { reports += report }
            },
            services[FeatureFlags::class.java],
        )
        val seen = mutableListOf<DeeplinkDirection>()
        // Observed before the link is handled, so no event emitted during handling is missed.
        viewModel.observeNavigationEvents().observeForever { seen += it }
        viewModel.handleDeeplink(key, DeepLinkPlaybackCreator(MediaPlayerDataMapper(), DevicePlatform.fromContext(app)))
        // Runs whatever the view model posted to the main looper before the collected events are
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun playLinkOfASubscriptionOnlyMovieOpensItsDetailWithThePlayerKeyAndABlankIdGoesHome() {
        // Worked case: id=m-9 resolves to the movie, its video id vod-9 becomes the player key's
        // vasId, and t=120 becomes a position of 120.
        val movieDetail = directions(PlayDeeplink(Uri.parse("prirodor://play?id=m-9&t=120"))).last()
            as DeeplinkDirection.DetailScreenDirection
        val arguments = movieDetail.navDirections.arguments
        assertTrue(arguments.getBoolean("requiresSubscription"))
        val key = arguments.get("mediaPlayerKey") as MediaPlayerKey
        assertEquals("vod-9", key.vasId.value)
        assertEquals("m-9", key.assetId)
        assertEquals(120L, key.position)

        // reports holds 1 after both calls in this test, so the m-9 link reported nothing and the
        // blank id reported once.
        assertEquals(DeeplinkDirection.HomeScreenDirection, directions(PlayDeeplink(Uri.parse("prirodor://play?id="))).last())
        assertEquals(1, reports.size)
    }

    @Test
    fun detailLinkFetchesThePathWithoutItsSeasonAndOpensTheSeriesOnThatSeason() {
        // The season number 2 in the arguments comes from #staffel2, while the fetched path stops
        // before the #.
        val series = directions(DetailPageDeeplink("/serien/hafenwache#staffel2", Uri.parse("prirodor://page?path=/serien/hafenwache"))).last()
            as DeeplinkDirection.DetailScreenDirection

        assertEquals(listOf("/serien/hafenwache"), fetchedPaths)
        assertEquals("2", series.navDirections.arguments.getString("season_number"))
        assertNotNull(series.navDirections.arguments.get("cover"))
    }
}
