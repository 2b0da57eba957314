/*
 * Builds a flat, transparent top bar for the mobile player, with an optional close icon at the
 * start and either a cast route button or an empty slot at the end. Caller content is drawn in a
 * centered column. Both the bar and the column are aligned to the top-start of one Box, so the
 * content overlays the bar instead of sitting below it. The cast button is created once through
 * rememberMediaRouteButton and then hosted by AndroidView.
 */
package player.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import app.player.ui.testTag
import cast.button.CastMenuUtils

@Composable
internal fun Toolbar(modifier: Modifier = Modifier,
                     onBack: () -> Unit = {},
                     content: @Composable ColumnScope.() -> Unit = {},
                     showCastButton: Boolean = false, showCloseIcon: Boolean = true) {
    Box(modifier.fillMaxWidth()) {
        TopAppBar(
            title = {},
            modifier = Modifier.fillMaxWidth().align(Alignment.TopStart),
            navigationIcon = {
                if (showCloseIcon) MobilePlayer2CloseIcon(onClick = onBack)
            },
            actions = {
                if (showCastButton) {
                    // The button is remembered, so recompositions reuse the same view rather than
                    // building a new one.
                    val button = rememberMediaRouteButton()
                    AndroidView(
                        factory = { button },
                        modifier = Modifier.wrapContentSize().testTag("chromecast-button", true)
                    )
                } else {
                    // A fixed 48 dp spacer keeps the end slot filled when casting is off.
                    Spacer(Modifier.size(48.dp))
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(start = 60.dp, top = 16.dp, end = 60.dp)
                .wrapContentWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}

@Composable
fun rememberMediaRouteButton(): MediaRouteButton {
    val context = LocalContext.current
    val factory = dialogFactory.current
    // remember has no keys, so the context and factory read on the first composition stay attached
    // to the button.
    return remember {
        MediaRouteButton(context)
            .also { button ->
                CastMenuUtils.attachButton(context, button)
                button.dialogFactory = factory
            }
    }
}
