/*
 * Draws one bullet line as a row holding a small check icon and the resolved UiText in the book
 * body style. The text node carries a tag so UI tests can find it. It is laid out like
 * BenefitItem, but the text is a UiText and the style is lighter.
 */
package alsalor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as uiTag
import de.ixviren.mobile.ui.alsalor.R
import app.theme.MobileSpacings
import app.theme.MobileTypography
import uitext.UiText

data class BulletPoint(val text: UiText) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_check), "", Modifier.size(14.dp))
            // text.text() is resolved during composition, so the string shown follows the current
            // composition's resources.
            Text(
                text = text.text(),
                modifier = Modifier.uiTag(LaunchedEffectHelper.BULLET_POINT_TEXT),
                style = MobileTypography.body.book
            )
        }
    }
}
