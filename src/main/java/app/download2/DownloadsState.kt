/*
 * Holds the four states the downloads screen can show, each carrying the layout drawn for it.
 */
package app.download2

import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import download.dialogs.DownloadsContentLayout
import download.dialogs.NoDownloadsLayout

sealed interface DownloadsState {
    data class Content(val layout: DownloadsContentLayout) : DownloadsState
    data class NoDownloads(val layout: NoDownloadsLayout) : DownloadsState
    /**
     * Loading is a single instance, so one LoadingLayout is created and reused each time.
     */
    data object Loading : DownloadsState {
        val loadingLayout: LoadingLayout = LoadingLayout()
    }
    data class Error(val layout: MobileErrorLayout) : DownloadsState
}
