/*
 * Holds composable lambdas used as slot content for channel loading placeholders. Most draw
 * shimmer shapes, and the empty ones render nothing. Because each lambda is a val on an object, it
 * is created once and the same instance is handed out on every use. The row placeholder sizes its
 * shimmer text by form factor: phones take 0.7 of the available width, portrait non-phones 0.3,
 * and anything else 0.15. For example, a 1000 px wide row on a portrait non-phone shows a 300 px
 * shimmer.
 */
package app.discovery.channels

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ShimmerDefaults
import de.ixviren.foundation.ui.ShimmerRectangle
import de.ixviren.foundation.ui.ShimmerText
import de.ixviren.mobile.ui.R
import app.orientation.isPhone
import app.orientation.isPortrait
import app.theme.MobileTypography

object ChannelPlaceholderSingletons {
    /**
     * Renders nothing, for a lazy row that has no placeholder content to show.
     */
    val lazyRowEmpty: @Composable BoxScope.() -> Unit = {}

    // The placeholder width depends on the device form factor.
    val lazyRowPlaceholder:
            @Composable BoxScope.() -> Unit = {
        ShimmerText(
            modifier = Modifier
                .fillMaxWidth(if (isPhone()) 0.7f
                else if (isPortrait()) 0.3f else 0.15f),
            textStyle = MobileTypography.headline.book,
        )
    }

    /**
     * Wraps the Preview of a ChannelPlaceholderBlockUiModel built with 10 as plain composable
     * content.
     */
    private val placeholderList: @Composable () -> Unit = {
        ChannelPlaceholderBlockUiModel(10).Preview()
    }

    /**
     * Row-scoped slot that emits nothing, for a card area that stays blank.
     */
    val channelCardEmpty: @Composable RowScope.() -> Unit = {}

    /**
     * Shimmer rectangle that fills the full box width in the secondary shimmer color.
     */
    val channelCardSpacer: @Composable BoxScope.() -> Unit =
        {
            ShimmerRectangle(
                modifier = Modifier.fillMaxWidth(),
                color = ShimmerDefaults.Colors.secondary
            )
        }

    /**
     * The icon is 12 dp with a half-alpha primary tint and null contentDescription, so
     * accessibility treats it as decorative. After a 4 dp gap, the shimmer text takes 0.7 of the
     * width the Row has left.
     */
    val channelCardPlayIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_play),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = ShimmerDefaults.Colors.primary.copy(alpha = 0.5f),
        )
        Spacer(Modifier.width(4.dp))
        ShimmerText(
            modifier = Modifier
                .fillMaxWidth(0.7f),
            textStyle = MobileTypography.body.regular,
            color = ShimmerDefaults.Colors.primary,
        )
    }
}
