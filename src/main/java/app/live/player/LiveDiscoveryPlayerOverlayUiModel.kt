/*
 * Draws a video player overlay from one immutable model that holds the display texts, a brand
 * logo, the content type, a player state and the click callbacks. renderContent picks one of two
 * layouts. One is a full-width overlay with a top row of tags and a bottom gradient strip. The
 * other, for landscape tablets, is a fixed-width row with a coloured info panel beside the player
 * area. Both layouts draw the caller's player composable first, then the poster, the top gradient
 * and the controls, so each later child paints above it. PlayerState decides what shows: Static
 * shows the poster and hides volume and progress, while Playing hides the poster and shows both.
 */
package app.live.player

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.foundation.ui.withContentDescription as contentTag
import de.ixviren.foundation.ui.fade
import de.ixviren.foundation.ui.testTag
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.R
import de.ixviren.mobile.ui.widget.JoynProgressBar
import de.ixviren.mobile.ui.widget.LiveTag
import de.ixviren.mobile.ui.widget.MarkingTag
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.VodTag
import app.orientation.isLandscape
import app.orientation.isTablet
import kotlinx.coroutines.flow.Flow
import app.theme.ColorPalette as MobileColors
import app.theme.MobileTypography
import app.theme.primary
import app.theme.secondary
import uitext.UiText

data class LiveDiscoveryPlayerOverlayUiModel(
    val duration: UiText?,
    val brandLogo: MediaSource,
    val title: UiText,
    val subtitle: UiText,
    val upcomingInfo: UpcomingInfo?,
    val type: ContentType,
    val plusTagVisibility: Flow<Boolean>,
    val vibrantColor: Color,
    val state: PlayerState,
    val onOverlayClicked: () -> Unit,
    val onVolumeButtonClicked: () -> Unit,
    val onMaximizeButtonClicked: () -> Unit,
) {
    /**
     * Chooses which tag renderTags draws first: LiveTag for LIVE, VodTag for VOD.
     */
    enum class ContentType {
        LIVE,
        VOD,
    }

    /**
     * Drawn only inside the tablet landscape panel; when the model's upcomingInfo is null,
     * renderUpcomingInfo returns without drawing anything.
     */
    data class UpcomingInfo(
        val upcoming: UiText,
        val title: UiText,
    )

    /**
     * Every state-dependent piece switches on this exhaustively, so adding a subtype requires new
     * branches in renderVolumeButton, renderBackground and renderProgressBar.
     */
    sealed interface PlayerState {
        data class Static(
            val poster: MediaSource,
        ) : PlayerState
        /**
         * progress is passed unchanged to JoynProgressBar, and muted chooses between the mute and
         * unmute icons.
         */
        data class Playing(
            val muted: Boolean,
            val progress: Float,
        ) : PlayerState
    }

    /**
     * The root Box is clickable, so taps anywhere that a child IconButton does not consume reach
     * onOverlayClicked.
     */
    @Composable
    fun renderContent(playerComposable: @Composable BoxScope.() -> Unit) {
        // Tablets in landscape get a fixed-width overlay with a side panel
        val isTabletLandscape = isTablet() && isLandscape()
        // In landscape on a tablet the width is a fixed dp value, not a fraction, so the overlay
        // does not grow with the screen.
        val widthModifier = if (isTabletLandscape) Modifier.width(794.dp) else Modifier.fillMaxWidth()
        Box(
            modifier = Modifier
                .clickable(onClick = onOverlayClicked)
                .fillMaxHeight()
                .then(widthModifier)
                .testTag(PlayerControlTag.ROOT),
        ) {
            if (isTabletLandscape) {
                renderContentTabletLandscape(playerComposable)
            } else {
                renderContentDefault(playerComposable)
            }
        }
    }

    @Composable
    fun BoxScope.renderBottomContainer(
        content: @Composable BoxScope.() -> Unit,
    ) {
        // Keyed on vibrantColor, so the three-stop list is rebuilt only when that colour changes;
        // stops at alpha 0.01, 0.8 and 1.0 fade from almost transparent at the top to fully opaque
        // at the bottom.
        val colors = remember(vibrantColor) {
            listOf(0.01f, 0.8f, 1.0f).map { vibrantColor.copy(alpha = it) }
        }
        // Covers the bottom 30% of the parent's height, and any content placed inside is aligned
        // against this strip, not the whole overlay.
        Box(
            modifier = Modifier
                .background(Brush.verticalGradient(colors))
                .fillMaxWidth()
                .fillMaxHeight(0.3f)
                .align(Alignment.BottomCenter)
                .testTag(PlayerControlTag.BOTTOM_GRADIENT),
        ) {
            content()
        }
    }

    @Composable
    private fun BoxScope.renderContentDefault(
        playerComposable: @Composable BoxScope.() -> Unit,
    ) {
        // Box stacks children in call order, so the player must come first; if it were called
        // later, it would cover the poster and the controls.
        playerComposable()

        // In Static state the poster fills the whole box and hides the player beneath it.
        renderBackground()
        renderTopDarkGradient()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 4.dp)
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            renderTags()
            // The weighted spacer takes all free width, which pushes the volume button, or the
            // space kept for it, to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Volume button is only visible in playing state
            renderVolumeButton(modifier = Modifier.testTag(PlayerControlTag.VOLUME))
            if (state !is PlayerState.Playing) {
                // Keeps the space of the hidden volume button
                Spacer(modifier = Modifier.minimumInteractiveComponentSize())
            }
        }
        renderBottomContainer {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                renderBrandLogo(modifier = Modifier.size(40.dp, 28.dp))
                // The fraction applies to the width still free after the logo, and the weighted
                // spacer after it pushes the maximize button to the row's end.
                renderProgramInfo(modifier = Modifier.fillMaxWidth(0.8f))
                Spacer(modifier = Modifier.weight(1f))
                renderControlButton(
                    modifier = Modifier.testTag(PlayerControlTag.MAXIMIZE),
                    icon = R.drawable.ic_maximize_28dp,
                    onClick = { onMaximizeButtonClicked() },
                )
            }
            // Aligned to the bottom-start of the gradient strip, so it sits over the row's lower
            // edge; it appears only in Playing state.
            renderProgressBar(modifier = Modifier.align(Alignment.BottomStart))
        }
    }

    @Composable
    private fun renderTopDarkGradient() {
        // Height matches the bottom strip's 30%, but with no alignment it sits at the top-start of
        // the enclosing Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.3f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0x80000000),
                            Color.Transparent,
                        ),
                    ),
                ),
        )
    }

    @Composable
    private fun renderBrandLogo(modifier: Modifier) {
        // ContentScale.Fit keeps the whole logo inside whatever size the caller passes, 40x28 dp
        // in the default layout and 56 dp in the tablet panel.
        MobileImage(
            model = brandLogo,
            modifier = modifier.testTag(PlayerControlTag.BRAND_LOGO),
            contentScale = ContentScale.Fit,
            placeholderResId = R.drawable.logo_zdf_neo,
            contentDescription = "Brand logo",
        )
    }

    /**
     * Emits the tags as siblings straight into the caller's Row, so their spacing comes from that
     * Row's arrangement.
     */
    @Composable
    private fun renderTags() {
        when (type) {
            ContentType.LIVE -> LiveTag()
            ContentType.VOD -> VodTag()
        }

        // The initial value of false keeps the Plus tag hidden until the Flow emits true, and
        // collection follows the lifecycle of the composition's owner.
        val isPlusTagVisible by plusTagVisibility.collectAsStateWithLifecycle(false)

        if (isPlusTagVisible) {
            PlusTag()
        }
        // The tag is drawn only when both duration and its text are non-null, and the same string
        // serves as its label and its content description.
        duration?.text()?.let {
            MarkingTag(
                modifier = Modifier.contentTag(it),
                text = it,
                containerColor = vibrantColor,
            )
        }
    }

    // volume button
    @Composable
    private fun renderVolumeButton(modifier: Modifier) {
        // The local val shadows the property so the smart cast to Playing works; Static draws
        // nothing, so the default layout reserves the space itself.
        when (val state = state) {
            is PlayerState.Playing ->
                renderControlButton(
                    modifier = modifier.testTag(PlayerControlTag.VOLUME),
                    icon = if (state.muted) R.drawable.ic_volume_mute_28dp else R.drawable.ic_volume_unmute_28dp,
                    onClick = { onVolumeButtonClicked() },
                )
            is PlayerState.Static -> Unit
        }
    }

    @Composable
    private fun renderProgramInfo(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The title wraps to at most two lines and the subtitle is held to one; both end in an
            // ellipsis when too long.
            Text(
                modifier = Modifier.testTag(PlayerControlTag.TITLE),
                text = title.text(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MobileTypography.headline.primary,
            )
            Text(
                modifier = Modifier.testTag(PlayerControlTag.SUBTITLE),
                text = subtitle.text(),
                color = MobileColors.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.body.secondary,
            )
        }
    }

    /**
     * Splits the width into a left info panel and a right player area; content is the player
     * composable passed to renderContent.
     */
    @Composable
    private fun renderContentTabletLandscape(content: @Composable BoxScope.() -> Unit) =
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The panel takes this fraction of the row and is filled with vibrantColor faded by
            // 0.3; the player area gets the rest through fillMaxSize.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.31234258f)
                    .fillMaxHeight()
                    .background(vibrantColor.fade(0.3f)),
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The weighted spacer pushes the info block, the progress bar and the upcoming
                    // line to the bottom of the panel.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The padding is applied before size, so the 24 dp gap lies outside the 56
                        // dp logo, giving an 80 dp tall slot.
                        renderBrandLogo(modifier = Modifier.padding(bottom = 24.dp).size(56.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            renderTags()
                        }
                        renderProgramInfo(modifier = Modifier.fillMaxWidth(0.8f))
                    }
                    // Spans the full panel width below the info block, and only in Playing state.
                    renderProgressBar()
                    renderUpcomingInfo()
                }
            }
            // Uses the same layering as the default layout; the volume button is aligned to TopEnd
            // inside the Box, so no spacer is needed to keep its place when it is hidden.
            Box(modifier = Modifier.fillMaxSize()) {
                content()
                renderBackground()
                renderTopDarkGradient()
                renderVolumeButton(modifier = Modifier.align(Alignment.TopEnd))
                // Here the bottom strip holds only the maximize button, at its centre-end, because
                // the tags and texts live in the side panel.
                renderBottomContainer {
                    renderControlButton(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .testTag(PlayerControlTag.MAXIMIZE),
                        icon = R.drawable.ic_maximize_28dp,
                        onClick = { onMaximizeButtonClicked() },
                    )
                }
            }
        }

    /**
     * Static crops the poster to fill the whole parent, and Playing draws nothing so the video
     * underneath stays visible.
     */
    @Composable
    private fun renderBackground() {
        // Static video background
        when (val state = state) {
            is PlayerState.Static ->
                MobileImage(
                    model = state.poster,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(PlayerControlTag.BACKGROUND_IMAGE),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                    contentDescription = "Background",
                )
            is PlayerState.Playing -> Unit
        }
    }
    // region Control Buttons and Utils
    @Composable
    private fun renderControlButton(
        modifier: Modifier = Modifier,
        @DrawableRes icon: Int,
        onClick: () -> Unit,
    ) = IconButton(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .minimumInteractiveComponentSize(),
        onClick = onClick,
    ) {
        // The test tag joins CONTROL_ICON's name with the drawable resource id, for example
        // CONTROL_ICON_ followed by that number, so each icon can be told apart; the enclosing
        // IconButton also adds 16 dp of horizontal padding outside its minimum touch size.
        Icon(
            modifier = Modifier
                .size(28.dp)
                .withTestTag("${PlayerControlTag.CONTROL_ICON.name}_$icon"),
            painter = painterResource(icon),
            contentDescription = null,
        )
    }

    /**
     * Static draws nothing here, so neither layout keeps space for the bar.
     */
    @Composable
    private fun renderProgressBar(modifier: Modifier = Modifier) {
        // Show progress bar only in playing state
        when (val state: PlayerState = state) {
            is PlayerState.Playing -> JoynProgressBar(
                progress = state.progress,
                modifier = modifier.testTag(PlayerControlTag.PROGRESS),
            )
            is PlayerState.Static -> Unit
        }
    }

    @Composable
    private fun renderUpcomingInfo() {
        // Returns early when there is no upcoming info, so no coloured strip is drawn either.
        val upcomingInfo = upcomingInfo ?: return

        // A 29 dp strip filled with vibrantColor faded by 0.5, with its content centred vertically
        // at the start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(29.dp)
                .background(vibrantColor.fade(0.5f)),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both texts use alignByBaseline, so their baselines line up even though their
                // styles differ.
                Text(
                    modifier = Modifier.padding(start = 12.dp).alignByBaseline(),
                    text = upcomingInfo.upcoming.text(),
                    color = MobileColors.secondaryText,
                    style = MobileTypography.body.primary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Only the title is held to one line with an ellipsis; the upcoming label before
                // it has no line limit.
                Text(
                    modifier = Modifier.padding(end = 12.dp).alignByBaseline(),
                    text = upcomingInfo.title.text(),
                    color = MobileColors.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.body.secondary,
                )
            }
        }
    }
}
