/*
 * Exposes methods that page JavaScript calls to download images, obtain access tokens, report
 * errors and announce theme or screen changes, and turns each call into native work or a
 * WebAppEvent passed to onAction. Downloads go through the system DownloadManager. Before Q, a
 * missing storage permission parks the URL in pendingImageUrl and launches
 * storagePermissionRequester, and the host must pass the launcher's answer to
 * onStoragePermissionResult to resume. Tokens are either returned synchronously or fetched on
 * ioScope and delivered through onAction.
 */
package app.pelrarex

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.webkit.JavascriptInterface
import app.analytics.events.ActionHappened
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenName
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import auth.AuthRepository
import de.renmezo.prirodor.R
import device2.isAtLeastQ
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import permissions.PermissionChecks
import toast.ToastManager
import tracking.EventTracker
import text.UiText

class TopShotWebBridge
constructor(
    private val storagePermissionRequester: ActivityLauncher<String, Boolean>,
    private val onAction: (WebAppEvent) -> Unit,
    private val context: Context,
    private val ioScope: CoroutineScope,
    private val joynToastController: ToastManager,
    private val authManager: AuthRepository,
    private val tracker: EventTracker,
    private val reporter: NonFatalReportSink
) {
    private val logger by topShotProperty()
    private val downloadManager: DownloadManager by lazy { createDownloadManager(context) }
    // Holds the URL waiting for the storage permission answer. It is set when the request is
    // launched and cleared when a download is enqueued or the URL is rejected.
    private var pendingImageUrl: String? = null

    // The analytics event records only whether the URL is non-blank, not the URL itself.
    @JavascriptInterface
    fun downloadImage(imageUrl: String) {
        // Analytical tracker
        tracker.track(ActionHappened("gntm_topshot_download_image_requested", mapOf("valid_image_url" to imageUrl.isNotBlank().toString())))

        if (isAtLeastQ) {
            // No storage permission check from Android Q on.
            enqueueDownload(imageUrl)
        } else {
            // Before Q, writing to the public DCIM folder needs WRITE_EXTERNAL_STORAGE, so the
            // download is enqueued directly only when it is already granted.
            val permissionResult = PermissionChecks.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                enqueueDownload(imageUrl)
            } else {
                logger.activeSink()?.logWarning(null) {
                    "Download is pending storage permission..."
                }
                // Stored because the answer arrives asynchronously. A second call before the
                // answer overwrites it, so only the latest URL is resumed.
                pendingImageUrl = imageUrl
                tracker.track(ActionHappened("gntm_topshot_permission_requested", mapOf("permission_result" to permissionResult.toString())))
                storagePermissionRequester.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * This method helps Top Shot to close the bottom sheet.
     */
    @JavascriptInterface
    fun finishWebApp() {
        logger.activeSink()?.logWarning(null) {
            "Closing bottom sheet is requested by the web app."
        }
        onAction(FinishWebApp)
    }

    /**
     * After storage permission is requested, pending image download should continue with the requested url and reset the url
     */
    fun onStoragePermissionResult(result: WebAppEvent.StoragePermissionResult) {
        if (result.isGranted) {
            // Analytical tracking of the granted permission.
            tracker.track(
                ActionHappened(
                    "gntm_topshot_permission_granted",
                    mapOf("valid_image_url" to pendingImageUrl.isNullOrBlank().not().toString())
                )
            )
            // Re-enters downloadImage rather than enqueueDownload, so the permission is checked
            // again and the request is tracked again. With no pending URL, nothing is downloaded.
            pendingImageUrl?.let(::downloadImage)
        } else {
            tracker.track(ActionHappened("gntm_topshot_permission_denied"))
            joynToastController.show(R.drawable.ic_error, UiText.fromResource(R.string.top_shot_toast_permission_denied))
        }
    }

    private fun enqueueDownload(url: String) {
        val uri = Uri.parse(url)
        // Only http and https URLs reach DownloadManager. Anything else, including a blank string
        // whose scheme is null, is dropped.
        if (uri.scheme != "http" && uri.scheme != "https") {
            logger.activeSink()?.logWarning(null) { "Download skipped, unsupported image url." }
            pendingImageUrl = null
            return
        }
        onAction(DownloadStarted)
        // The name comes from the URL's hash, so the same URL always maps to the same file name.
        // For example, a hash of 97 gives dein-topshot-97.jpeg, and a negative hash keeps its
        // minus sign.
        val fileName = "dein-topshot-${url.hashCode()}.jpeg"
        DownloadManager.Request(uri)
            .setTitle(fileName)
            .setMimeType("image/jpeg")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, fileName)
            .apply { allowScanningByMediaScanner() }
            .let(downloadManager::enqueue)
        pendingImageUrl = null
        logger.activeSink()?.logWarning(null) { "Download started..." }
        joynToastController.show(R.drawable.ic_download, UiText.fromResource(R.string.top_shot_toast_download_started))
    }

    @Deprecated("This method is deprecated. requestToken is used instead.")
    @JavascriptInterface
    fun provideToken(): String {
        logger.activeSink()?.logWarning(null) {
            "Access token is requested."
        }
        // When userToken() is null, the page receives an empty string and a non-fatal report is
        // sent instead of the JavaScript call failing.
        val token = authManager.userToken()
        return if (token == null) {
            logger.activeSink()?.logError(null) {
                "No token is handed over."
            }
            reporter.report(AccessTokenMissingException())
            ""
        } else {
            logger.activeSink()?.logWarning(null) {
                "Token is handed over."
            }
            token
        }
    }

    @JavascriptInterface
    fun requestToken() {
        logger.activeSink()?.logWarning(null) {
            "JWT token is requested per requestToken()."
        }
        // Returns nothing to JavaScript; the token reaches the page through the JwtToken event
        // sent to onAction. After a failed fetch, which is reported, that token is an empty
        // string.
        ioScope.launch {
            authManager.fetchAccessToken()
                .onFailure { reporter.report(AccessTokenMissingException(cause = it)) }
                .getOrElse { "" }
                .let { JwtToken(it) }
                .also { onAction(it) }
        }
    }

    @JavascriptInterface
    fun reportError(errorCode: String, errorDetail: String?) {
        // Both the report and the tracked error combine code and detail as "code: detail", and a
        // null detail appears as the text null.
        logger.activeSink()?.logWarning(null) { "Error $errorCode occurred: $errorDetail" }
        reporter.report(WebAppException("$errorCode: $errorDetail"))
        tracker.track(ErrorEvent(ScreenName.detail, ErrorLabel("Promo Teaser Web Error"), ErrorDetail(errorCode), "$errorCode: $errorDetail"))
    }

    @JavascriptInterface
    fun setTheme(themeId: String) {
        logger.activeSink()?.logWarning(null) {
            "Theme `$themeId` is selected."
        }
        onAction(ThemeSelectedAction(themeId))
    }

    @JavascriptInterface
    fun setScreen(screen: String) {
        logger.activeSink()?.logWarning(null) {
            "Screen `$screen` has visited."
        }
        onAction(ScreenVisitedAction(screen))
    }

    // Used when the synchronous token is null and when the asynchronous fetch fails; in the second
    // case the failure is kept as the cause.
    private class AccessTokenMissingException(cause: Throwable? = null) :
        NonFatalReport.ImportantReport("Access token not found for Top Shot web app. Using empty string instead", cause)

    // Creates a bridge from only the permission launcher and the event callback. Its
    // implementation has to supply the remaining constructor arguments.
    interface TopShotBridgeFactory {
        fun create(
            storagePermissionRequester: ActivityLauncher<String, Boolean>,
            onAction: (WebAppEvent) -> Unit
        ): TopShotWebBridge
    }

    private companion object {
        private fun createDownloadManager(context: Context) =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
}
