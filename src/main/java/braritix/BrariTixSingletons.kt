/*
 * Keeps one shared set of Compose slot lambdas for BrariTixContent. Because they are vals on an
 * object, each lambda is built once and every caller gets the same instance. controlsLayout puts
 * them together: inside a centred, translucent Box it passes the progress bar, timestamp, seek
 * thumbnail and fullscreen button content, plus 10.dp, to BrariTixContent. Each non-empty slot
 * shows its own name on a tinted background.
 */
package braritix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope

/**
 * Holds its members as properties and not as functions, so each read returns the same lambda
 * object and nothing is recreated.
 */
object BrariTixSingletons {

    /**
     * Empty content slots.
     */
    val emptyContentA: @Composable RowScope.() -> Unit = {}
    /**
     * emptyContentA, B and C have identical bodies but are three distinct lambda objects, so
     * reference comparisons between them are false.
     */
    val emptyContentB: @Composable RowScope.() -> Unit = {}
    val emptyContentC: @Composable RowScope.() -> Unit = {}
    /**
     * Its receiver is BoxScope, not RowScope, so it fits only slots that take
     * BoxScope content, like fullscreenButtonContent.
     */
    val emptyContentD: @Composable BoxScope.() -> Unit = {}

    /**
     * Fills the full width of the enclosing row and centres its label in that span.
     */
    val progressBarContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Companion.i()),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = "progressBarContent")
        }
    }

    /**
     * Color(0xAAFFFFFF) is ARGB, so its alpha is 0xAA = 170 of 255, about 67% opaque white.
     */
    val timestampContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.background(Color(0xAAFFFFFF)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = "timestampContent")
        }
    }

    /**
     * The 160.dp start padding pushes the fixed 120 by 68 dp label right. The box spans the row's
     * height, and the centre alignment keeps the label vertically centred. Its alpha of 0x50 (80
     * of 255) gives about 31% blue.
     */
    val seekThumbnailContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 160.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "seekThumbnailContent",
                fontSize = 10.sp,
                modifier = Modifier
                    .width(120.dp)
                    .height(68.dp)
                    .background(Color(0x500000FF)),
            )
        }
    }

    /**
     * Uses nothing from its BoxScope receiver, so the label stays wherever the calling Box places
     * it. It is a fixed 40 by 40 dp square at about 31% green.
     */
    val fullscreenButtonContent: @Composable BoxScope.() -> Unit = {
        val modifier = Modifier
        Text(
            text = "fullscreenButtonContent",
            fontSize = 10.sp,
            modifier = modifier
                .width(40.dp)
                .height(40.dp)
                .background(Color(0x5000FF00)),
        )
    }

    /**
     * Takes no receiver, so it can be called from any composable context. The 0x40 alpha (64 of
     * 255) gives about 25% white behind the whole control set.
     */
    val controlsLayout: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color(0x40FFFFFF)),
            contentAlignment = Alignment.Center
        ) {

            // Arguments are passed by position, so their order must follow the parameter order of
            // BrariTixContent.
            BrariTixContent(
                progressBarContent,
                timestampContent,
                seekThumbnailContent,
                fullscreenButtonContent,
                10.dp,
            )
        }
    }
}
