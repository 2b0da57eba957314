/*
 * Renders an informational genres card on a padded, surface-colored background. It shows a
 * centered description from string resources and, below an 8 dp gap, a TV program button that runs
 * the model's click callback.
 */
package genres

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.testTag as cardModifier
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.VerticalSpacer

/**
 * This data class holds only onClick, so two instances are equal exactly when their onClick values
 * are equal.
 */
data class GenresEpgCardUiModel(val onClick: () -> Unit) : GenresInfoTeaser {
    @Composable
    override fun Content(modifier: Modifier) {
        GenresBlockCard {
            // The background is applied before the padding, so the 16 dp inset stays inside the
            // surface color.
            Column(
                modifier = Modifier
                    .background(ColorPalette.surface)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // align centers the Text node within the column, while textAlign centers its lines
                // once the text wraps.
                Text(
                    text = stringResource(R.string.genres_epg_card_description),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MobileTypography.body.regular
                )
                VerticalSpacer(8.dp)
                // The test tag comes from the testTag alias with CardType.EPG_CARD, and the click
                // callback is handed only to this button.
                GenresTvProgramButton(modifier = Modifier.cardModifier(CardType.EPG_CARD), onClick = onClick)
            }
        }
    }
}
