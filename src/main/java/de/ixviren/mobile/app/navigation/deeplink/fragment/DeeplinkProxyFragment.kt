/*
 * Turns the deeplink key from the navigation arguments into a screen change. onViewCreated asks
 * the view model to resolve the key, and the view model's navigation events flow into render.
 * render then shows loading or error UI, hands a playback request to the playback controller,
 * selects the home tab, or pops to the root and navigates to a detail or collection grid
 * direction. The error view's first button re-runs the same resolution, and its subscription lives
 * from onViewCreated to onDestroyView.
 */
package de.ixviren.mobile.app.navigation.deeplink.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.legacy.navigation.NavigationController
import app.tracking.screen.TrackingKey
import chromecast2.ChromecastView
import chromecast2.isConnectingOrConnected
import de.ixviren.foundation.ui.viewBinding
import app.logging.Logger
import de.ixviren.logger.untaggedDelegate
import app.ui.binding.FragmentDeeplinkProxyBinding
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.prirodor.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import navargs.DeeplinkProxyNavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkViewModel as DeeplinkProxyViewModel
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkViewModel.DeeplinkDirection as ViewState

/*
 * This proxy fragment is used at the start of processing deeplinks. It observes the viewModel
 * and navigates to the corresponding screen.
 */
class DeeplinkProxyFragment : DeeplinkProxyFragmentBase() {
    override val pageName: String
        get() = "Other"
    override val screenName: String
        get() = "Other"

    // region injected
    @Inject
    lateinit var navigator: NavigationController

    @Inject
    lateinit var playbackNavigator: PlaybackController

    @Inject
    lateinit var chromecastInteractor: ChromecastView

    @Inject
    lateinit var deeplinkProxyDirectionsBuilder: DeepLinkPlaybackCreator

    // endregion

    private val binding by viewBinding(FragmentDeeplinkProxyBinding::bind)
    private val viewModel by viewModels<DeeplinkProxyViewModel>()
    private val navArgs by NavArgsLazy(DeeplinkProxyNavArgs::class) {
        // Arguments are read lazily, on first use in onViewCreated, and a fragment created without
        // arguments fails there with IllegalStateException.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Starts as an empty disposable, so onDestroyView can dispose it even if no button
     * subscription was ever made.
     */
    private var subscription: Disposable = Disposables.empty()
    private val logger: Logger by untaggedDelegate()

    override fun createAnalyticsPage() = TrackingKey.Primary

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeeplinkProxyBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the first request, so the states produced by that
        // request reach render while the view is alive.
        viewModel.observeNavigationEvents().observe(viewLifecycleOwner, ::render)
        viewModel.handleDeeplink(navArgs.deeplinkKey, deeplinkProxyDirectionsBuilder)

        // The retry button resolves the same key with the same builder again; errors from the
        // button stream are only logged.
        subscription = binding.errorView.firstButtonObservable.subscribe(
            { viewModel.handleDeeplink(navArgs.deeplinkKey, deeplinkProxyDirectionsBuilder) },
            { throwable -> logger.logError(throwable) { "" } },
        )
    }

    override fun onDestroyView() {
        // The subscription is disposed before the view goes away, so a late click cannot reach a
        // destroyed binding.
        subscription.dispose()
        super.onDestroyView()
    }

    private fun navigateTo(navDirections: NavDirections) {
        // Popping to the root first makes the target screen open on top of the root rather than on
        // top of this proxy.
        navigator.popToRoot(findNavController())
        navigator.navigate(
            findNavController(),
            navDirections,
            delegateToChromecast = chromecastInteractor.isConnectingOrConnected && navDirections.actionId == R.id.action_mediaPlayerFragment,
        )
    }

    private fun render(state: ViewState) {
        when (state) {
            is ViewState.Loading -> {
                binding.loadingIndicator.isVisible = true
                binding.errorView.isVisible = false
            }
            is ViewState.Error -> {
                binding.loadingIndicator.isVisible = false
                // A null throwable leaves the error view as it was, which is hidden after a
                // Loading state.
                state.throwable?.let { binding.errorView.showError(it) }
            }
            is ViewState.MediaPlayerDirection -> {
                // Playback needs no new screen: the request goes to the playback controller and
                // the proxy removes itself from the back stack.
                playbackNavigator.updatePlaybackRequest(state.request)
                findNavController().popBackStack()
            }
            is ViewState.DetailScreenDirection -> {
                navigateTo(state.navDirections)
            }
            is ViewState.CollectionGridDirection -> {
                navigateTo(state.navDirections)
            }
            is ViewState.HomeScreenDirection -> {
                bottomNavController.selectMenu(BottomNavMenu.HOME, true)
            }
        }
    }
}
