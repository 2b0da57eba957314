/*
 * Shows the data protection page in a WebView next to a switch for tracking consent. After the
 * view is created it checks connectivity once: when online it loads the help content, wraps it in
 * an HTML head taken from a string resource, and shows the page and switch; when offline it hides
 * them, shows an offline error and tracks a network error, and the error's button repeats the
 * check. Turning the switch on enables tracking directly, while turning it off opens a
 * confirmation dialog that decides the final state. All subscriptions share one
 * CompositeDisposable that is cleared in onDestroyView.
 */
package de.renmezo.playerpluggable.testapp.myaccount.settings

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import agof.TrackingConstants

import analytics.BiEvent
import analytics.TrackingService

import connectivity.subscribeConnectivity

import databinding.FragmentPrivacyWebpageBinding

import de.ixviren.ui.ToolbarTitle
import de.ixviren.ui.common.BaseFragment
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ErrorEvent
import de.renmezo.tracking.segment.event.TrackingDisabledEvent

import dialog.ConfirmationDialog

import errors.ErrorModel
import errors.NoConnectionError

import help.HelpPage

import injection.Injector
import injection.TypeToken

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import navargs.ArgumentsLazy

import navigation.NavigationIcon

import network.ConnectivityState

import rxutil.plusAssign

import schedulers.MainThreadSchedulers

import settings.HelpPageInteractor
import settings.PrivacyWebViewClient
import settings.WebpageArgs

import timber.log.Timber

import tracking.TrackingEnabledState

import viewbinding.BindingHolder
import viewbinding.BindingOwner

import views.applyMeasuredSystemWindowInsets
import views.applyMeasuredSystemWindowInsetsAsTopMargin
import views.gone
import views.visible

class PrivacyWebpageFragment : BaseFragment(),
    BindingOwner<FragmentPrivacyWebpageBinding> by BindingHolder<FragmentPrivacyWebpageBinding>() {
    /**
     * Resolved lazily from the fragment arguments; a fragment without arguments throws
     * IllegalStateException on first access.
     */
    private val args: WebpageArgs by ArgumentsLazy(WebpageArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val trackingEnabledState: TrackingEnabledState by injector.lazyInstance(
        Injector.Request(TypeToken(TrackingEnabledState::class.java, null), Unit)
    )
    private val trackingService: TrackingService by injector.lazyInstance(
        Injector.Request(TypeToken(TrackingService::class.java, null), Unit)
    )
    private val helpPageInteractor: HelpPageInteractor by injector.lazyInstance(
        Injector.Request(TypeToken(HelpPageInteractor::class.java, null), Unit)
    )
    private val connectivityState: ConnectivityState by injector.lazyInstance(
        Injector.Request(TypeToken(ConnectivityState::class.java, null), Unit)
    )
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest connectivity subscription so the retry button can dispose it before
     * starting a new one.
     */
    private var webViewDisposable: Disposable = Disposables.empty()

    override fun trackingScreenName(): String = "data policy"

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.PRIVACY

    override fun trackingName(): String = "User"

    override fun defineCustomWindowInsetsHandling() {
        binding.privacyToolbarContainer.applyMeasuredSystemWindowInsetsAsTopMargin()
        binding.privacyWebPageErrorView.applyMeasuredSystemWindowInsetsAsTopMargin()
        binding.privacyWebpageRoot.applyMeasuredSystemWindowInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first read of args, so missing arguments fail here, before super.onCreate
        // runs.
        uri = args.uri
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        binding.toolbar.toolbarView.apply {
            showNavigationIcon(NavigationIcon.BACK)
            showTitle(ToolbarTitle.ToolbarTitleItem(getString(R.string.settings_legal_data_policy)))
        }

        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // JavaScript is turned on for the loaded content; the SuppressLint annotation above
            // silences the lint warning for this line.
            settings.javaScriptEnabled = true
            webViewClient = PrivacyWebViewClient()
        }

        // A retry disposes the previous check and removes it from the composite, then runs a new
        // check; stream errors go to RetryErrorLogger.
        disposables += binding.privacyWebPageErrorView.firstButtonObservable.subscribe(
            {
                disposeAndRemove(webViewDisposable)
                fetchFetchWebView()
            },
            RetryErrorLogger
        )

        fetchFetchWebView()
        observeTrackingEnabledState()

        // When the toggle is on, the switch container is hidden.
        if (toggleRouter.isFeatureEnabled()) {
            binding.containerSwitch.gone()
        }

        // The initial state is set before the listener is attached, so this assignment does not go
        // through the opt-in or opt-out logic.
        binding.communicationSwitch.isChecked = trackingEnabledState.isEnabled()

        binding.communicationSwitch.setOnCheckedChangeListener { isChecked ->
            if (isChecked) {
                // Re-checking from the cancel branch finds tracking still on and sends nothing.
                if (!trackingEnabledState.isEnabled()) {
                    setTrackingEnabled(true)
                    trackingService.track(BiEvent.TrackingConsent.OptIn)
                }
            } else {
                // Unchecking does not change tracking yet; the dialog's cancel or confirm callback
                // decides.
                showOptOutDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind keeps the binding so the binding accessor works until unbind in onDestroyView.
        return bind(FragmentPrivacyWebpageBinding.inflate(inflater, container, false)).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing every subscription before unbind keeps callbacks from reaching the view after
        // it is released.
        disposables.clear()
        unbind()
    }

    private fun fetchFetchWebView() {
        // Only a snapshot of the current state is checked, so a later change of connectivity is
        // not picked up without a retry.
        webViewDisposable = Observable.just(connectivityState.current)
            .subscribeConnectivity(
                {
                    // Loading starts in the online branch, so no request is made while offline.
                    fetchWebView()
                    binding.apply {
                        webView.visible()
                        containerSwitch.visible()
                        privacyWebPageErrorView.hideSupportMessage()
                    }
                },
                {
                    binding.apply {
                        webView.gone()
                        containerSwitch.gone()
                        privacyWebPageErrorView.showOfflineMessage(ErrorModel.from(NoConnectionError()))
                    }

                    tracker.track(ErrorEvent("Error", "network error"))
                }
            )
            .also {
                // Also added to the composite so onDestroyView disposes it, while
                // webViewDisposable keeps a handle for the retry.
                disposables += it
            }
    }

    private fun fetchWebView() {
        // Results are moved to the main thread because loadHtmlContent touches the WebView; errors
        // are only logged.
        disposables += helpPageInteractor.loadContent(HelpPage.Type.DATA_PROTECTION)
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(this::loadHtmlContent, ErrorLogger)
    }

    private fun disposeAndRemove(disposable: Disposable) {
        disposable.dispose()
        // Removing the entry keeps the composite from growing by one subscription per retry.
        disposables.remove(disposable)
    }

    private fun loadHtmlContent(content: String) {
        // The style resource becomes the page head, and the fetched content is placed inside body.
        val headerWithStyle = "<html><head>" + context?.resources?.getString(R.string.html_style) + "</head>"

        // With the asset base URL, relative references in the HTML resolve against the app's
        // assets.
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            "$headerWithStyle<body>$content</body></html>",
            "text/html",
            "utf-8",
            null
        )
    }

    private fun observeTrackingEnabledState() {
        // skip(1) drops the first emission, so only later changes raise a toast.
        disposables += trackingEnabledState.toObservable().skip(1).observeOn(MainThreadSchedulers.mainThread()).subscribe(
            ::onTrackingEnabledChanged
        )
    }

    private fun onTrackingEnabledChanged(trackingEnabled: Boolean) {
        val message = if (trackingEnabled) {
            R.string.tracking_enabled_message
        } else {
            R.string.tracking_disabled_message
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        if (!trackingEnabled) {
            // The disabled event is sent only when tracking is turned off.
            tracker.trackDirectly(TrackingDisabledEvent())
        }
    }

    private fun showOptOutDialog() {
        // Without an activity no dialog is shown, and the tracking state stays unchanged.
        activity?.let { activity ->
            // show dialog
            ConfirmationDialog.newInstance(
                title = activity.getString(R.string.gdpr_opt_out_title),
                message = activity.getString(R.string.gdpr_opt_out_message),
                positiveOption = activity.getString(R.string.gdpr_opt_out_cancel),
                negativeOption = activity.getString(R.string.gdpr_opt_out_confirmation),
                additionalConsents = activity.getString(R.string.gdpr_opt_out_hint)
            ).apply {
                // The positive option carries the cancel label. Re-checking the switch re-enters
                // the listener, which finds tracking still on, so only OptOutCancelled is tracked.
                setOnCancel {
                    // cancel
                    binding.communicationSwitch.isChecked = true
                    setTrackingEnabled(true)
                    trackingService.track(BiEvent.TrackingConsent.OptOutCancelled)
                }
                setOnConfirm {
                    // confirm
                    binding.communicationSwitch.isChecked = false
                    // The opt-out event is tracked before tracking is turned off.
                    trackingService.track(BiEvent.TrackingConsent.OptOut)
                    setTrackingEnabled(false)
                }
                // Because the dialog cannot be cancelled, the user must choose one of its two
                // options.
                isCancelable = false
            }.show(activity.supportFragmentManager, "PRIVACY_WEBPAGE_INFO_DIALOG_TAG")
        }
    }

    private fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabledState.setEnabled(enabled)
    }

    /**
     * Logs failures of the content load at debug level.
     */
    private object ErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            Timber.d(throwable)
        }
    }

    /**
     * Logs only the localized message of a failed retry stream, at error level, without the stack
     * trace.
     */
    private object RetryErrorLogger : Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            Timber.e("Retry attempt failed:${throwable.localizedMessage} ")
        }
    }
}
