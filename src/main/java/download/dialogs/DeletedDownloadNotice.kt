/*
 * Shows a toast on the app bar overlay with a remove icon, the download-deleted message and the
 * default dismiss policy.
 */
package download.dialogs

import de.ixviren.mobile.ui.download.R
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.DismissPolicy
import text.UiText

fun AppBarOverlayController.showDeletedNotice() {
    showToast(
        icon = de.ixviren.mobile.ui.download.R.drawable.ic_remove,
        message = UiText.fromResource(R.string.text_download_was_deleted),
        displayStyle = DismissPolicy.Default
    )
}
