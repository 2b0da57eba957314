/*
 * Draws a logo image inset by the standard horizontal and vertical spacings from the start and top
 * edges. The image is scaled to fit and centered, with a bundled drawable passed as the fallback.
 * Its box is 24 dp square on phones and 32 dp square on other devices.
 */
package playback4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.motion.Dimens
import app.orientation.DeviceLocalConfiguration
import app.theme.MobileSpacings
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage

data class StickyCornerLogo(
    val logoResource: AvatarImage
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The passed modifier is not applied; the logo is always laid out from a fresh Modifier.
        MobileImage(
            modifier = Modifier
                .padding(
                    start = MobileSpacings.horizontal,
                    top = MobileSpacings.vertical,
                )
                .size(if (DeviceLocalConfiguration.isPhone()) Dimens.dp(24) else Dimens.dp(32)),
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center,
            model = logoResource,
            fallback = R.drawable.logo_zdf_neo
        )
    }
}
