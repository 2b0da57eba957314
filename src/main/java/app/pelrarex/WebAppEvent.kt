/*
 * Lists the events between the web screen and its host: start with the WebView and launchers, back
 * and close clicks, launcher results, disposal, and the bridge's calls. Being sealed, its
 * implementations must stay in this package and module.
 */
package app.pelrarex

import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import androidx.activity.result.PickVisualMediaRequest as PickerRequest

sealed interface WebAppEvent {
    data class OnStart(
        val webView: WebView,
        val imagePicker: ActivityLauncher<PickerRequest, Uri?>,
        val storagePermissionRequester: ActivityLauncher<String, Boolean>
    ) : WebAppEvent

    data class StoragePermissionResult(val isGranted: Boolean) : WebAppEvent
    data object BackClicked : WebAppEvent
    data object CloseClicked : WebAppEvent
    data class ImagePickerResult(val uri: Uri?) : WebAppEvent
    data object Disposed : WebAppEvent
}
