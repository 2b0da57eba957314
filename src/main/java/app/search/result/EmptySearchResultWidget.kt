/*
 * Shows the search no-results message as a horizontally centred column: an emoji icon, a fixed
 * title, then a subtitle. The subtitle text depends on whether recommendations are shown. Each
 * element carries an EmptySearchResultTag so it can be located by tag.
 */
package app.search.result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.search.R

@Composable
public fun EmptySearchResultWidget(
    modifier: Modifier = Modifier,
    showRecommendations: Boolean = false,
) {
    // This is keyed on showRecommendations, so the resource id is chosen again only when the flag
    // changes. True picks the reco subtitle and false the no-reco one.
    val subTitleId = remember(showRecommendations) {
        if (showRecommendations) R.string.search_no_results_reco_sub_title else R.string.search_no_results_no_reco_sub_title
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_scream_emoji),
            contentDescription = null,
            modifier = Modifier.testTag(EmptySearchResultTag.ICON)
        )
        Text(
            text = stringResource(id = R.string.search_no_results_title),
            style = MobileTypography.headlines.titleStyle,
            modifier = Modifier
                .padding(top = 20.dp)
                .testTag(EmptySearchResultTag.MAIN_TITLE),
        )
        // Only the subtitle is centred and tinted with the secondary text colour; the title keeps
        // default alignment and colour.
        Text(
            text = stringResource(id = subTitleId),
            style = MobileTypography.body.subtitleStyle,
            modifier = Modifier
                .padding(top = 5.dp)
                .testTag(EmptySearchResultTag.SUBTITLE),
            color = ColorPalette.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
