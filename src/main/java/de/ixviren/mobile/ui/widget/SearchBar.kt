/*
 * Draws a one-line, full-width 56 dp search row with a search icon, a hint text and a voice icon,
 * all tinted textPrimary, and sends any tap on it to a single onClick callback. Each piece carries
 * a SearchSlot test tag so tests can find it.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.rootTestTag
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.R
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class SearchBar(
    private val text: UiText = UiText.fromResource(R.string.search_bar_hint),
    private val searchIcon: Int = R.drawable.ic_search,
    private val voiceSearchIcon: Int = R.drawable.ic_voice_control,
    private val onClick: () -> Unit = {}
) : ComposableContent {

    @Composable
    override fun Content(
        modifier: Modifier
    ) {
        // clickable comes before padding, so the touch area covers the whole row, including its
        // horizontal content padding. The icons and text have no click handlers of their own, so
        // taps on them also reach onClick.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .rootTestTag(SearchSlot.SEARCH_ROOT)
                .clickable { onClick.invoke() }
                .padding(horizontal = MobileSpacings.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.single),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription leaves this icon without an accessibility label, as with
            // the voice icon below.
            Icon(
                modifier = Modifier.testTag(SearchSlot.SEARCH_ICON),
                painter = painterResource(searchIcon),
                tint = ColorPalette.textPrimary,
                contentDescription = null
            )
            // weight(1f) gives the hint all the width left after the two icons and spacing. The
            // voice icon therefore stays at the end, and long hint text ends in an ellipsis on a
            // single line.
            Text(
                modifier =
                    Modifier
                        .weight(1f)
                        .testTag(SearchSlot.SEARCH_HINT),
                text = text.text(),
                color = ColorPalette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.body.book
            )
            Icon(
                modifier = Modifier.testTag(SearchSlot.VOICE_SEARCH),
                painter = painterResource(voiceSearchIcon),
                tint = ColorPalette.textPrimary,
                contentDescription = null
            )
        }
    }
}
