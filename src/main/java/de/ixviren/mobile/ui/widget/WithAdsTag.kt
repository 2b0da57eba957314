/*
 * Draws the localized with-ads text as a MarkingTag in fixed palette colors and adds the WITH_ADS
 * content label to the caller's modifier, so callers control only the tag's layout.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ixviren.foundation.ui.contentLabel
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette

@Composable
fun WithAdsTag(modifier: Modifier = Modifier) {
  MarkingTag(
    modifier = modifier.contentLabel(ContentLabel.WITH_ADS),
    text = stringResource(R.string.with_ads_tag_text),
    contentColor = ColorPalette.ForegroundFull,
    containerColor = ColorPalette.ForegroundLight
  )
}
