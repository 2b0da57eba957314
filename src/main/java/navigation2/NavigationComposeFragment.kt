/*
 * Wires the app's services into two compose screens, once when they are attached and again
 * whenever their view models are made. onAttach picks the event handler by the fragment's concrete
 * type: the pelvetec overview gets a lane navigator, and the grid gets a player navigator built on
 * a navigation handler. The view model factory builds the overview's and the genre grid's view
 * models by hand from the service locator. It passes every other class to the fragment's default
 * factory. Both steps read services through requireContext, so they work only while the fragment
 * is attached.
 */
package navigation2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutines.DispatcherProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.logtags.PelvetecOverviewViewModel
import app.logtags.PelvetecPromoCardMapper
import app.navigation.MediaPlayerKeyMapper
import app.navigation2.NavigationHandler
import app.navigation6.PlayerEventNavigator
import app.nonfatal.NonFatalReportSink
import app.orientation.ListItemBuilder
import app.pelvetec.LaneNavigator
import app.tracking3.TrackingViewModel
import channelitem.ChannelItemMapper
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.grid.GridFragment
import de.ixviren.mobile.pelvetec.PelvetecOverviewFragment
import de.ixviren.mobile.ui.compose.ComposeFragment
import androidx.lifecycle.createSavedStateHandle
import featureflags.FeatureFlags
import grid.GenreGridViewModel
import grid.GridPager
import mediathekendata.PelvetecLoader
import placement.ImpressionTeaserMapper
import tracking.EventTracker

/**
 * A [ComposeFragment] whose screen asks for navigation through a [NavigationListener]: the
 * fragment's listener is the [LaneNavigator] over its own navigation controller (the grid's: the
 * [PlayerEventNavigator] over it), and its view model is built from the app's services.
 */
abstract class NavigationComposeFragment : ComposeFragment() {

    /**
     * The services are looked up anew on each read, and requireContext throws when the fragment is
     * not attached, so read this only from onAttach on.
     */
    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two type checks are independent, and a fragment that is neither type keeps whatever
        // eventHandler it already had.
        if (this is PelvetecOverviewFragment) {
            eventHandler = LaneNavigator(this, services[FeatureFlags::class.java])
        }
        // The cast below throws a ClassCastException when the grid is attached to any activity
        // other than HomeActivity.
        if (this is GridFragment) {
            val navigator = NavigationHandler(this, context, services[NonFatalReportSink::class.java], services[EventTracker::class.java])
            // The player opens as the activity opens it (HomeActivity's playback launcher).
            eventHandler = PlayerEventNavigator(navigator, MediaPlayerKeyMapper(), (context as HomeActivity).playbackNavigationRequestsHandler)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // The delegate is captured on each read of this property, so classes the factory below
            // does not name are still made the default way.
            val delegate = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass == PelvetecOverviewViewModel::class.java) {
                        PelvetecOverviewViewModel(
                            loader = services[PelvetecLoader::class.java],
                            channelItemMapper = services[ChannelItemMapper::class.java],
                            pelvetecPromoItemMapper = services[PelvetecPromoCardMapper::class.java],
                            dispatcher = services[DispatcherProvider::class.java].ioDispatcher(),
                            tracker = services[EventTracker::class.java],
                            featureFlags = services[FeatureFlags::class.java],
                            teaserImpressionTrackerFactory = services[TrackingViewModel.Factory::class.java],
                        ) as T
                    } else if (modelClass == GenreGridViewModel::class.java) {
                        // Unlike the overview's view model, this one also gets a SavedStateHandle
                        // built from the creation extras, and it gets a fresh
                        // ImpressionTeaserMapper each time.
                        GenreGridViewModel(
                            services[DispatcherProvider::class.java].ioDispatcher(),
                            services[GridPager::class.java],
                            services[EventTracker::class.java],
                            ImpressionTeaserMapper(),
                            services[ListItemBuilder::class.java],
                            services[TrackingViewModel.Factory::class.java],
                            extras.createSavedStateHandle(),
                        ) as T
                    } else {
                        // Any other class is made by the fragment's default factory with the same
                        // extras.
                        delegate.create(modelClass, extras)
                    }
            }
        }
}
