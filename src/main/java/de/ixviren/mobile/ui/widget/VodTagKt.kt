package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ixviren.foundation.ui.tagged
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette

/**
 * White bordered VOD marker. It is tagged ContentLabel.VOD, as the LIVE tags use LIVE.
 */
@Composable
public fun VODTag(modifier: Modifier = Modifier) {
  BorderedTextTag(
    text = stringResource(R.string.vod_tag_text),
    modifier = modifier.tagged(ContentLabel.VOD),
    color = ColorPalette.white,
  )
}
