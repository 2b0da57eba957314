/*
 * Renders a section header as a row: a bold headline that takes the remaining width and, only when
 * a click callback is given, a clickable "see all" label with a right arrow. Each region carries a
 * BlockHeaderSlot tag, and the caller's modifier applies only to the outer row.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.tagged
import de.ixviren.mobile.ui.R
import text.UiText
import app.theme.MobileTypography

public data class BlockHeader(
  /**
   * Returns the headline string that describes the block content.
   */
  public val headline: UiText,
  /**
   * Returns the callback function for the action button click.
   */
  public val onActionClick: (() -> Unit)? = null,
) : ComposableContent {
  @Composable
    override fun Content(modifier: Modifier) {
      Row(
        modifier = modifier.tagged(BlockHeaderSlot.ROOT),
        horizontalArrangement = Arrangement.spacedBy(
          space = 12.dp,
          alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Weight 1 lets the headline fill the space left after the action, so a long headline
        // wraps to two lines and then ends in an ellipsis instead of pushing the action out of the
        // row.
        Text(
          modifier = Modifier.weight(1F).tagged(BlockHeaderSlot.HEADLINE),
          text = headline.text(),
          style = MobileTypography.headline.bold,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
        )
        // Without a callback no action is drawn, so the headline spans the full row.
        if (onActionClick != null) {
          // The whole label-and-arrow row is the click target, not just the icon.
          Row(
            modifier = Modifier.tagged(BlockHeaderSlot.ACTION).clickable(onClick = { onActionClick() }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
          ) {
            Text(
                text = stringResource(R.string.see_all),
                style = MobileTypography.callout.book,
            )
            Icon(
                modifier = Modifier.padding(WidgetDefaults.spacing),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "See all",
            )
          }
        }
      }
    }
}
