/*
 * Two LIVE markers share the live tag string and the ContentLabel.LIVE tag: one is filled with the
 * theme color and the other is bordered.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ixviren.foundation.ui.tagged
import de.ixviren.mobile.ui.R

@Composable
public fun LIVETag(modifier: Modifier = Modifier) {
  // The tag is chained onto the caller's modifier, so the caller's own modifiers are kept.
  MarkingTag(
    modifier = modifier.tagged(ContentLabel.LIVE),
    text = stringResource(R.string.live_tag_text),
    containerColor = ThemeColors.color,
  )
}

@Composable
public fun LIVETagBordered(modifier: Modifier = Modifier) {
  BorderedTextTag(
    text = stringResource(R.string.live_tag_text),
    modifier = modifier.tagged(ContentLabel.LIVE),
  )
}
