/*
 * Renders an age rating block as composable content. It shows a row that pairs a localized label
 * with the rating tag's own preview, and below that an optional description. Both values are
 * private, so callers use the class only through Content, which applies the given modifier to the
 * outer column.
 */
package playback4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import uitext.UiText

data class AgeRatingInfo(
    private val tag: AgeRatingTag,
    private val description: UiText?
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(MobileSpacings.contentSpacing),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(MobileSpacings.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The top padding shifts the label's box down within the row, which centres its
                // children vertically against the tag.
                Text(
                    text = stringResource(R.string.age_rating_text),
                    modifier = Modifier.padding(top = MobileSpacings.contentSpacing),
                    style = MobileTypography.footnote.book
                )
                tag.Preview()
            }
            // With a null description only the label row is drawn. This check smart-casts the
            // value so text() can be called on it.
            if (description != null) {
                Text(
                    text = description.text(),
                    style = MobileTypography.body.book
                )
            }
        }
    }
}
