/*
 * Shows the data-protection help page in a WebView, together with a switch for tracking consent.
 * On view creation it sets up the toolbar, the WebView and the retry button. It then passes the
 * current connectivity state to loadIf. Only the loaded path fetches the page from
 * helpPageInteractor and wraps it in HTML, while the error path shows a network error whose retry
 * throws away the pending check and runs it again. Consent is read from and written to
 * trackingEnabledState through the switch and a confirmation dialog. Each change observed after
 * the first emission raises a toast.
 */
package de.ixviren.mobile.app.myaccount.settings

import I1.D0_2
import agof.Agof.TrackingAgofCode
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import connectivity.ConnectivityState
import databinding.FragmentPrivacyWebpageBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.R
import de.ixviren.mobile.app.legacyui.InfoDialogFragment
import de.ixviren.mobile.app.legacyui.applyWindowInsets
import de.ixviren.mobile.ui.widget.ToolbarNavigationType
import de.ixviren.mobile.ui.widget.ToolbarTitle
import errors.NetworkError
import pluggableflags.PluggableFeatureFlag as FeatureFlag
import helppage.HelpPageType
import io.reactivex.Observable
import optout.TrackingOptOutEvent
import rxextensions.loadIf
import trackingevents.TrackingAction
import trackingservice.TrackingEvent
import trackingservice.TrackingService
import trackingstate.TrackingEnabledState
import uievents.RetryEvent
import viewextensions.gone
import viewextensions.visible

class PrivacyWebpageFragment : BaseTrackingFragment() {

    lateinit var helpPageInteractor: HelpPageInteractor

    lateinit var trackingEnabledState: TrackingEnabledState

    lateinit var trackingService: TrackingService

    lateinit var connectivityState: ConnectivityState

    private val binding: FragmentPrivacyWebpageBinding by viewBinding(FragmentPrivacyWebpageBinding::bind)
    private val args: PrivacyWebpageFragmentArgs by navArgs()
    private val disposables = cu.a_2()
    /**
     * Holds the subscription from the most recent loadHelpPage call, so that a retry can dispose
     * exactly that one before starting a new check.
     */
    private var pendingDisposable: cu.b_2 = cu.c_2.b()

    override fun trackingAgofCode(): TrackingAgofCode = TrackingAgofCode.DATA_POLICY


    override fun onCreate(savedInstanceState: Bundle?) {
        // The uri from the navigation arguments is stored before super.onCreate is called.
        uri = args.uri
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root view is returned here; the binding property binds to that view later
        // through FragmentPrivacyWebpageBinding::bind.
        return FragmentPrivacyWebpageBinding.inflate(inflater, container, false).root
            .also {
                it.applyWindowInsets(intArrayOf(D0_2.n_2.i()), false)
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.e()
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(toolbars.toolbarDefaultWithSettings) {
                setTheme(ToolbarNavigationType.BACK)
                setTitle(ToolbarTitle.Text(getString(R.string.notification_pushnotifications_settings_internetdatamodal_title)))
            }

            webView.apply {
                setBackgroundColor(Color.TRANSPARENT)
                settings.javaScriptEnabled = true
                webViewClient = PrivacyWebViewClient()
            }

            // Each click on the error view's first button triggers a retry, and errors from the
            // click stream only go to the log.
            yu.a_2.b(
                disposables,
                lceErrorConnection.firstButtonObservable
                    .subscribe(::onRetryClicked, ::logRetryError)
            )

            loadHelpPage()
            observeTrackingState()

            // With the ENABLE_CMP flag on, the consent switch container is hidden at this point.
            if (featureFlags.isEnabled(FeatureFlag.ENABLE_CMP)) {
                containerSwitch.gone()
            }
            // The checked state is set before the listener is attached, so restoring the stored
            // state does not run onTrackingToggled.
            switchTracking.isChecked = trackingEnabledState.isEnabled()
            switchTracking.setOnCheckedChangeListener(::onTrackingToggled)
        }
    }


    override fun trackingScreenName(): String = "data policy"


    override fun trackingName(): String = "User"


    private fun loadHelpPage() {
        // The connectivity snapshot is taken once, when the call is made, so a later change in the
        // network is only seen on the next retry.
        pendingDisposable = Observable.just(connectivityState.current())
            .loadIf(
                ::onHelpPageLoaded,
                ::onHelpPageError
            )

        yu.a_2.b(disposables, pendingDisposable)
    }


    private fun fetchHelpContent() {
        yu.a_2.b(
            disposables,
            helpPageInteractor.getPage(HelpPageType.DATA_PROTECTION)
                .observeOn(bu.a_2.a())
                .subscribe(::onHelpContentLoaded, ::onHelpContentError)
        )
    }


    /**
     * Disposes the subscription and then passes it to disposables.b, so a retry does not leave the
     * old check running.
     */
    private fun disposePending(disposable: cu.b_2) {
        disposable.dispose()
        disposables.b(disposable)
    }


    private fun onRetryClicked(event: RetryEvent) {
        disposePending(pendingDisposable)
        loadHelpPage()
    }


    private fun logRetryError(error: Throwable) {
        Ou.a_2.a.c("Retry attempt failed:${error.localizedMessage} ")
    }


    /**
     * Starts the content fetch and, in the same step, shows the WebView and the switch container
     * and hides the error view. The HTML itself arrives later through onHelpContentLoaded.
     */
    private fun onHelpPageLoaded() {
        fetchHelpContent()
        with(binding) {
            webView.visible()
            containerSwitch.visible()
            lceErrorConnection.hide()
        }
    }


    /**
     * Hides both the page and the switch and shows a NetworkError with its retry button. It also
     * records an "Error" / "network error" action.
     */
    private fun onHelpPageError() {
        with(binding) {
            webView.gone()
            containerSwitch.gone()
            lceErrorConnection.showError(NetworkError())
        }
        tracker.trackAction(TrackingAction("Error", "network error"))
    }


    private fun onHelpContentLoaded(helpContent: String) {
        loadPolicyHtml(helpContent)
    }


    private fun onHelpContentError(error: Throwable) {
        // Content failures are only logged: the WebView stays visible but has no content, and no
        // error view is shown.
        Ou.a_2.a.d(error)
    }


    private fun observeTrackingState() {
        yu.a_2.b(
            disposables,
            trackingEnabledState.observeEnabled()
                .skip(1)
                .observeOn(bu.a_2.a())
                .subscribe(::onTrackingEnabledChanged)
        )
    }


    private fun onTrackingEnabledChanged(isEnabled: Boolean) {
        // For example, isEnabled true picks the opt-in toast. false picks the opt-out toast and
        // also sends a TrackingOptOutEvent.
        val message: Int = if (isEnabled) {
            R.string.notification_pushnotifications_settings_internetdatamodal_internetoptin_toast
        } else {
            R.string.notification_pushnotifications_settings_internetdatamodal_internetoptout_toast
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG)
            .show()
        if (!isEnabled) {
            tracker.trackEvent(TrackingOptOutEvent())
        }
    }


    private fun setTrackingEnabled(enabled: Boolean) {
        trackingEnabledState.setEnabled(enabled)
    }


    private fun loadPolicyHtml(content: String) {
        val style = context
            ?.resources
            ?.getString(R.string.notification_pushnotifications_settings_internetdatamodal_privacypolicy_css)
        // The CSS string resource is placed unchanged inside the head, and the fetched content
        // goes into the body.
        val webData = "<html><head>$style</head><body>$content</body></html>"
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            webData,
            "text/html",
            "utf-8",
            null
        )
    }


    private fun showTrackingDialog() {
        activity?.let {
            with(
                InfoDialogFragment.newInstance(
                    titleText = it.getString(R.string.tracking_dialog_title),
                    infoText = it.getString(R.string.tracking_dialog_info_text),
                    positiveButtonText = it.getString(R.string.tracking_dialog_accept_btn_label),
                    neutralButtonText = it.getString(R.string.tracking_dialog_decline_btn_label),
                    negativeButtonText = it.getString(R.string.general_abort)
                )
            ) {
                setPositiveButtonClickListener(::onTrackingAccepted)
                setNeutralButtonClickListener(::onTrackingDeclined)
                // The dialog cannot be dismissed by tapping outside or pressing back, so the user
                // has to choose one of its buttons.
                isCancelable = false
                show(it.supportFragmentManager, "PRIVACY_WEBPAGE_INFO_DIALOG_TAG")
            }
        }
    }


    /**
     * Switching on enables tracking immediately. Switching off does not change the state; it only
     * opens the dialog, so the state changes only through its accept or decline buttons.
     */
    private fun onTrackingToggled(button: CompoundButton, isOn: Boolean) {
        if (isOn) {
            // Re-checking from onTrackingAccepted finds tracking still on and sends nothing.
            if (!trackingEnabledState.isEnabled()) {
                setTrackingEnabled(true)
                trackingService.track(TrackingEvent.PrivacyConsent.Enabled)
            }
        } else {
            showTrackingDialog()
        }
    }


    private fun onTrackingAccepted() {
        with(binding.switchTracking) {
            // The switch is off at this point, so checking it fires onTrackingToggled again, which
            // finds tracking still on and sends nothing before Accepted.
            isChecked = true
            setTrackingEnabled(true)
        }
        // Accepted is sent after the state has been set back to enabled.
        trackingService.track(TrackingEvent.PrivacyConsent.Accepted)
    }


    private fun onTrackingDeclined() {
        with(binding.switchTracking) {
            // The switch is already off after the user's toggle, and CompoundButton only notifies
            // its listener when the state actually changes, so this line does not run
            // onTrackingToggled again.
            isChecked = false
            // The Declined event is sent before tracking is set to disabled.
            trackingService.track(TrackingEvent.PrivacyConsent.Declined)
            setTrackingEnabled(false)
        }
    }
}
