/*
 * Shows a promo web page inside a bottom sheet and tracks what the user does in it. A teaser built
 * for a lane opens the sheet when clicked, and only while the feature flag is on. Showing the
 * sheet means publishing a PromoBottomSheetUiModel through `state`, and the UI observes that
 * value. The UI reports back through `onAction` with WebAppEvent values. OnStart hands over the
 * WebView, image picker and permission requester, and the WebView is then set up and loads the URL
 * already held in state, so `showTeaser` must run first. Closing sets state to null, and Disposed
 * drops the held view, launcher, callback and bridge references and resets the per-session
 * tracking values.
 */
package app.pelrarex

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.util.Base64
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import build.BuildType
import de.ixviren.mobile.ui.widget.ConfirmationDialog
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.BottomSheetContent
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.renmezo.prirodor.R
import app.error2.ErrorDetail
import app.error2.ErrorLabel
import app.error2.ErrorType
import errors.ErrorViewEvent
import app.error2.ErrorEvent
import app.error2.ScreenName
import app.analytics.events.ActionHappened
import app.analytics.events.OverlayViewed
import app.analytics.events.TeaserClicked
import featureflags.FeatureFlags
import featuretoggle.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.promo.PromoAsset
import app.promo.PelraRexProvider
import app.nonfatal.NonFatalReportSink
import app.detail.PelraRexUiModel
import toast.ToastManager
import tracking.EventTracker
import app.analytics.AnalyticsEvent as TrackingEvent
import text.UiText
import java.util.UUID
import kotlin.text.Charsets

/**
 * `mainScope` is used only to deliver JWT tokens to the page. `pelraRexConfigProvider` is read
 * once, lazily, on the first asset lookup.
 */
class PelraRexViewModel(
    private val config: TopShotConfig,
    private val tracker: EventTracker,
    private val featureFlags: FeatureFlags,
    private val bridgeFactory: TopShotWebBridge.TopShotBridgeFactory,
    private val buildType: BuildType,
    private val mainScope: CoroutineScope,
    pelraRexConfigProvider: PelraRexProvider,
    private val nonFatalReporter: NonFatalReportSink,
    private val joynToastController: ToastManager,
) {
    private val logger by topShotProperty()
    /**
     * May be null. In that case every asset lookup fails, so no teaser is built and no URL is
     * found, except for the debug or staging override in `getUrl`.
     */
    private val promoConfig by lazy { pelraRexConfigProvider.get() }
    /**
     * These four references are set or used between OnStart and Disposed, and Disposed sets them
     * back to null.
     */
    private var webView: WebView? = null
    private var imageLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>? = null
    private var webBridge: TopShotWebBridge? = null
    /**
     * Stored by `onShowFileChooser` and answered when the ImagePickerResult event arrives. A later
     * chooser request overwrites it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds the last screen name from ScreenVisitedAction. It is sent as the "screen" payload when
     * the web view closes.
     */
    private var currentThemeEvent: String? = null
    /**
     * Holds the last theme from ThemeSelectedAction. It is attached to the download event.
     */
    private var currentTheme: String? = null
    /**
     * Becomes true after the first finished page load, so the open event is tracked once per
     * session. Disposed resets it.
     */
    private var isFirstLoad = false
    /**
     * Built on first use and then reused for every dismissal prompt.
     */
    private val cancellationDialog: ConfirmationDialog by lazy { createCancellationDialog() }

    /**
     * Null means no sheet is shown. A non-null value tells the UI to show the sheet with that
     * model.
     */
    private val _state = MutableStateFlow<PromoBottomSheetUiModel?>(null)
    val state: StateFlow<PromoBottomSheetUiModel?> = _state.asStateFlow()

    /**
     * Returns null when the flag is off or when no promo asset has this id.
     */
    fun getPelraRex(assetId: String, laneLabel: String, lanePosition: Int, teaserPosition: Int, teaserCount: Int) =
        if (featureFlags.isEnabled(FeatureFlag.ENABLE_DETAIL_PAGE_PROMO_TEASER)) {
            createTeaserItem(assetId, laneLabel, lanePosition, teaserPosition, teaserCount)
        } else { null }

    fun showTeaser(assetId: String) {
        // Only one sheet at a time: a second click while a sheet is in state does nothing.
        if (_state.value == null && featureFlags.isEnabled(FeatureFlag.ENABLE_DETAIL_PAGE_PROMO_TEASER)) {
            val webUrl = getUrl(assetId)
            // A missing or empty URL means nothing is shown and state stays null.
            if (!webUrl.isNullOrEmpty()) {
                val title = findAsset(assetId)?.title.orEmpty()
                // A fresh random key is generated each time the sheet is shown.
                val model = PromoBottomSheetUiModel(
                    key = UUID.randomUUID().toString(),
                    onDismiss = ::dismissRequested,
                    onShown = { trackEvent(OverlayViewed(title)) },
                    confirmValueChange = ::onConfirmSheetState,
                    onAction = ::onAction,
                    webUrl = webUrl,
                    cancellationDialog = null,
                )
                logger.logInfo { "Triggering bottom sheet display" }
                _state.update { model }
            }
        }
    }

    /**
     * The trailing lambda passed to PelraRexUiModel is the teaser's click handler. It captures the
     * lane and position values for tracking.
     */
    fun createTeaserItem(
        assetId: String,
        laneLabel: String,
        lanePosition: Int,
        teaserPosition: Int,
        teaserCount: Int,
    ) =
        findAsset(assetId)?.let { asset ->
            PelraRexUiModel(
                backgroundImage = asset.backgroundImage,
                headline = asset.headline,
                text = asset.text
            ) {
                onTeaserClicked(
                    asset = asset,
                    laneLabel = laneLabel,
                    lanePosition = lanePosition,
                    teaserPosition = teaserPosition,
                    teaserCount = teaserCount,
                    assetId = assetId
                )
            }
        }

    private fun onTeaserClicked(
        asset: PromoAsset,
        laneLabel: String,
        lanePosition: Int,
        teaserPosition: Int,
        teaserCount: Int,
        assetId: String,
    ) {
        trackEvent(
            TeaserClicked(
                laneLabel = laneLabel,
                lanePosition = lanePosition,
                teaserPosition = teaserPosition,
                teasersCount = teaserCount,
                assetTitle = asset.title,
                assetId = assetId,
            )
        )
        // `asset.id` equals `assetId`, because `findAsset` matched on that id.
        showTeaser(asset.id)
    }

    /**
     * Returns the first asset whose id matches.
     */
    private fun findAsset(assetId: String) = promoConfig?.assets?.find { it.id == assetId }

    // Debug and staging builds may override the web page URL through the config
    private fun getUrl(assetId: String) =
        if ((buildType.isDebug() || buildType.isStaging()) && config.url.isNotBlank()) {
            config.url
        } else {
            findAsset(assetId)?.url
        }

    /**
     * Central dispatcher for UI, dialog and bridge events. It is also handed to the bridge
     * factory, so events raised by the page come back here.
     */
    private fun onAction(action: WebAppEvent) {
        when (action) {
            is WebAppEvent.OnStart -> {
                webView = action.webView
                imageLauncher = action.imagePicker
                // A new bridge is created on each OnStart. Its permission results are routed to it
                // through `webBridge`.
                val bridge = bridgeFactory.create(action.storagePermissionRequester, ::onAction)
                webBridge = bridge
                setupWebView(action.webView, bridge)
            }
            is WebAppEvent.ImagePickerResult -> {
                logger.logInfo { "Received image picker result: ${action.uri.toString()}" }
                // A null uri, such as a cancelled picker, is passed on as null, so the page's file
                // input gets no file.
                action.uri?.let { filePathCallback?.onReceiveValue(arrayOf(it)) } ?: filePathCallback?.onReceiveValue(null)
            }
            is WebAppEvent.StoragePermissionResult -> {
                logger.logInfo { "Received storage permission result is: ${action.isGranted}" }
                webBridge?.onStoragePermissionResult(action)
            }
            WebAppEvent.BackClicked -> handleBackAction()
            WebAppEvent.CloseClicked -> dismissRequested()
            WebAppEvent.Disposed -> {
                logger.logInfo { "Received disposed action, clearing callbacks and nullifying references" }
                // Uses the same name that `setupWebView` registered, and runs before the view
                // reference is dropped.
                webView?.removeJavascriptInterface("NativeBridge")
                webView = null
                imageLauncher = null
                filePathCallback = null
                webBridge = null
                currentThemeEvent = null
                currentTheme = null
                isFirstLoad = false
            }
            // `copy` keeps the URL and any error overlay and removes only the dialog.
            DismissCancellationDialog -> _state.update { it?.copy(cancellationDialog = null) }
            // A confirmed cancel and a finish signal from the page both take the same closing
            // path, including the close tracking event.
            CancellationConfirmed, FinishWebApp -> closeWebView()
            is JwtToken -> mainScope.launch {
                webView?.let { view ->
                    if (isPromoPage(view.url)) {
                        view.evaluateJavascript("onTokenReceived(${JSONObject.quote(action.token)})", null)
                    } else {
                        logger.logInfo { "Token not delivered to page outside the promo origin" }
                    }
                }
            }
            DownloadStarted -> {
                logger.logInfo { "Received image download started action" }
                val theme = currentTheme
                trackEvent(
                    event = ActionHappened(
                        actionType = "gntm_topshot_download_image",
                        actionPayload = buildMap { if (theme != null) put("theme", theme) }
                    )
                )
            }
            is ScreenVisitedAction -> {
                logger.logInfo { "Received screen visited action: ${action.screen}" }
                // The screen is stored first so the later close event can report it too.
                currentThemeEvent = action.screen
                val screen = currentThemeEvent
                trackEvent(
                    event = ActionHappened(
                        actionType = "gntm_topshot_screen_visit",
                        actionPayload = buildMap { if (screen != null) put("screen", screen) }
                    )
                )
            }
            is ThemeSelectedAction -> {
                logger.logInfo { "Received theme selected action: ${action.theme}" }
                currentTheme = action.theme
            }
        }
    }

    // Closes right away while an error is shown, otherwise asks for confirmation first
    private fun dismissRequested() {
        val model = _state.value
        if (model?.errorOverlay != null) {
            closeWebView()
        } else {
            // The sheet stays open while the dialog shows. The dialog's buttons then decide
            // whether it closes.
            _state.update { it?.copy(cancellationDialog = cancellationDialog) }
        }
    }

    /**
     * Returning false vetoes hiding. Example: the user swipes the sheet down, Hidden arrives, the
     * dialog is shown, and the sheet stays open until the user confirms.
     */
    private fun onConfirmSheetState(state: BottomSheetContent.BottomSheetValue): Boolean {
        val isHidden = state == BottomSheetContent.BottomSheetValue.Hidden
        if (isHidden) {
            dismissRequested()
        }
        return !isHidden
    }

    private fun handleBackAction() {
        logger.logInfo { "Received web view back clicked action" }
        // Without a WebView, for example before OnStart or after Disposed, a back click does
        // nothing.
        webView?.let {
            when {
                it.canGoBack() -> it.goBack()
                else -> dismissRequested()
            }
        }
    }

    /**
     * The close event is tracked before state is cleared. Clearing state hides the sheet and lets
     * `showTeaser` open a new one.
     */
    private fun closeWebView() {
        val screen = currentThemeEvent
        trackEvent(
            event = ActionHappened(
                actionType = "gntm_topshot_close_webview",
                actionPayload = buildMap { if (screen != null) put("screen", screen) }
            )
        )
        _state.update { null }
    }

    private fun reloadPage(){
        // Reloads through a javascript: URL and removes the overlay at once. If the main frame
        // fails again, `onReceivedError` puts a new overlay in place.
        webView?.loadUrl("javascript:window.location.reload( true )")
        setErrorLayout(null)
    }

    private fun createRetryButton(): JoynButton = JoynButton.retry { reloadPage() }

    private fun setErrorLayout(errorLayout: MobileErrorLayout?) {
        // Has no effect when no sheet is in state.
        _state.update { it?.copy(errorOverlay = errorLayout) }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView(webView: WebView, bridge: TopShotWebBridge) = webView.run {
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            blockNetworkImage = false
            // Multiple windows are allowed so that new-window links reach `onCreateWindow`, which
            // opens them in an external app instead.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }
        // The name must match the one removed on Disposed.
        addJavascriptInterface(bridge, "NativeBridge")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only the first finished load per session is tracked. Later navigations and
                // reloads are not.
                if (!isFirstLoad) {
                    isFirstLoad = true
                    trackEvent(event = ActionHappened(actionType = "gntm_topshot_open_webview"))
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Errors on sub-resources such as images or scripts are ignored. Only a main-frame
                // failure shows an overlay.
                if (request.isForMainFrame) {
                    when (error.errorCode) {
                        // Host lookup and connection failures count as missing connectivity and
                        // get the no-internet layout. Every other code gets the generic layout,
                        // with the numeric code as the error detail.
                        ERROR_HOST_LOOKUP, ERROR_CONNECT -> {
                            trackEvent(
                                createLoadError(ErrorDetail.noConnectivity, error.description.toString())
                            )
                            setErrorLayout(createErrorLayout(false))
                        }
                        else -> {
                            trackEvent(
                                createLoadError(ErrorDetail(error.errorCode.toString()), error.description.toString())
                            )
                            setErrorLayout(createErrorLayout(true))
                        }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Defers to the default, so the WebView loads every navigation itself.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Stored so the ImagePickerResult event can answer the page later. Returning true
                // tells the WebView that the chooser request has been taken over.
                this@PelraRexViewModel.filePathCallback = filePathCallback
                imageLauncher?.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                return true
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?,
            ): Boolean {
                // Takes the target from the last hit-test result instead of `resultMsg`. Any
                // failure, such as no matching app, is logged and reported. Only
                // ActivityNotFoundException also tracks an error and shows a toast.
                val href = view.hitTestResult.extra
                val context = view.context
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
                } catch (e: Exception) {
                    val errorMessage = "Error opening URL in external browser: $href"
                    logger.logError(e) { errorMessage }
                    nonFatalReporter.report(ImportantReport(errorMessage))
                    if (e is ActivityNotFoundException) {
                        tracker.track(
                            ErrorEvent(
                                cluster = ScreenName.authentication,
                                label = ErrorLabel("Opening Mobile Browser Failed"),
                                detail = ErrorDetail.genericError,
                                errorMessage = "no suitable browser error",
                                type = ErrorType.OTHER_ERROR
                            )
                        )
                        joynToastController.show(
                            icon = R.drawable.ic_error,
                            message = UiText.fromResource(R.string.error_unsupported_browser_toast)
                        )
                    }
                }
                // No new WebView window is created, so `resultMsg` is left unused.
                return false
            }
        }

        // A Basic auth header is sent only when both a username and a password are configured.
        // Example: "a" and "b" give "a:b", which encodes to "Basic YTpi".
        val headers = if (config.username != null && config.password != null) {
            val auth = "${config.username}:${config.password}".toByteArray(Charsets.UTF_8)
            val authHeaderValue = "Basic " + Base64.encodeToString(auth, Base64.NO_WRAP)
            mapOf("Authorization" to authHeaderValue)
        } else {
            emptyMap()
        }
        // Here `url` is the WebView's current URL, taken before loading. Only header names are
        // logged, never their values.
        logger.logInfo { "Web view setup finished and loading URL: $url, Headers: ${headers.keys}" }
        // Loads the URL from the current state, or an empty string when no sheet is in state.
        loadUrl(_state.value?.webUrl.orEmpty(), headers)
    }

    /**
     * Compares only scheme, host and port, so a different path on the same host still passes. A
     * missing port reads as -1, so an explicit default port does not match an omitted one.
     */
    private fun isPromoPage(url: String?): Boolean {
        val expected = _state.value?.webUrl?.takeIf { it.isNotEmpty() }?.let(Uri::parse) ?: return false
        val current = url?.takeIf { it.isNotEmpty() }?.let(Uri::parse) ?: return false
        return current.scheme.equals(expected.scheme, ignoreCase = true) &&
            current.host.equals(expected.host, ignoreCase = true) &&
            current.port == expected.port
    }

    private fun trackEvent(event: TrackingEvent) = tracker.track(event)

    /**
     * The negative button only hides the dialog. The positive button closes the sheet through
     * CancellationConfirmed.
     */
    private fun createCancellationDialog(): ConfirmationDialog = ConfirmationDialog(
        title = UiText.fromResource(R.string.top_shot_sheet_cancellation_dialog_title),
        message = UiText.fromResource(R.string.top_shot_sheet_cancellation_dialog_message),
        negativeButtonTitle = UiText.fromResource(R.string.top_shot_sheet_cancellation_negative_action_title),
        negativeAction = { onAction(DismissCancellationDialog) },
        positiveButtonTitle = UiText.fromResource(R.string.top_shot_sheet_cancellation_positive_action_title),
        positiveAction = { onAction(CancellationConfirmed) },
    )

    /**
     * Both layouts carry a retry button that reloads the page. The trailing lambda tracks which
     * error view was used.
     */
    private fun createErrorLayout(isWebError: Boolean): MobileErrorLayout =
        if (isWebError) {
            MobileErrorLayout.createGeneric(primaryButton = createRetryButton()) {
                tracker.track(ErrorViewEvent.pageLoadFailed)
            }
        } else {
            MobileErrorLayout.createNoInternet(createRetryButton()) {
                trackEvent(ErrorViewEvent.noConnection)
            }
        }

    /**
     * Builds the tracking event for main-frame load failures, with the error description as its
     * message.
     */
    private fun createLoadError(detail: ErrorDetail, message: String) =
        ErrorEvent(
            cluster = ScreenName.splash,
            label = ErrorLabel("Loading Promo Teaser web page failed"),
            detail = detail,
            errorMessage = message
        )

    private companion object
}
