/*
 * Draws a tappable row with a filter icon followed by the title text, and runs onClick on each tap
 * anywhere in the row. The model holds only the title and the callback. Content turns them into
 * UI, so any screen that renders ComposableContent can place the button.
 */
package genres

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import text.UiText
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.HorizontalSpacer

/**
 * As a data class, equality also compares the onClick lambda, so two models with the same title
 * but different lambda instances are not equal.
 */
data class GenresFilterButtonUiModel(
    val title: UiText,
    val onClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The passed modifier is not applied; the row always starts from a fresh Modifier.
        Row(
            modifier = Modifier
                .testTag(BlocksRoot.ROOT)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon is decorative for accessibility (no content description), and its 16dp
            // padding on all sides enlarges the row's height and leading space.
            Icon(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
            )

            // Adds a 4dp gap after the icon's own padding, so the text starts 20dp after the icon
            // graphic.
            HorizontalSpacer(4.dp)

            // The UiText is resolved at composition time, so the label follows whatever text()
            // returns in the current context.
            Text(
                text = title.text(),
                style = MobileTypography.callout.regular,
            )
        }
    }
}
