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
import app.pelvetec.LaneNavigator
import app.tracking3.TrackingViewModel
import channelitem.ChannelItemMapper
import de.ixviren.mobile.pelvetec.PelvetecOverviewFragment
import de.ixviren.mobile.ui.compose.ComposeFragment
import featureflags.FeatureFlags
import mediathekendata.PelvetecLoader
import tracking.EventTracker

/**
 * A [ComposeFragment] whose screen asks for navigation through a [NavigationListener]: the
 * fragment's listener is the [LaneNavigator] over its own navigation controller, and its view
 * model is built from the app's services.
 */
abstract class NavigationComposeFragment : ComposeFragment() {

    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is PelvetecOverviewFragment) {
            eventHandler = LaneNavigator(this, services[FeatureFlags::class.java])
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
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
                    } else {
                        delegate.create(modelClass, extras)
                    }
            }
        }
}
