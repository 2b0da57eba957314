/*
 * Renders the mobile player UI. playerRoot provides LocalPipEnabled and sends every UI action to
 * the view model's publishUiAction. playerScreen collects the view model's PlayerUiState and
 * stacks several layers in one box: the Android player view, then subtitles, then the overlay that
 * playerStateContent picks for the current state. Input goes back out as PlayerUiAction values:
 * screen taps are filtered by state, and back presses go through UiStateActionMapper using the
 * state from the latest composition. The player view reports its bounds to the caller through
 * onSelection.
 */
package player.mobile

import android.util.Size
import android.util.TypedValue
import androidx.activity.compose.BackHandler
import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import analytics4.JsPlayerViewModel
import app.player.ui.AgeRatingIcon
import app.player.ui.LocalPlayerConfig
import app.player.ui.Player2DebugMarker
import app.player.ui.PlayerLayoutMode
import app.player.ui.PlayerSubtitleLayout
import app.player.ui.footnoteStyle
import app.player.ui.hintStyle
import app.player.ui.rememberPlayerScope
import app.player.ui.rememberPlayerViewWithLifecycle
import app.player.ui.testTag
import de.ixviren.mobile.ui.compose.noRippleClickable
import de.ixviren.player.core.models.AgeRatingData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R
import ui.cutout.Corner
import ui.cutout.UiStateActionMapper
import ui.cutout.displayCutoutSpacer

@Composable
private fun spToPxDimen(@DimenRes dimen: Int): Float =
    LocalContext.current.resources.run {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            getDimension(dimen) / displayMetrics.scaledDensity,
            displayMetrics
        )
    }

/**
 * Lays out a row with the age-rating label and AgeRatingIcon, and can add a descriptor line below
 * it. PIP mode uses the hint style at 12sp. Every other mode uses an unchanged copy of hintStyle.
 */
@Composable
private fun mobilePlayerAgeRating(
    modifier: Modifier = Modifier,
    data: AgeRatingData,
    layoutMode: PlayerLayoutMode = PlayerLayoutMode.SHORT,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    val height = 8.dp

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.age_rating),
            style = when (layoutMode) {
                PlayerLayoutMode.PIP -> hintStyle.copy(fontSize = 12.sp)
                else -> hintStyle.copy()
            }
        )
        Spacer(modifier = Modifier.width(8.dp))

        AgeRatingIcon(rating = data.rating, layoutMode = layoutMode)
    }

    // The descriptor appears only when mustShowDescriptor is true and descriptorText is non-null.
    // The spacer sits inside let, so a null text leaves no empty gap.
    if (data.mustShowDescriptor) {
        data.descriptorText?.let {
            Spacer(modifier = Modifier.height(height))
            Text(text = it, style = footnoteStyle)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun playerScreen(
    viewModel: JsPlayerViewModel,
    isFullscreen: Boolean = false,
    inPip: Boolean = false,
    onAction: (PlayerUiAction) -> Unit = {},
    onSelection: (Rect) -> Unit = {},
    onClosePlayer: () -> Unit,
) {
    // Starts from InitialLoading, so the loading spinner shows until the flow emits its first
    // state.
    val state = viewModel.uiStateFlow.collectAsState(PlayerUiState.InitialLoading).value
    val canEnterPip = LocalPipCapability.current.collectAsState().value
    // The mapper is remembered without keys and built only once. These lambdas let it read the
    // latest inPip and PiP capability instead of the values from the first composition.
    val currentInPip = rememberUpdatedState(inPip)
    val currentCanEnterPip = rememberUpdatedState(canEnterPip)
    val uiActions = remember {
        UiStateActionMapper(
            onAction,
            onClosePlayer,
            { currentInPip.value },
            { currentCanEnterPip.value },
        )
    }
    // Keyed on state, so the lambda is rebuilt on each state change and a back press always maps
    // the most recently composed state.
    val handleBackPress: () -> Unit = remember(state) {
        { uiActions.mapStateToAction(state) }
    }
    // When interception is not allowed, no BackHandler is registered and back presses are not
    // routed to uiActions.
    if (viewModel.isInterceptingBackAllowed)
        BackHandler(enabled = true, onBack = handleBackPress)

    BoxWithConstraints(Modifier
        .fillMaxSize()
        .semantics {
            testTagsAsResourceId = true
        }
        .noRippleClickable {
            // Taps do nothing while loading, on errors, on required actions and on the poster. In
            // other states the flag tells whether controls are shown: PlaybackControls sends true
            // and NoPlaybackControls sends false.
            if (
                state !is PlayerUiState.InitialLoading &&
                state !is PlayerUiState.Loading &&
                state !is PlayerUiState.PlaybackError &&
                state !is PlayerUiState.RequiredAction &&
                state !is PlayerUiState.Poster
            ) {
                onAction(
                    PlayerUiAction.UserInteraction.TapOnScreen(state is PlayerUiState.PlaybackControls)
                )
            }
        }
    ) {
        // Passes the box's maximum constraints to the view as its size, and sends the view's
        // events to onAction.
        val playerView = rememberPlayerViewWithLifecycle(
            player = viewModel.player,
            viewConstraints = Size(
                constraints.maxWidth,
                constraints.maxHeight
            ),
            leftEvent = onAction
        )

        // The black background fills any area the video does not cover. The bounds callback runs
        // on each layout pass, so onSelection can be called many times.
        val mod = Modifier
            .fillMaxSize()
            .testTag("player-view")
            .background(Color.Black, RectangleShape)
            .onGloballyPositioned { coordinates ->
                // Reports the player's bounds relative to its parent
                coordinates.parentLayoutCoordinates
                    ?.localBoundingBoxOf(coordinates, false)
                    ?.let { onSelection(it) }
            }

        // The factory returns the remembered view, so the same instance is reused instead of being
        // recreated.
        AndroidView(
            modifier = mod,
            factory = { playerView },
        )

        // Subtitles sit higher when controls are shown. On phones the offsets are 80 dp and 12 dp;
        // otherwise they are 220 dp and 60 dp.
        val controlsPadding = (if (isPlayer2Phone) 80 else 220).dp
        val overlayPadding = (if (isPlayer2Phone) 12 else 60).dp

        // Picks whether subtitles show and how far above the bottom they sit. Overlays without
        // controls always show them at overlayPadding. States with controls follow
        // isSubtitlesVisible at controlsPadding. Every other state hides them. For example,
        // PlaybackControls on a phone with subtitles on gives true and 80 dp.
        val (showSubtitles, bottomPadding) = when (val data = state) {
            is PlayerUiState.LiveTvEpgVisible -> true to overlayPadding
            is PlayerUiState.UpNextOverlay -> true to overlayPadding
            is PlayerUiState.NoPlaybackControls -> true to overlayPadding
            is PlayerUiState.LiveTvPlaybackControlsVisible -> data.data.isSubtitlesVisible to controlsPadding
            is PlayerUiState.PlaybackControls -> data.data.isSubtitlesVisible to controlsPadding
            is PlayerUiState.TrackSelectionMenu -> data.data.isSubtitlesVisible to controlsPadding
            else -> false to 0.dp
        }

        if (showSubtitles) {
            // PiP uses its own dimen. The size is turned into pixels here, so it is applied with
            // COMPLEX_UNIT_PX and never scaled a second time.
            val textSize = spToPxDimen(if (inPip) R.dimen.subtitles_font_size_pip else R.dimen.subtitles_font_size_default)
            PlayerSubtitleLayout(
                player = viewModel.player,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = bottomPadding),
            ) {
                setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }

        // Drawn after the video and the subtitles, so the state overlay sits on top of both.
        // handleBackPress is passed in as the close callback.
        playerStateContent(state, inPip, isFullscreen, onAction, handleBackPress)

        // Debugging utilities
        if (LocalPlayerConfig.current.showDebugMarker) {
            // Shown only when the player config enables the debug marker. It is pinned to the
            // bottom center above everything else.
            Player2DebugMarker(
                Modifier
                    .wrapContentSize(Alignment.BottomCenter)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Draws the overlay for each PlayerUiState with white as the content color. The phone check picks
 * smaller top-band height and padding values.
 */
@Composable
fun playerStateContent(
    state: PlayerUiState,
    inPip: Boolean = false,
    isFullscreen: Boolean = false,
    onAction: (PlayerUiAction) -> Unit = {},
    onClose: () -> Unit = {}
) {
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        val topHeight = (if (isPlayer2Phone) 60 else 120).dp
        val paddingHorizontal = (if (isPlayer2Phone) 20 else 24).dp
        val paddingVertical = (if (isPlayer2Phone) 22 else 47).dp

        // Fades from 0xCC black to transparent. It is drawn as a top band of topHeight behind the
        // age rating and the legal markings.
        val topBackground = Brush.verticalGradient(
            listOf(
                Color(0xCC000000),
                Color.Transparent
            )
        )

        // Loading states center a spinner by filling the box and then wrapping the indicator's own
        // size.
        when (state) {
            is PlayerUiState.InitialLoading, is PlayerUiState.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
                color = LocalContentColor.current
            )

            is PlayerUiState.TrackSelectionMenu -> {
                // The track menu and the up-next overlay check the inPip parameter. Playback
                // controls instead check the state's own isInPipMode flag.
                if (!inPip) {
                    MobileTrackSelectionMenuScreen(
                        audioTracks = state.audioTracks,
                        subtitles = state.subtitles,
                        onAction = onAction
                    )
                }
            }

            is PlayerUiState.PlaybackControls -> if (!state.data.isInPipMode) MobilePlayerControls(
                data = state,
                onAction = onAction
            )

            is PlayerUiState.AdUiState -> adsScreen(state, onAction)

            is PlayerUiState.RequiredAction.DorteDex.UserTooYoung -> {
                // This action is sent from composition, so it fires each time this branch composes
                // while inPip is true, before the overlay is drawn.
                if (inPip) onAction(PlayerUiAction.UserInteraction.RequestExitPictureInPicture)
                userTooYoungOverlay(state, onAction = onAction)
            }

            is PlayerUiState.LiveTvPlaybackControlsVisible -> {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xAA000000))) {
                    Text(
                        "Live UI controls not implemented yet!",
                        Modifier
                            .fillMaxSize()
                            .wrapContentSize(),
                        textAlign = TextAlign.Center
                    )
                }
            }

            is PlayerUiState.UpNextOverlay -> if (!inPip) MobileUpNextOverlay(state, onAction)

            is PlayerUiState.NoPlaybackControls.AgeRatingShowing -> {
                // Draws the gradient band first so the age rating appears over it. The cutout
                // spacer keeps the content clear of a top-left display cutout.
                Box(
                    Modifier
                        .background(topBackground)
                        .fillMaxWidth()
                        .height(topHeight)
                )

                mobilePlayerAgeRating(
                    modifier = Modifier
                        .padding(
                            horizontal = paddingHorizontal,
                            vertical = paddingVertical
                        )
                        .displayCutoutSpacer(setOf(Corner.TopLeft)),
                    data = state.ageRatingData,
                    layoutMode = if (state.data.isInPipMode) PlayerLayoutMode.PIP else PlayerLayoutMode.SHORT
                )
            }

            is PlayerUiState.NoPlaybackControls.LegalMarkingsShowing -> {
                Box(
                    Modifier
                        .background(topBackground)
                        .fillMaxWidth()
                        .height(topHeight)
                )

                // Passes the product-placement flag from the state and uses a top padding of 13 dp
                // on phones and 15 dp otherwise.
                MobilePlayer2LegalMarkings(
                    Modifier
                        .padding(
                            horizontal = paddingHorizontal,
                            vertical = paddingVertical
                        )
                        .displayCutoutSpacer(setOf(Corner.TopLeft)),
                    state.brandLogoUrl,
                    state.mustShowProductPlacement,
                    topPadding = (if (isPlayer2Phone) 13 else 15).dp
                )
            }

            is PlayerUiState.NoPlaybackControls.PermanentLegalMarkingShowing -> {
                Box(
                    Modifier
                        .background(topBackground)
                        .fillMaxWidth()
                        .height(topHeight)
                )

                // Product placement is always false for the permanent marking, and the top padding
                // is 20 dp on phones and 23 dp otherwise.
                MobilePlayer2LegalMarkings(
                    Modifier
                        .padding(
                            horizontal = paddingHorizontal,
                            vertical = paddingVertical
                        )
                        .displayCutoutSpacer(setOf(Corner.TopLeft)),
                    state.brandLogoUrl,
                    false,
                    topPadding = (if (isPlayer2Phone) 20 else 23).dp,
                )
            }

            is PlayerUiState.Poster -> posterContent(state.posterUrl, fillMaxSize = true)

            is PlayerUiState.PlaybackError -> {
                // In fullscreen the dialog gets a close callback only when the error data is
                // fullscreen, and null otherwise. Outside fullscreen the error screen always gets
                // onClose. When called from playerScreen, onClose is the back-press mapper, not
                // onClosePlayer.
                if (isFullscreen) {
                    playbackErrorDialogUi(
                        state,
                        onAction,
                        if (state.errorUiData.isFullscreen) onClose else null
                    )
                } else {
                    mobileErrorScreen(state, onAction, onClose)
                }
            }

            // Live TV related
            is PlayerUiState.LiveTvEpgVisible -> {}
            else -> {}
        }
    }
}

/**
 * Entry composable: wires the view model's publishUiAction as the action sink and forwards the
 * bounds callback and the close callback.
 */
@Composable
fun playerRoot(
    viewModel: JsPlayerViewModel,
    isFullscreen: Boolean = false,
    inPip: Boolean = false,
    pipEnabled: Boolean = false,
    targetFactory: (Rect) -> Unit = {},
    onClosePlayer: () -> Unit,
) {
    CompositionLocalProvider(
        LocalPipEnabled provides pipEnabled
    ) {
        // Called before playerScreen, and its return value is not used.
        rememberPlayerScope()
        playerScreen(viewModel, isFullscreen, inPip,
            onAction = viewModel::publishUiAction,
            onSelection = targetFactory,
            onClosePlayer = onClosePlayer
        )
    }
}
