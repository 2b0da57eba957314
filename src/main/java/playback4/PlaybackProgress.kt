/*
 * Provides small composable pieces for the live progress area: a centered column container that
 * applies shared padding and spacing to whatever content the caller passes, a timestamp label that
 * resolves UiText during composition and renders it in timestamp style, and a live tag that pairs
 * a dot with the localized live text. All colors, spacing and typography come from the app theme
 * objects, so the pieces match without styling at each call.
 */
package playback4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.compose.toTimestampStyle
import de.ixviren.mobile.ui.playback.R
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import uitext.UiText

/**
 * Column container for the live playback progress content.
 */
@Composable
internal fun LiveProgressContainer(content: @Composable ColumnScope.() -> Unit) {
    // Padding goes on a fresh Modifier, so callers cannot size or place this column. spacedBy puts
    // contentSpacing only between children, not around them.
    Column(
        modifier = Modifier.padding(vertical = MobileSpacings.containerPadding),
        verticalArrangement = Arrangement.spacedBy(MobileSpacings.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * Shows a timestamp label related to the playback progress bar.
 */
@Composable
internal fun TimeStampLabel(
    text: UiText,
    modifier: Modifier = Modifier
) = Text(
    text = text.text(),
    modifier = modifier,
    color = ColorPalette.primaryText,
    style = MobileTypography.footnote.small.toTimestampStyle()
)

/**
 * Shows the live indicator text next to a colored dot.
 */
@Composable
internal fun ProgressLiveTag() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MobileSpacings.indicatorSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty Spacer serves as the dot: an 8 dp box whose background is drawn in the circle
        // shape.
        Spacer(
            modifier = Modifier
                .background(ColorPalette.liveIndicator, MobileShapes.circle)
                .size(8.dp)
        )
        // The top padding moves the text down relative to the dot, which the row centers
        // vertically.
        Text(
            modifier = Modifier.padding(top = MobileSpacings.labelTopPadding),
            text = stringResource(R.string.player_live_indicator_text),
            color = ColorPalette.primaryText,
            style = MobileTypography.footnote.small
        )
    }
}
