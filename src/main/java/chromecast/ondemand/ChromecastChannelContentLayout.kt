/*
 * Lays out a compact 64dp-high bar for on-demand channel content: a row holding a media image,
 * titles with an arrow icon, and playback controls, with a progress indicator beneath. The caller
 * supplies each part as a composable slot. The layout sets only sizes, colours and alignment.
 * useCenteredLayout() decides both how the arrow is aligned and whether the controls box has a
 * fixed size.
 */
package chromecast.ondemand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.R
import device.useCenteredLayout
import app.theme.ColorPalette

/**
 * The image and controls slots run in BoxScope, so they can use align; the titles and progress
 * slots get no scope. backgroundColor fills the whole bar, but the image area draws
 * ColorPalette.surface over it.
 */
@Composable
fun ChromecastChannelContentCompactLayout(
    modifier: Modifier = Modifier,
    mediaImage: @Composable BoxScope.() -> Unit,
    mediaTitles: @Composable () -> Unit,
    playbackControls: @Composable BoxScope.() -> Unit,
    playbackProgressIndicator: @Composable () -> Unit,
    backgroundColor: Color
) {
    Column (
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this row whatever height the progress indicator leaves. Weighted
        // children are measured after unweighted ones, so the indicator keeps its own height
        // within the 64dp.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The outer box gives the image a fixed 85dp-wide surface strip. The inner 26x50dp box
            // limits the size of the image slot's content and centres it.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(85.dp)
                    .background(ColorPalette.surface),
                contentAlignment = Alignment.Center,
                content = {
                    Box(
                        modifier = Modifier
                            .height(26.dp)
                            .width(50.dp),
                        contentAlignment = Alignment.Center,
                        content = {
                            mediaImage()
                        }
                    )
                }
            )
            // weight(1f) makes the titles take the width left over after the 85dp image strip and
            // the controls box.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_bold_up),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .then(
                                if (useCenteredLayout()) Modifier.align(Alignment.CenterHorizontally)
                                else Modifier.align(Alignment.Start)
                            ),
                        tint = ColorPalette.iconTint
                    )
                    mediaTitles()
                }
            )
            // Padding comes before size, so in centered mode the controls take 24dp plus 20dp on
            // each side, 64dp across. Otherwise the box wraps the slot's content inside the
            // padding.
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .then(if (useCenteredLayout()) Modifier.size(24.dp) else Modifier),
                contentAlignment = Alignment.Center,
                content = {
                    playbackControls()
                }
            )
        }
        playbackProgressIndicator()
    }
}
