/*
 * Draws one full-width, centered headline item for a lazy list from a string resource, with large
 * vertical padding, headline regular styling and the LayoutType.HEADER tag.
 */
package app.logtags

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.theme.MobileSpacings
import app.theme.MobileTypography

import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.pelvetec.R

import navigation2.LayoutType

/**
 * A composable to render the pelvetec header
 */
object HeaderComposable {

    @Composable
    fun renderHeader(it: LazyItemScope) {
        // TextAlign.Center only shows because fillMaxWidth widens the text box; with a wrapped
        // width the headline would hug the start edge.
        Text(
            stringResource(R.string.headline_pelvetec),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = MobileSpacings.large)
                .withTag(LayoutType.HEADER),
            textAlign = TextAlign.Center,
            style = MobileTypography.headline.regular,
        )
    }

}
