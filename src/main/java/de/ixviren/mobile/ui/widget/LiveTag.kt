package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import de.ixviren.foundation.ui.tag
import de.ixviren.mobile.ui.R

/** Marks content that runs live now: the accent-coloured marking tag with the live text. */
@Composable
fun LiveTag(modifier: Modifier = Modifier) {
    MarkingTag(modifier.tag(ContentLabel.LIVE), text = stringResource(R.string.live_tag_text), containerColor = ColorPalette.accent)
}

/** Marks on-demand content: the marking tag with the VOD text on the surface colour. */
@Composable
fun VodTag(modifier: Modifier = Modifier) {
    MarkingTag(modifier.tag(ContentLabel.VOD), text = stringResource(R.string.vod_tag_text), containerColor = ColorPalette.surface)
}
