/*
 * Shows a loading indicator or an error view while a view model resolves the deeplink passed in
 * the navigation arguments, then acts on each state it emits. In onActivityCreated the fragment
 * observes viewModel.viewState, starts resolution with args.deeplink, and either navigates onward
 * or pops back once a navigation state arrives. On error, a mapped message appears with a button
 * that restarts the same deeplink. That button subscription is kept in disposable and released in
 * onDestroyView, and binding reads the view binding that onCreateView stores in bindingHolder.
 */
package de.renmezo.playerpluggable.testapp.navigation.deeplink.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.ixviren.ui.common.BaseFragment
import de.renmezo.prirodor.R
import args.DeeplinkProxyFragmentArgs
import chromecast.ChromecastInteractor
import chromecast.isConnected
import views.hide
import views.show
import errors.ErrorMessageMapper
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import navigation.Navigator
import tracking.TrackingConstants
import databinding.FragmentDeeplinkProxyBinding
import timber.log.Timber
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class DeeplinkProxyFragment: BaseFragment(), BindingOwner<FragmentDeeplinkProxyBinding> {

    private val bindingHolder: BindingHolder<FragmentDeeplinkProxyBinding> = BindingHolder()

    private val navigator: Navigator by injector.inject()
    private val viewModel: DeeplinkProxyViewModel by injector.inject()
    private val chromecastInteractor: ChromecastInteractor by injector.inject()

    private val args: DeeplinkProxyFragmentArgs by navArgs()

    /**
     * Starts as an empty disposable, so onDestroyView can always call dispose even if no
     * subscription was made.
     */
    private var disposable: Disposable = Disposables.empty()

    fun BindingOwner<FragmentDeeplinkProxyBinding>.bind(viewBinding: FragmentDeeplinkProxyBinding): FragmentDeeplinkProxyBinding =
            bindingHolder.bind(this, viewBinding)

    override val BindingOwner<FragmentDeeplinkProxyBinding>.binding: FragmentDeeplinkProxyBinding
        get() = bindingHolder.getBinding(this)

    /**
     * The tracking name, screen name and code all report this screen as the generic "Other".
     */
    override fun trackingName() = "Other"

    override fun trackingScreenName() = "Other"

    override fun trackingAgofCode() = TrackingConstants.AgofCode.OTHER

    /**
     * Left empty, so this screen adds no window-insets handling of its own.
     */
    override fun defineCustomWindowInsetsHandling() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner so updates stop with the view, and registered before start so
        // states produced by start go through handleState.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })

        viewModel.start(args.deeplink)

        // Retry the deeplink when the error view's button is pressed
        disposable = binding.errorView.firstButtonObservable
                .subscribe({
                    viewModel.start(args.deeplink)
                },{
                    Timber.e(it)
                })
    }

    override fun onDestroyView() {
        // Disposed before super so the button subscription does not outlive the error view it
        // listens to.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDeeplinkProxyBinding.inflate(inflater, container, false)
        return bind(binding).root
    }

    private fun navigateTo(navDirections: NavDirections) {
        // The cast dialog flag is true only while Chromecast is connected and the action is the
        // media player one; a details action while casting navigates normally.
        navigator.navigate(findNavController(), navDirections,
                isCastDialog = chromecastInteractor.isConnected() && navDirections.actionId == R.id.action_mediaPlayerFragment)
    }

    private fun handleState(state: DeeplinkProxyViewModel.ViewState) {
        when (state) {
            is DeeplinkProxyViewModel.ViewState.Loading -> {
                binding.loadingIndicator.show()
                binding.errorView.hideError()
            }
            is DeeplinkProxyViewModel.ViewState.Error -> {
                binding.loadingIndicator.hide()
                binding.errorView.showError(ErrorMessageMapper.format(state.error))
            }
            is DeeplinkProxyViewModel.ViewState.NavigateToPlayer -> {
                navigateTo(state.navDirections)
            }
            is DeeplinkProxyViewModel.ViewState.NavigateToDetails -> {
                navigateTo(state.navDirections)
            }
            is DeeplinkProxyViewModel.ViewState.Back -> {
                val navController = findNavController()
                // Pops back to the graph's own entry, kept because inclusive is false, which
                // removes everything above it, including this fragment.
                navController.popBackStack(navController.graph.id, false)
            }
        }
    }
}
