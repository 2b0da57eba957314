/*
 * Connects the live TV player page to the service locator in three ways: a lazy registration of
 * the transition state, member injection for LiveFragment and its programme guide sheet, and a
 * view-model lookup keyed by class. The injection functions hand locator services, plus objects
 * built fresh from the given activity, to the generated injector setters. liveFragmentViewModel
 * returns a LiveViewModel whose player pieces share one per-call PlayerStore and window mode. For
 * EpgViewModel it returns the view model produced through the creation callback carried in the
 * extras, and for any other class it returns null.
 */
package app.di2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.catalog.EpgRepository
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.di3.ScreenModule
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsContentHost
import app.legacy.navigation.NavigationController
import app.orientation2.OrientationSensor
import app.orientation2.ScreenModeViewModel
import app.player2.ContentRepository
import app.player2.PlayerStore
import app.prefs.AppPreferences
import app.rx.SinkTransformer
import app.session2.UserManager
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import app.ui.util.StringSource
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import de.ixviren.mobile.app.epg.EpgBottomSheetFragment
import de.ixviren.mobile.app.epg.EpgFragmentMembersInjector
import de.ixviren.mobile.app.epg.EpgViewModel
import de.ixviren.mobile.app.live.ChannelTabStore
import de.ixviren.mobile.app.live.LaunchMenuHolder
import de.ixviren.mobile.app.live.LiveAction
import de.ixviren.mobile.app.live.LiveFragment
import de.ixviren.mobile.app.live.LiveFragmentInjector
import de.ixviren.mobile.app.live.LiveScreenState
import de.ixviren.mobile.app.live.LiveStore
import de.ixviren.mobile.app.live.LiveTabEvents
import de.ixviren.mobile.app.live.LiveViewModel
import de.ixviren.mobile.app.live.OneShotFlag
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.pluggable.player.ui.player.PlayerComponentImpl
import de.renmezo.pluggable.player.ui.player.PlayerViewModel
import device2.DevicePlatform
import featureflags.FeatureFlags
import livetv.LiveTvTransitionState
import orientation.ActivityOrientationController
import servicelocator.ServiceLocator

/** What the live TV player page (LiveFragment) asks the app for that nobody registered: the transition to it. */
internal fun ServiceLocator.registerLiveFragmentServices(appContext: Context) {
    // Takes nothing from the locator; liveFragmentViewModel passes the instance it gets for this
    // type to each LiveViewModel.
    registerLazyFactory(LiveTvTransitionState::class.java) { LiveTvTransitionState() }
}

/** LiveFragment's own members (LiveFragmentInjector), as its screen component injects it after the legacy base's. */
internal fun ServiceLocator.injectLiveFragment(fragment: LiveFragment, activity: Activity) {
    // Each setter gets one value. The first three come from the locator, while the orientation
    // controller and screen controller below are built anew from the given activity on every call.
    LiveFragmentInjector.injectDiscoverTabSelector(fragment, this[LiveTabEvents::class.java])
    LiveFragmentInjector.injectEpgAutoDisplayStore(fragment, this[OneShotFlag::class.java])
    LiveFragmentInjector.injectNavigator(fragment, this[NavigationController::class.java])
    LiveFragmentInjector.injectOrientation(fragment, ActivityOrientationController(activity))
    LiveFragmentInjector.injectSystemUiHelper(fragment, ScreenModule().provideScreenController(activity))
}

/** The programme guide sheet that LiveFragment opens (EpgFragmentMembersInjector). */
internal fun ServiceLocator.injectEpgBottomSheet(
    fragment: EpgBottomSheetFragment,
    activity: Activity,
    bottomNavController: BottomNavController,
) {
    // The navigator is the caller's BottomNavController, not a locator service. The
    // ActivityOrientationController handed to injectAnalytics is again created from the activity,
    // and the remaining setters take locator services.
    EpgFragmentMembersInjector.injectNavigator(fragment, bottomNavController)
    EpgFragmentMembersInjector.injectTimeZone(fragment, this[ChannelsRepository::class.java])
    EpgFragmentMembersInjector.injectLocale(fragment, this[TrackingEventQueue::class.java])
    EpgFragmentMembersInjector.injectLiveSource(fragment, this[ChannelTabStore::class.java])
    EpgFragmentMembersInjector.injectAnalytics(fragment, ActivityOrientationController(activity))
    EpgFragmentMembersInjector.injectSchedule(fragment, this[FavoriteChannelsContentHost::class.java])
    EpgFragmentMembersInjector.injectPlayback(fragment, this[LegacyTracker::class.java])
}

/**
 * The live TV page's view models: LiveViewModel with its own live store and player component (one per screen), and the
 * programme guide's EpgViewModel, which the screen creates through its creation callback on that same store.
 */
@Suppress("UNCHECKED_CAST")
internal fun ServiceLocator.liveFragmentViewModel(modelClass: Class<*>, extras: CreationExtras, activity: Activity): ViewModel? =
    when (modelClass) {
        // Each request builds a new PlayerStore and ScreenModeViewModel and passes those same two
        // objects to both PlayerViewModel and PlayerComponentImpl. The player's view state and its
        // component therefore work on one store and one window mode.
        LiveViewModel::class.java -> {
            val store = PlayerStore(this[ContentRepository::class.java])
            // The window mode follows the activity's orientation sensor and the device type that
            // DevicePlatform derives from the activity.
            val windowMode = ScreenModeViewModel(OrientationSensor(activity), DevicePlatform.fromContext(activity).deviceType)
            // One preferences instance goes to the PlayerViewModel and to LiveViewModel itself.
            val preferences = this[AppPreferences::class.java]
            LiveViewModel(
                PlayerComponentImpl(PlayerViewModel(store, windowMode, preferences, this[LegacyTracker::class.java]), store, windowMode),
                LiveStore(this[EpgRepository::class.java], this[FavoriteChannelsContentHost::class.java]),
                this[ConnectivityState::class.java],
                this[FavoriteChannelsContentHost::class.java],
                preferences,
                this[StringSource::class.java],
                this[UserManager::class.java],
                this[LaunchMenuHolder::class.java],
                this[LiveTvTransitionState::class.java],
            )
        }
        // Built only when the extras carry a value under
        // HiltViewModelFactory.CREATION_CALLBACK_KEY; without it the let is skipped and this
        // branch yields null. The callback is invoked with the factory below, and its result is
        // returned as the ViewModel. The live store given to create is therefore whatever the
        // callback supplies.
        EpgViewModel::class.java -> extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]?.let { callback ->
            val factory = object : EpgViewModel.EpgViewModelFactory {
                // Inside the object expression a plain this refers to the factory, so the locator
                // is reached as this@liveFragmentViewModel.
                override fun create(liveStore: SinkTransformer<LiveAction, LiveScreenState>) = EpgViewModel(
                    liveStore, this@liveFragmentViewModel[LegacyTracker::class.java],
                    this@liveFragmentViewModel[UserManager::class.java],
                    this@liveFragmentViewModel[ChannelsRepository::class.java],
                    this@liveFragmentViewModel[FeatureFlags::class.java],
                    this@liveFragmentViewModel[DispatcherProvider::class.java].ioDispatcher(),
                    this@liveFragmentViewModel[FavoriteChannelsContentHost::class.java],
                )
            }
            (callback as (Any) -> Any).invoke(factory) as ViewModel
        }
        else -> null
    }
