/*
 * Shows a consent page in a WebView when the device is online, and otherwise a no-internet error
 * view whose button retries the load. onCreate builds a bridge listener that leaves the screen
 * once consent is confirmed or saved. onViewCreated sets the toolbar title from the navigation
 * arguments, registers that listener on the injected bridge, configures the WebView and starts the
 * connectivity-gated load. A retry disposes the pending connectivity subscription before it
 * subscribes again. onDestroy clears the bridge listener and drops the local one.
 */
package de.ixviren.mobile.cmp

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cmp.CmpBridge
import app.cmp.CmpWebViewConfigurator
import app.cmp.cmpLogger
import app.connectivity.model.subscribeConnectivity
import app.connectivity.ConnectivityState
import databinding.FragmentStandaloneCmpMobileBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import app.errors3.ErrorPresentation
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.nonfatal.NoInternetConnectionException
import androidx.navigation.NavArgsLazy
import io.reactivex.disposables.Disposable

/**
 * Standalone CMP screen showing the CMP page in a WebView.
 */
class CMPStandaloneFragment : BaseCMPStandaloneFragment(R.layout.fragment_standalone_cmp_mobile) {

    @Inject
    lateinit var connectivityState: ConnectivityState

    @Inject
    lateinit var cmpCallbacks: CmpBridge

    /**
     * The tracking settings step string.
     */
    @Inject
    lateinit var trackingSettingsStep: String

    private val logger by cmpLogger()
    /**
     * Arguments are parsed from the fragment's Bundle on the first read of value. A fragment
     * created without arguments throws IllegalStateException at that point, not when it is
     * constructed.
     */
    private val argsHolder: NavArgsLazy<CMPStandaloneFragmentArgs> = NavArgsLazy(CMPStandaloneFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val binding: FragmentStandaloneCmpMobileBinding by viewBinding(FragmentStandaloneCmpMobileBinding::bind)
    private val disposables = pp0.a_2()
    /**
     * Set in onCreate and nulled in onDestroy. setupView requires it to be non-null, so the view
     * must be set up between those two calls.
     */
    private var callbackListener: CmpBridge.Listener? = null
    /**
     * Holds the latest connectivity subscription so that a retry can dispose it. Each call to
     * loadUrlWhenConnected replaces it.
     */
    private var pendingDisposable: Disposable = pp0.c_2.a()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Confirming and saving both end the screen in the same way, by popping back to whatever
        // opened it.
        callbackListener = object : CmpBridge.Listener {
            override fun onConfirmed() {
                logger.warning()?.log(null) { "CMP consent successfully confirmed!" }
                navigateBack()
            }

            override fun onSaved() {
                logger.warning()?.log(null) { "CMP consent successfully saved!" }
                navigateBack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        cmpCallbacks.clearListener()
        callbackListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.e()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setNavigation(NavAction.BACK)
            applyTitleOrIcon(ButtonLabel.TextLabel(argsHolder.value.title))
        }
        setupView()
    }

    private fun setupView() {
        with(binding.webView) {
            // The listener is registered before the page load starts below, so confirm or save
            // events raised by the page reach this fragment.
            cmpCallbacks.setListener(requireNotNull(callbackListener))
            with(CmpWebViewConfigurator) { configure(cmpCallbacks, trackingSettingsStep) }

            disposables.c(
                binding.errorView.firstButtonObservable.subscribe(::onRetryClicked, ::logOnRetryError)
            )
            loadUrlWhenConnected(argsHolder.value.cmpUrl)
        }
    }

    private fun onRetryClicked(e: ErrorPresentation) {
        // The previous subscription is disposed first, so an earlier attempt cannot switch the
        // views after the new attempt has started.
        disposeSubscription(pendingDisposable)
        loadUrlWhenConnected(argsHolder.value.cmpUrl)
    }

    private fun logOnRetryError(e: Throwable) {
        br0.a_2.a.c("Retry attempt failed:${e.localizedMessage} ")
    }

    private fun loadUrlWhenConnected(url: String) {
        // Observable.just emits the connectivity type read at this moment, exactly once. A later
        // change in connectivity does not reload the page; the user has to press retry.
        pendingDisposable = Observable.just(connectivityState.currentType)
            .subscribeConnectivity(
                online = { showWebView(url) },
                offline = { showErrorView() }
            )
        disposables.c(pendingDisposable)
    }

    private fun loadUrl(url: String) {
        logger.warning()?.log(null) { "Loading a url[$url] in a CMP WebView." }
        binding.webView.loadUrl(url)
    }

    private fun showWebView(url: String) {
        loadUrl(url)
        binding.webView.isVisible = true
        binding.errorView.isGone = true
    }

    private fun showErrorView() {
        // Hides the WebView so that only the error view and its retry button remain. Each offline
        // result passes a new NoInternetConnectionException to showError.
        binding.webView.isGone = true
        binding.errorView.showError(NoInternetConnectionException())
    }

    private fun disposeSubscription(disposable: Disposable) {
        disposable.dispose()
        disposables.a(disposable)
    }

    private fun navigateBack() {
        // Launching in lifecycleScope ties the navigation to the fragment's lifecycle, because the
        // coroutine is cancelled once the fragment is destroyed.
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }
}
