/*
 * Renders a centred information block as composable content: an optional bold title, a subtitle in
 * secondary text colour, and a button that runs the supplied click callback. The title, subtitle
 * and callback are fixed at construction and are only read inside Content, which lays everything
 * out in one full-width, padded column.
 */
package genres

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.tag
import de.ixviren.mobile.ui.widget.VerticalSpacer
import text.UiText

/**
 * Because this is a data class, equality also compares the onClick function value, so two models
 * built with distinct lambdas are unequal.
 */
data class GenresInfoSectionUiModel(
    private val title: UiText?,
    private val subtitle: UiText,
    private val onClick: () -> Unit,
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null title drops both the heading and its 12dp spacer, which leaves the subtitle
            // at the top of the padded column.
            title?.let {
                Text(
                    text = it.text(),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MobileTypography.title3.bold
                )

                VerticalSpacer(12.dp)
            }

            Text(
                text = subtitle.text(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = ColorPalette.secondaryText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MobileTypography.body.regular
            )

            VerticalSpacer(16.dp)

            // The button is the only clickable element here, and tapping it invokes onClick
            // directly.
            GenresTvProgramButton(
                modifier = Modifier.tag(GenresSectionType.GENRES_INFO_SECTION),
                onClick = onClick
            )
        }
    }
}
