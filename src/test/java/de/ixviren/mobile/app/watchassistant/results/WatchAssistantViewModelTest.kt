package de.ixviren.mobile.app.watchassistant.results

import androidx.test.core.app.ApplicationProvider
import app.coroutines.DispatcherProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import de.ixviren.mobile.app.MobileApplication
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.VodPlaybackUtility

/** The watch assistant's playback key: a playback that was reset is not opened again by a later observer. */
@RunWith(RobolectricTestRunner::class)
class WatchAssistantViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    @Test
    fun aResetPlaybackReachesNoLaterObserver() {
        val viewModel = WatchAssistantViewModel(
            services[apollo.ApolloClient::class.java],
            services[DispatcherProvider::class.java],
            VodPlaybackUtility(),
        )
        val opened = mutableListOf<MediaPlayerKey>()
        viewModel.playbackKey.observeForever { it?.let(opened::add) }
        viewModel.openDetails(MovieCover(id = "m-1", playableId = "m-1"), "Watch Assistant")
        viewModel.resetPlayback()
        // A view made after the reset (the fragment after a rotation) observes again and must open nothing.
        val openedLater = mutableListOf<MediaPlayerKey>()
        viewModel.playbackKey.observeForever { it?.let(openedLater::add) }

        assertEquals(listOf("m-1"), opened.map { it.assetId })
        assertEquals(emptyList<MediaPlayerKey>(), openedLater)
    }
}
