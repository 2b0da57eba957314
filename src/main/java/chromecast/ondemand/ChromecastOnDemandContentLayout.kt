/*
 * Lays out the on-demand Chromecast player in two forms: a collapsed strip and a full-screen view.
 * Both are built from composable slots the caller supplies for artwork, titles, playback controls
 * and progress. Slots with a BoxScope receiver are called inside a Box that this file creates, so
 * the caller can align content within it. No function here keeps state. Each shape depends only on
 * its parameters and on the isPhone, isTablet and isLandscape checks made during composition.
 */
package chromecast.ondemand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.compose.alphaMask

import app.orientation.isLandscape
import app.orientation.isPhone
import app.orientation.isTablet
import app.theme.ColorPalette

/**
 * Builds the collapsed strip, a column fixed at 64dp tall. Its upper row holds the artwork, an
 * expand arrow above the titles, and the controls, with the progress indicator underneath. The
 * background colour comes from the caller rather than from ColorPalette.
 */
@Composable
internal fun ChromecastOnDemandContentCompactLayout(
    modifier: Modifier = Modifier,
    mediaImage: @Composable BoxScope.() -> Unit,
    mediaTitles: @Composable () -> Unit,
    playbackControls: @Composable BoxScope.() -> Unit,
    playbackProgressIndicator: @Composable () -> Unit,
    backgroundColor: Color,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(backgroundColor),
        verticalArrangement = Arrangement.SpaceAround,
    ) {
        // With weight(1f) the row takes whatever height the progress indicator leaves inside the
        // fixed 64dp, so a taller indicator shrinks the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The artwork box has a fixed width of 85dp, and its height follows the row.
            Box(
                modifier =
                    Modifier
                        .width(85.dp)
                        // Gradient mask over the artwork, starting at its horizontal center
                        .alphaMask {
                            // BlendMode.DstOut removes drawn content in proportion to the
                            // gradient's alpha. The ramp starts at half the box width (42.5dp of
                            // 85dp) and runs to the right edge. Left of that point, the start
                            // colour is held by the gradient's default clamp tiling.
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        ColorPalette.maskStartColor,
                                        ColorPalette.maskEndColor
                                    ),
                                    startX = size.width / 2f,
                                ),
                                blendMode = BlendMode.DstOut
                            )
                        }
            ) {
                // Invoking with this hands the Box's scope to the slot, so the image can use
                // BoxScope modifiers such as align.
                mediaImage.invoke(this)
            }

            // weight(1f) gives the titles column the width left over after the 85dp artwork and
            // the controls box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // On phones the arrow is centred above the titles. On any other device it sits at
                // the column's start edge, in line with the titles.
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .then(
                            when {
                                isPhone() -> Modifier
                                    .align(Alignment.CenterHorizontally)
                                else -> Modifier
                                    .align(Alignment.Start)
                            }
                        ),
                    painter = painterResource(R.drawable.ic_arrow_bold_up),
                    contentDescription = null,
                    tint = ColorPalette.expandIconTint
                )

                mediaTitles()
            }

            // On tablets the controls get weight 2f against the titles' 1f, so they split the
            // remaining width 2:1. For example, 300dp left over gives 200dp for controls and 100dp
            // for titles. Elsewhere the box is 24dp inside 20dp padding, 64dp wide in all.
            Box(
                modifier = Modifier
                    .then(
                        when {
                            isTablet() -> {
                                Modifier
                                    .weight(2f)
                                    .padding(start = 20.dp, end = 40.dp)
                            }
                            else -> {
                                Modifier
                                    .padding(20.dp)
                                    .size(24.dp)
                            }
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                playbackControls.invoke(this)
            }
        }

        // The indicator is not wrapped in a Box, matching its slot type, which has no BoxScope
        // receiver in this layout.
        playbackProgressIndicator()
    }
}

/**
 * Picks the full-screen arrangement during composition. Only a tablet in landscape gets the
 * side-by-side layout. A phone in landscape falls to the portrait layout.
 */
@Composable
internal fun ChromecastOnDemandContentFullLayout(
    modifier: Modifier = Modifier,
    appBar: @Composable BoxScope.() -> Unit,
    mediaImage: @Composable BoxScope.() -> Unit,
    mediaTitles: @Composable () -> Unit,
    playbackControls: @Composable BoxScope.() -> Unit,
    playbackProgressIndicator: @Composable BoxScope.() -> Unit,
) {
    when {

        isTablet() && isLandscape() -> {
            ChromecastVodFullLandscapeLayout(
                modifier = modifier,
                appBar = appBar,
                mediaImage = mediaImage,
                mediaTitles = mediaTitles,
                playbackControls = playbackControls,
                playbackProgressIndicator = playbackProgressIndicator,
            )
        }

        else -> {
            ChromecastVodFullPortraitLayout(
                modifier = modifier,
                appBar = appBar,
                mediaImage = mediaImage,
                mediaTitles = mediaTitles,
                playbackControls = playbackControls,
                playbackProgressIndicator = playbackProgressIndicator,
            )
        }
    }
}

/**
 * Stacks the app bar and a collapse arrow above a row that puts the artwork beside a column of
 * titles, progress and controls. Unlike the portrait layout, it sets no background of its own.
 */
@Composable
private fun ChromecastVodFullLandscapeLayout(
    modifier: Modifier = Modifier,
    appBar: @Composable BoxScope.() -> Unit,
    mediaImage: @Composable BoxScope.() -> Unit,
    mediaTitles: @Composable () -> Unit,
    playbackControls: @Composable BoxScope.() -> Unit,
    playbackProgressIndicator: @Composable BoxScope.() -> Unit,
) {

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Box {
            appBar.invoke(this)
        }

        Icon(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_arrow_bold_down),
            contentDescription = null,
            tint = ColorPalette.collapseIconTint
        )

        // weight(1f) lets the row fill the height left under the app bar and arrow. Inside the
        // 80dp side padding, the two weight(1f) children share the width equally after the 40dp
        // gap.
        Row(
            modifier = Modifier
                .padding(horizontal = 80.dp)
                .weight(1f)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(40.dp),
        ) {
            // The artwork and text column are both 300dp tall, so their centres line up within the
            // vertically centred row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(300.dp),
                contentAlignment = Alignment.Center,
            ) {
                mediaImage.invoke(this)
            }


            // SpaceEvenly spreads titles, progress and controls across the 300dp with equal gaps
            // above, between and below them.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(300.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                mediaTitles()

                // These wrapping Boxes exist only to give the BoxScope slots a receiver.
                Box {
                    playbackProgressIndicator.invoke(this)
                }

                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    playbackControls.invoke(this)
                }
            }
        }
    }
}

/**
 * Stacks the app bar, arrow and titles, then the artwork, progress and controls down one centred
 * column. It fills the height and paints the palette's full-layout background.
 */
@Composable
private fun ChromecastVodFullPortraitLayout(
    modifier: Modifier = Modifier,
    appBar: @Composable BoxScope.() -> Unit,
    mediaImage: @Composable BoxScope.() -> Unit,
    mediaTitles: @Composable () -> Unit,
    playbackControls: @Composable BoxScope.() -> Unit,
    playbackProgressIndicator: @Composable BoxScope.() -> Unit,
) {

    Column(
        modifier = modifier
            .fillMaxHeight()
            .background(ColorPalette.fullLayoutBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            appBar.invoke(this)
        }

        // Phones get 40dp side padding and a 10dp gap between arrow and titles. Other devices get
        // 20dp padding and a 44dp gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = if (isPhone()) 40.dp else 20.dp),
            verticalArrangement = Arrangement.spacedBy(if (isPhone()) 10.dp else 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(R.drawable.ic_arrow_bold_down),
                contentDescription = null,
                tint = ColorPalette.collapseIconTint
            )

            mediaTitles()
        }

        // Fixed 30dp spacers separate the titles, artwork, progress and controls sections.
        Spacer(modifier = Modifier.height(30.dp))

        // On phones the artwork fills the width minus 20dp on each side and is 240dp tall. On any
        // other device it is a fixed 440 by 330dp box, a 4:3 ratio.
        Box(
            modifier = Modifier
                .then(
                    when {
                        isPhone() -> {
                            Modifier
                                .padding(horizontal = 20.dp)
                                .fillMaxWidth()
                                .height(240.dp)
                        }
                        else -> {
                            Modifier
                                .size(
                                    width = 440.dp,
                                    height = 330.dp,
                                )
                        }
                    }
                ),
        ) {
            mediaImage.invoke(this)
        }

        Spacer(modifier = Modifier.height(30.dp))

        // The progress indicator is inset 20dp on every side inside its own box.
        Box(
            modifier = Modifier.padding(20.dp),
        ) {
            playbackProgressIndicator.invoke(this)
        }

        Spacer(modifier = Modifier.height(30.dp))

        // The controls box pads only horizontally and centres the slot's content.
        Box(
            modifier = Modifier.padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center,
        ) {
            playbackControls.invoke(this)
        }
    }
}
