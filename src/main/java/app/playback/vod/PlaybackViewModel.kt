package app.playback.vod

import app.core2.ContentRepository
import app.detail.VodPlaybackViewModel
import app.di.ReloadViewModel
import app.session2.UserManager
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import app.model2.StreamType
import app.model2.isRvodPlaybackRestricted
import nq0.a_2
import pp0.c_2

abstract class PlaybackViewModel(
        protected val userSessionManager: UserManager,
        private val entitlementsRepository: ContentRepository)
    : ReloadViewModel(userSessionManager.updateAttributesRx()) {

    val events: a_2<VodPlaybackViewModel.Event> = a_2.e()

    private var entitlementsSubscription = c_2.b()

    override fun onCleared() {
        super.onCleared()
        entitlementsSubscription.dispose()
    }

    //region Playback
    fun requestPlayback(cover: PlayableCover, mediaPlayerKey: MediaPlayerKey, vodPlaybackRequestedEvent: VodPlaybackRequestedEvent, isResuming: Boolean) {
        if (userSessionManager.isInitialized()) {
            // if user session is initialized emit playback event without fetching entitlements,
            // as there is no point to fetch entitlements while user is not authenticated
            // registrationRequired is left at its default
            postEvent(VodPlaybackViewModel.Event.HandleEntitlementInfoUpdate(mediaPlayerKey, vodPlaybackRequestedEvent, isResuming = isResuming))
        } else {
            fetchEntitlementsAndPlay(cover, mediaPlayerKey, vodPlaybackRequestedEvent, isResuming)
        }
    }

    private fun fetchEntitlementsAndPlay(cover: PlayableCover, mediaPlayerKey: MediaPlayerKey, vodPlaybackRequestedEvent: VodPlaybackRequestedEvent, isResuming: Boolean) {
        entitlementsSubscription.dispose()
        entitlementsSubscription = entitlementsRepository.loadContent(cover.playableId.orEmpty(), StreamType.VOD)
                .observeOn(op0.a_2.a())
                .subscribe(
                        {
                            val registrationRequired = it.isRvodPlaybackRestricted()
                            // send entitlement info update event which will trigger actual playback according to current restriction state
                            postEvent(VodPlaybackViewModel.Event.HandleEntitlementInfoUpdate(mediaPlayerKey, vodPlaybackRequestedEvent, registrationRequired, isResuming))
                        },
                        {
                            // send entitlement info update event which will trigger actual playback
                            timber.log.Timber.e(it, "Could not fetch entitlements info for: " + cover.playableId)
                            postEvent(VodPlaybackViewModel.Event.HandleEntitlementInfoUpdate(mediaPlayerKey, vodPlaybackRequestedEvent, isResuming = isResuming))
                        }
                )
    }

    fun resetPlayback() {
        postEvent(VodPlaybackViewModel.Event.Idle)
    }
    //endregion

    //region Events
    private fun postEvent(event: VodPlaybackViewModel.Event) {
        events.onNext(event)
    }
    //endregion
}
