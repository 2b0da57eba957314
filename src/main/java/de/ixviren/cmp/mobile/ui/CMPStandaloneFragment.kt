/*
 * Shows a consent management page in a WebView, with the toolbar title and page URL taken from
 * navigation arguments, and navigates back once consent is confirmed or saved. The lateinit fields
 * cmpCallbacks, connectivityState and trackingSettingsStep must be set before onViewCreated runs.
 * onCreate builds the listener, then onViewCreated wires it into the WebView and loads the URL if
 * connectivity allows, otherwise it shows an error view whose button retries. Subscriptions share
 * one CompositeDisposable that is cleared with the view and disposed with the fragment.
 */
package de.ixviren.cmp.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import applog.AppLog
import cmpweb.CmpCallbacks
import cmpweb.CmpWebViewSetup
import cmpweb.cmpLogger
import connectivitystate.ConnectivityState
import de.ixviren.cmp.mobile.R
import de.ixviren.cmp.mobile.databinding.FragmentStandaloneCmpMobileBinding
import de.ixviren.common.ui.mobile.appbar.NavigationIcon
import de.ixviren.common.ui.mobile.appbar.ToolbarContent
import de.ixviren.logging.Logger
import io.reactivex.disposables.CompositeDisposable
import disposables.DisposableFactory
import disposables.Subscription
import errorstate.DefaultErrorState
import io.reactivex.Observable
import kotlinx.coroutines.launch
import navargs.ArgsLazy
import rxutil.subscribeByConnectivity
import viewbinding.viewBinding
import viewext.hide
import viewext.show

class CMPStandaloneFragment : BaseCMPStandaloneFragment(R.layout.fragment_standalone_cmp_mobile) {
    private val logger: Logger by cmpLogger()

    /**
     * Despite its name this holds the navigation arguments, parsed lazily on first access; a null
     * arguments bundle throws IllegalStateException then.
     */
    private val viewModel: CMPStandaloneFragmentArgs by ArgsLazy(CMPStandaloneFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val binding: FragmentStandaloneCmpMobileBinding by viewBinding(this, FragmentStandaloneCmpMobileBinding::bind)
    private val disposables = CompositeDisposable()
    /**
     * Starts as an already-disposed subscription so the first retry can dispose it without a null
     * check.
     */
    private var retryDisposable: Subscription = DisposableFactory.disposed()
    private var cmpListener: CmpCallbacks.Listener? = null
    lateinit var cmpCallbacks: CmpCallbacks
    lateinit var connectivityState: ConnectivityState
    lateinit var trackingSettingsStep: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cmpListener = object : CmpCallbacks.Listener {
            override fun onConsentConfirmed() {
                logger.info()?.log(null) { "CMP consent successfully confirmed!" }
                navigateBack()
            }

            override fun onConsentSaved() {
                logger.info()?.log(null) { "CMP consent successfully saved!" }
                navigateBack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // If cmpCallbacks was never assigned, this lateinit access throws.
        cmpCallbacks.release()
        cmpListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable when the view is recreated;
        // onDestroy disposes it for good.
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.apply {
            updateIcon(NavigationIcon.BACK)
            setToolbarContent(ToolbarContent.TextContent(viewModel.title))
        }
        setupCmpFlow()
    }

    private fun setupCmpFlow() {
        // requireNotNull holds because onCreate assigns the listener before the view is created.
        cmpCallbacks.setListener(requireNotNull(cmpListener))
        CmpWebViewSetup.setup(
            webView = binding.webView,
            callbacks = cmpCallbacks,
            step = trackingSettingsStep
        )
        disposables.add(binding.errorView.firstButtonObservable.subscribe({ _ ->
            replaceDisposable(retryDisposable)
            loadAfterConnectivity(viewModel.url)
        }) { throwable: Throwable -> AppLog.error("Retry attempt failed:${throwable.localizedMessage} ") })
        loadAfterConnectivity(viewModel.url)
    }

    // Shows the page when the current connectivity state allows it, otherwise shows the error view.
    private fun loadAfterConnectivity(url: String) {
        // Only a single snapshot of the current state is checked, so a later connectivity change
        // does not reload the page until the user retries.
        retryDisposable = subscribeByConnectivity(Observable.just(connectivityState.currentState()), { loadUrl(url); binding.webView.show(); binding.errorView.hideError() }, { binding.webView.hide(); binding.errorView.showError(DefaultErrorState()) })
            .apply { disposables.add(this) }
    }

    private fun replaceDisposable(oldDisposable: Subscription) {
        oldDisposable.dispose()
        // CompositeDisposable.delete removes the entry without disposing it a second time.
        disposables.delete(oldDisposable)
    }

    private fun loadUrl(url: String) {
        logger.info()?.log(null) { "Loading a url[$url] in a CMP WebView." }
        binding.webView.loadUrl(url)
    }

    private fun navigateBack() {
        // Runs on lifecycleScope, which uses the main dispatcher and is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch { this@CMPStandaloneFragment.findNavController().b0() }
    }
}
