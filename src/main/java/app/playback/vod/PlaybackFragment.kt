package app.playback.vod

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections as NavParams
import androidx.navigation.fragment.findNavController
import config.model.AppConfig
import app.detail.VodPlaybackViewModel
import app.legacy.navigation.NavigationController
import app.tracking.EventTracker
import app.session.PendingPlaybackKeyStore as PendingPlaybackStore
import app.timing2.PerformanceMetric
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import javax.inject.Inject
import pp0.c_2

/**
 * Implementation for playback. This class abstracts playing VOD assets from other playback types (ie. Live Streams, Movies)
 */
abstract class PlaybackFragment : BaseMobileFragment() {

    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var playbackNavigator: PlaybackController

    @Inject
    lateinit var appConfig: AppConfig

    /*
        This is initialized lazily to get consumers an opt in to the creation of view view model.
     */
    private val viewModel: PlaybackViewModel by lazy { createViewModel() }

    private var disposable = c_2.a()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = viewModel.events.subscribe { handleEvent(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.dispose()
    }

    //region PlaybackEvents
    /**
     * Called when playback is not allowed. {@see VodPlaybackViewModel.Event.OpenAlsalorScreen}
     */
    protected open fun onPlaybackBlocked() {}

    /**
     * Called then you have to create the view model for this feature. Need to be provided by consumers of {@see PlaybackFragment}
     */
    protected abstract fun createViewModel(): PlaybackViewModel

    /**
     * Called when player screen is about to be shown. {@see VodPlaybackViewModel.Event.OpenMediaPlayerScreen}
     */
    protected abstract fun createPlaybackParams(mediaPlayerKey: MediaPlayerKey): NavParams

    /**
     * Called when player screen is about to be shown. {@see VodPlaybackViewModel.Event.OpenMediaPlayerScreen}
     */
    protected abstract fun createAdParams(mediaPlayerKey: MediaPlayerKey): NavParams

    /**
     * Called when reg wall is about to be shown. {@see VodPlaybackViewModel.Event.RegWallAuthentication}
     */
    protected abstract fun createRegistrationParams(isResuming: Boolean): NavParams
    //endregion

    //region ViewModel.Events
    private fun handleEvent(event: VodPlaybackViewModel.Event) {
        when (event) {
            is VodPlaybackViewModel.Event.OpenAlsalorScreen -> onPlaybackBlocked()
            is VodPlaybackViewModel.Event.OpenMediaPlayerScreen -> navigateToPlayer(event.mediaPlayerKey)
            is VodPlaybackViewModel.Event.HandleRegWallAuthentication -> event.mediaPlayerKey?.let { navigateToPlayer(it) }
            is VodPlaybackViewModel.Event.HandleEntitlementInfoUpdate -> {
                tracker.track(event.trackingEvent)
                handlePlaybackResult(event.mediaPlayerKey, event.isRegistrationRequired, event.isResuming)
            }
            is VodPlaybackViewModel.Event.Idle -> Unit
            is VodPlaybackViewModel.Event.OpenRegWallScreenForDeeplinks -> {
                tracker.track(event.trackingEvent) // track with event tracking submodule
                handlePlaybackResult(event.mediaPlayerKey, event.isRegistrationRequired, event.mediaPlayerKey.position > 0)
            }
        }
        // Restore state of Idle once un-idle state have been handled
        if(event !is VodPlaybackViewModel.Event.Idle) {
            viewModel.resetPlayback()
        }
    }

    private fun navigateToPlayer(mediaPlayerKey: MediaPlayerKey) {
        val playbackParams = createPlaybackParams(mediaPlayerKey)
        val adParams = createAdParams(mediaPlayerKey)
        playbackNavigator.openPlaybackRequest(
            PlaybackNavRequest(
                mediaPlayerKey = mediaPlayerKey,
                joynPlayerDirection = playbackParams,
                mediaPlayerDirection = adParams
            )
        )
    }

    private fun navigateToRegistration(mediaPlayerKey: MediaPlayerKey, isResuming: Boolean) {
        PendingPlaybackStore.store(mediaPlayerKey)
        navigator.navigate(findNavController(), createRegistrationParams(isResuming))
    }

    //endregion

    //region ViewModelActions
    protected fun startPlayback(cover: PlayableCover, mediaPlayerKey: MediaPlayerKey, vodPlaybackRequestedEvent: VodPlaybackRequestedEvent, isResuming: Boolean) = viewModel.requestPlayback(cover, mediaPlayerKey, vodPlaybackRequestedEvent, isResuming)

    protected fun handlePlaybackResult(mediaPlayerKey: MediaPlayerKey, registrationRequired: Boolean?, isResuming: Boolean) {
        if (registrationRequired == true) {
            EventTracker.stop(PerformanceMetric.ClickToPlayMetric.key)
            navigateToRegistration(mediaPlayerKey, isResuming)
        } else {
            navigateToPlayer(mediaPlayerKey)
        }
    }
    //endregion

}
