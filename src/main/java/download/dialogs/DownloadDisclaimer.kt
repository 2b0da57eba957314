package download.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.mobile.ui.download.R

/** The disclaimer below the last download card, as DownloadComposableSingletons.downloadDisclaimerLambda draws it. */
@Composable
fun LazyItemScope.downloadDisclaimer() {
    Text(
        text = stringResource(R.string.download_function_disclaimer),
        modifier = Modifier.padding(top = MobileSpacings.large),
        style = MobileTypography.body.regular,
    )
}
