package navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.navigation.MediaPlayerKeyMapper
import app.navigation2.NavigationHandler
import app.navigation4.EditorialNavigator
import app.navigation4.EditorialPageViewModel
import app.nonfatal.NonFatalReportSink
import block.impression.BlockPageViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import de.ixviren.mobile.app.editorial.page.EditorialPageFragment
import de.ixviren.foundation.compose.FragmentComposeView
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import featureflags.FeatureFlags
import theme.showMobileTheme
import screenopener.LiveTvScreenOpener
import toast.ToastManager
import tracking.EventTracker

/**
 * Base of the editorial page (EditorialPageFragment): a fragment that shows its [Content] in the
 * app's theme (as de.ixviren.mobile.ui.compose.ComposeFragment), injected from the app's services
 * when it is attached (its [EditorialNavigator] over the fragment's navigation and the activity's
 * playback launcher). Its view models are made with them: [EditorialPageViewModel], and the
 * [BlockPageViewModel] that its blocks ask for through the assisted factory of their creation
 * callback (hiltViewModel). The fragment is its content's view model store, so that these come
 * from its factory rather than from the navigation entry's, which would ask for Hilt components the
 * app does not have.
 */
abstract class BaseComposeFragment : Fragment() {

    @Composable
    abstract fun Content()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentComposeView(this) {
            showMobileTheme {
                CompositionLocalProvider(LocalViewModelStoreOwner provides this@BaseComposeFragment) {
                    Content()
                }
            }
        }

    private val services
        get() = ServiceLocator.get(requireContext(), AppComponent::class.java).services

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is EditorialPageFragment) {
            eventHandler = EditorialNavigator(
                NavigationHandler(this, context, services[NonFatalReportSink::class.java], services[EventTracker::class.java]),
                services[LiveTvScreenOpener::class.java],
                services[ToastManager::class.java],
                MediaPlayerKeyMapper(),
                services[FeatureFlags::class.java],
                (context as HomeActivity).playbackNavigationRequestsHandler,
            )
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val delegate = super.defaultViewModelProviderFactory
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val callback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                    return when {
                        modelClass == EditorialPageViewModel::class.java -> EditorialPageViewModel(
                            extras.createSavedStateHandle(),
                            services[MobileMediaRouteButton::class.java],
                        ) as T
                        modelClass == BlockPageViewModel::class.java && callback != null ->
                            callback.invoke(services[BlockPageViewModel.Factory::class.java]) as T
                        else -> delegate.create(modelClass, extras)
                    }
                }
            }
        }
}
