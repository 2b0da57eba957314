/*
 * Holds two composable lambdas as object fields, so each is created once and the same instance is
 * reused wherever it is referenced.
 */
package download.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.popup.Text
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.mobile.ui.download.R
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.AppBarModel
import kotlinx.collections.immutable.toPersistentList
import app.download.ui.DownloadItemsProvider
import text.UiText

object DownloadComposableSingletons {
    /**
     * Builds the downloads layout with a title and a close button in the app bar and items from
     * DownloadItemsProvider, with no-op close and remove handlers, then renders it through Layout.
     */
    val downloadsTitleLambda: @Composable () -> Unit =
        {
            DownloadsContentLayout(
                appBar = AppBarModel(
                    AppBarItems.createTextItem(UiText.fromRes(R.string.title_downloads)),
                    AppBarItems.createCloseButton { }
                ),
                downloads = DownloadItemsProvider().values.toPersistentList(),
                onRemoveDownload = { },
            ).Layout()
        }
    /**
     * Needs a LazyItemScope receiver, so it can only be invoked as item content inside a lazy
     * list.
     */
    val downloadDisclaimerLambda: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.download_function_disclaimer),
                modifier = Modifier.padding(top = MobileSpacings.large),
                style = MobileTypography.regular.body,
            )
        }
}
