/*
 * Draws one benefit line as a horizontal row: a small check icon followed by the text in bold
 * subhead style.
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
import de.ixviren.mobile.ui.alsalor.R
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class BenefitItem(val text: String) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // spacedBy puts a small fixed gap between icon and text, and CenterVertically lines the
        // icon up with the middle of the text.
        Row(horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small), verticalAlignment = Alignment.CenterVertically) {
            // The icon's content description is empty, so it gives no label of its own and only
            // the text carries meaning.
            Icon(painterResource(R.drawable.ic_check), "", Modifier.size(14.dp))
            Text(
                text,
                style = MobileTypography.subhead.bold
            )
        }
    }
}
