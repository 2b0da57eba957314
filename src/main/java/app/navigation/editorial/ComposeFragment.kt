/*
 * Gives the discover and live tab fragments their dependencies without constructor injection. On
 * attach, it fills the fields of whichever concrete subclass this is. It also replaces the default
 * view model factory with one that builds the two discovery view models from the app component's
 * service map. Every lookup goes through the service locator at the moment of use, so the fragment
 * must be attached before either path runs. Any other view model class falls through to the
 * default factory.
 */
package app.navigation.editorial

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppComponent
import app.discovery.DiscoveryCardMapper
import app.discovery.DiscoveryViewModel
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.FavoriteChannelsLayoutFactory
import app.livechannel.LiveDiscoveryStateFactory
import app.orientation.ListItemBuilder
import build.flavor.BuildFlavor
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryFragment
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryViewModel
import epg.layout.EpgLayoutFactory
import featureflags.FeatureFlags
import javax.inject.Provider
import live.discovery.ui.ClickTrigger
import live.discovery.ui.DiscoveryLayoutFactory
import live.discovery.ui.LiveDiscoveryEventHandler
import app.legacy.navigation.NavigationController
import playback2.PlaybackController
import orientation.OrientationRequester
import app.locator.ServiceLocator
import de.ixviren.mobile.discovery.DiscoveryFragment
import discovery.DiscoveryRepository
import tracking.EventTracker

/**
 * Base of the compose screens of the bottom navigation's tabs (the discover tab's
 * DiscoveryFragment, the live tab's LiveDiscoveryFragment): injects the screen from the app's services when it is attached, and makes
 * its view model with them.
 */
abstract class ComposeFragment : de.ixviren.mobile.ui.compose.ComposeFragment() {

    /**
     * Resolved anew on every access through requireContext, which throws while the fragment is not
     * attached to a context.
     */
    private val appComponent
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two type checks are separate ifs rather than exclusive branches, so each matching
        // subclass gets its own set of fields filled after super.onAttach.
        if (this is DiscoveryFragment) {
            eventHandler = DiscoveryNavigation(this)
            appBuildType = appComponent.buildType
        }
        if (this is LiveDiscoveryFragment) {
            // The orientation requester is bound to the hosting activity, obtained through
            // requireActivity, and to the build flavor service.
            mobileOrientationRequester = OrientationRequester(requireActivity(), appComponent.services[BuildFlavor::class.java])
            val services = appComponent.services
            // The playback controller is wrapped in a Provider, so it is looked up only when the
            // handler asks for it, not at attach time.
            liveDiscoveryEventHandler = LiveDiscoveryEventHandler(
                this, services[NavigationController::class.java], Provider { services[PlaybackController::class.java] },
            )
        }
    }

    /**
     * A new factory is built on each access of this property. It captures the superclass factory
     * and the service map at that moment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegate = super.defaultViewModelProviderFactory
            val services = appComponent.services
            return object : ViewModelProvider.Factory {
                /**
                 * The unchecked casts hold because each branch builds exactly the class that was
                 * requested. Classes are compared with ==, so a subclass of either view model goes
                 * to the delegate.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (modelClass == DiscoveryViewModel::class.java) {
                        // The saved state handle is made from the creation extras, so it belongs
                        // to this view model's entry.
                        DiscoveryViewModel(
                            services[DiscoveryRepository::class.java],
                            services[DiscoveryCardMapper::class.java],
                            services[EventTracker::class.java],
                            extras.createSavedStateHandle(),
                        ) as T
                    } else if (modelClass == LiveDiscoveryViewModel::class.java) {
                        // The EPG layout factory is wrapped in a Provider and is looked up only
                        // when the view model asks for it.
                        LiveDiscoveryViewModel(
                            services[DiscoveryLayoutFactory::class.java],
                            services[LiveDiscoveryStateFactory::class.java],
                            services[FavoriteChannelsLayoutFactory::class.java],
                            services[ListItemBuilder::class.java],
                            services[FavoriteChannelsContentHost::class.java],
                            services[EventTracker::class.java],
                            services[ClickTrigger::class.java],
                            services[FeatureFlags::class.java],
                            Provider { services[EpgLayoutFactory::class.java] },
                        ) as T
                    } else {
                        // Every other view model class is created by the factory the fragment
                        // would have used by default.
                        delegate.create(modelClass, extras)
                    }
            }
        }
}
