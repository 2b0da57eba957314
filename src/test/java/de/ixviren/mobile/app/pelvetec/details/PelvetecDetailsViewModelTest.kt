/*
 * Builds PelvetecDetailsViewModel over a PelvetecCoverUseCase whose ChannelSource gives one fixed
 * answer and records every path it is asked for. It then checks the DetailsUiState that each
 * answer produces. The loaded helper calls loadPage and idles the main looper, so the state it
 * returns reflects that load. The second test checks that reload before any loadPage leaves the
 * state at Loading without asking the source. It also checks that reload after a load asks for the
 * same path again.
 */
package de.ixviren.mobile.app.pelvetec.details

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.nonfatal.NoInternetConnectionException
import app.pelvetec.ui.PelvetecDetailsTabsConfig
import app.pelvetec2.PelvetecCoverUseCase
import app.pelvetec2.PelvetecDetailsConfig
import app.pelvetec2.PelvetecTab
import app.result.Result2
import app.session2.UserManager
import channel.data.ChannelSource
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.app.MobileApplication
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.TrackableCover
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The channel details page's view model: what each answer of the channel source makes of its state. */
@RunWith(RobolectricTestRunner::class)
class PelvetecDetailsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * The user manager comes from the application's service locator, so the view model gets the
     * app's own instance.
     */
    private val userManager = ServiceLocator.get(app, AppComponent::class.java).services[UserManager::class.java]
    /**
     * Shared by every view model built in one test, so calls from several view models collect in
     * one list.
     */
    private val asked = mutableListOf<String>()

    private fun viewModel(answer: Result2<PelvetecDetailsConfig>) = PelvetecDetailsViewModel(
        PelvetecCoverUseCase(object : ChannelSource {
            // Records the path on every call and returns the fixed answer unchanged.
            override suspend fun fetchPelvetecDetails(channelPath: String): Result2<PelvetecDetailsConfig> = answer.also { asked += channelPath }
            // error() throws IllegalStateException, so any call the details page should not make
            // fails the test.
            override suspend fun fetchDetailsCovers(path: String, offset: Int, next: Int): Result<List<DetailsCover>> = error("not asked")
            override suspend fun fetchTrackableCovers(path: String, offset: Int, next: Int): Result<List<TrackableCover>> = error("not asked")
        }),
        userManager,
    )

    /**
     * Idling after loadPage makes the returned state the result of this load rather than Loading.
     */
    private fun PelvetecDetailsViewModel.loaded(path: String): DetailsUiState {
        loadPage(path)
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value
    }

    @Test
    fun theChannelSourcesAnswerMakesTheState() {
        val channel = ChannelCover(id = "b-3", contentType = ContentType.CHANNEL, path = "/kanal-drei")
        val config = PelvetecDetailsConfig(listOf(PelvetecTab.ALL_ASSETS_TAB), channel)
        // assertEquals compares with equals. The expected state wraps the config's tabs in a
        // PelvetecDetailsTabsConfig next to the channel.
        assertEquals(DetailsUiState.Loaded(PelvetecDetailsTabsConfig(tabs = config.tabs), channel), viewModel(Result2.success(config)).loaded("/kanal-drei"))

        // No connection is shown as such; any other failure passes its cause on.
        val offline = viewModel(Result2.failure(JoynError.NoInternet(RuntimeException("offline")))).loaded("/kanal-drei")
        // A NoInternet failure is turned into a NoInternetConnectionException, whatever the
        // wrapped cause was.
        assertTrue((offline as DetailsUiState.Error).throwable is NoInternetConnectionException)
        val cause = IllegalStateException("Missing Pelvetec config details!")
        // assertSame requires the very cause object, not a wrapper or an equal copy.
        assertSame(cause, (viewModel(Result2.failure(JoynError.MappingError(cause))).loaded("/kanal-drei") as DetailsUiState.Error).throwable)
    }

    @Test
    fun reloadAsksAgainForTheLastPageOnlyAfterALoad() {
        val viewModel = viewModel(Result2.failure(JoynError.NoInternet(RuntimeException("offline"))))
        // With no loadPage called yet, reload has no path to ask for.
        viewModel.reload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DetailsUiState.Loading, viewModel.uiState.value)
        // An empty list proves that the source was never queried.
        assertEquals(emptyList<String>(), asked)

        viewModel.loaded("/kanal-drei")
        viewModel.reload()
        shadowOf(Looper.getMainLooper()).idle()
        // One entry comes from loaded and one from the reload, both for the last loaded path.
        assertEquals(listOf("/kanal-drei", "/kanal-drei"), asked)
    }
}
