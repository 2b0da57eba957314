/*
 * Holds the empty-section cell's content as a shared lambda: a centred row with an info icon
 * beside the empty-search-result message. It also holds a preview that renders EmptySectionCell.
 */
package epg3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.ixviren.mobile.ui.epg.R
import app.theme.MobileSpacings
import app.theme.MobileTypography

internal object EmptySectionCellSingletons {

    /**
     * The receiver is BoxScope so the row can centre itself in the enclosing box through align, so
     * it has to be invoked inside a Box.
     */
    val emptySectionCellContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.contentSpacing),
        ) {
            // A null description keeps the icon decorative, so accessibility services read only
            // the text next to it.
            Icon(painter = painterResource(R.drawable.ic_info), contentDescription = null)
            Text(
                text = stringResource(R.string.epg_empty_search_result),
                style = MobileTypography.body.book
            )
        }
    }

    val emptySectionCellPreview: @Composable () -> Unit = {
        EmptySectionCell().Preview()
    }
}
