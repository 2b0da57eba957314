/*
 * Renders the radio mini player from a sealed state that draws itself. A Content state shows the
 * logo, the title, a spinner or a play/stop toggle, and a close button, while an Error state shows
 * a message with retry and close buttons. Content(modifier) dispatches on the concrete subtype,
 * and both branches lay out their children inside one shared row, which picks its width from the
 * device form factor and its background from the state. Clicks only invoke the lambdas carried in
 * the state, and each element gets a test tag from RadioMiniPlayerLayoutElement.
 */
package radio.mini.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag as id
import de.ixviren.mobile.radio.mini.player.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import app.orientation.isLandscape
import app.orientation.isTablet
import radio.mini.player.RadioMiniPlayerLayoutElement.CLOSE_BUTTON
import radio.mini.player.RadioMiniPlayerLayoutElement.ERROR_MESSAGE
import radio.mini.player.RadioMiniPlayerLayoutElement.LOGO
import radio.mini.player.RadioMiniPlayerLayoutElement.PLAYBACK_CONTROL_BUTTON
import radio.mini.player.RadioMiniPlayerLayoutElement.PLAYBACK_PLAY_ICON
import radio.mini.player.RadioMiniPlayerLayoutElement.PLAYBACK_STOP_ICON
import radio.mini.player.RadioMiniPlayerLayoutElement.ROOT
import radio.mini.player.RadioMiniPlayerLayoutElement.TITLE
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography

/**
 * Because the interface is sealed, the when in Content(modifier) must cover every subtype, so a
 * new state needs its own branch there.
 */
sealed interface RadioMiniPlayerUiState : ComposableContent {

    /**
     * LOADING replaces the control with a spinner, so play/stop cannot be clicked while loading.
     * PLAYING shows the stop icon and STOPPED shows the play icon.
     */
    enum class PlayerState {
        LOADING,
        PLAYING,
        STOPPED,
    }

    data class Content(
        val playerState: PlayerState,
        val logo: AvatarImage,
        val title: UiText,
        val onPlayPauseClicked: () -> Unit,
        val onCloseClicked: () -> Unit,
    ) : RadioMiniPlayerUiState

    /**
     * Error has no PlayerState, so its control slot shows only the retry icon.
     */
    data class Error(
        val errorMessage: UiText,
        val onRetryClicked: () -> Unit,
        val onCloseClicked: () -> Unit,
    ) : RadioMiniPlayerUiState

    @Composable
    override fun Content(modifier: Modifier) {
        // Here `is Content` refers to the nested data class, not to this method, which has the
        // same name.
        when (this) {
            is Content -> miniPlayerUi(modifier, this)
            is Error -> errorUi(modifier, this)
        }
    }

    // region Content

    @Composable
    private fun miniPlayerUi(
        modifier: Modifier,
        content: RadioMiniPlayerUiState.Content
    ) {
        // Passing the state lets the container choose the background, and the body runs in
        // RowScope, which is what makes weight available to children.
        miniPlayerContainer(modifier, content) {
            MobileImage(
                content.logo,
                modifier = Modifier.size(50.dp).id(LOGO),
                contentScale = ContentScale.Fit,
                placeholderResId = R.drawable.logo_zdf_neo,
                contentDescription = "Radio Channel Logo"
            )

            // weight(1f) gives the title whatever width the fixed-size logo and buttons leave, so
            // a long title cannot push the buttons out of the row.
            Text(
                content.title.text(),
                modifier = Modifier
                    .id(TITLE)
                    .padding(
                        start = MobileSpacings.contentDefault,
                        end = MobileSpacings.single
                    )
                    .weight(1f),
                style = MobileTypography.body.book
            )

            // A fixed 24dp slot holds either the spinner or the icon button, so the row does not
            // shift when the state moves between LOADING and the others.
            Box(
                modifier = Modifier.padding(end = 20.dp).size(24.dp),
                contentAlignment = Alignment.Center
            ) {
                when (content.playerState) {
                    RadioMiniPlayerUiState.PlayerState.LOADING -> {
                        CircularProgressIndicator(
                            modifier = Modifier.fillMaxSize(),
                            color = ColorPalette.loadingIndicator
                        )
                    }

                    else -> {
                        // Both PLAYING and STOPPED reach this branch and call the same
                        // onPlayPauseClicked, so the owner of the lambda decides whether that
                        // means stop or play.
                        IconButton(
                            onClick = { content.onPlayPauseClicked() },
                            modifier = Modifier.id(PLAYBACK_CONTROL_BUTTON),
                        ) {
                            // The drawable and the test tag below are chosen by the same check and
                            // must stay paired: PLAYING gives ic_stop with PLAYBACK_STOP_ICON, and
                            // STOPPED gives ic_play with PLAYBACK_PLAY_ICON.
                            Icon(
                                painterResource(
                                    if (content.playerState == RadioMiniPlayerUiState.PlayerState.PLAYING) {
                                        R.drawable.ic_stop
                                    } else {
                                        R.drawable.ic_play
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .id(
                                        if (content.playerState == RadioMiniPlayerUiState.PlayerState.PLAYING) {
                                            PLAYBACK_STOP_ICON
                                        } else {
                                            PLAYBACK_PLAY_ICON
                                        }
                                    ),
                                tint = ColorPalette.foreground
                            )
                        }
                    }
                }
            }

            // The close button sits outside the 24dp slot and keeps IconButton's default size.
            IconButton(
                onClick = { content.onCloseClicked() },
                modifier = Modifier.id(CLOSE_BUTTON),
            ) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }

    // endregion

    // region Error

    @Composable
    private fun errorUi(
        modifier: Modifier,
        error: RadioMiniPlayerUiState.Error
    ) {
        miniPlayerContainer(modifier, error) {
            Text(
                error.errorMessage.text(),
                modifier = Modifier
                    .id(ERROR_MESSAGE)
                    .padding(
                        start = MobileSpacings.contentDefault,
                        end = MobileSpacings.single
                    )
                    .weight(1f),
                color = ColorPalette.foreground,
                style = MobileTypography.body.book
            )

            // Retry takes the same 24dp slot and the same PLAYBACK_CONTROL_BUTTON tag as
            // play/stop, so the control is found under one tag in both states.
            Box(
                modifier = Modifier.padding(end = 20.dp).size(24.dp),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = { error.onRetryClicked() },
                    modifier = Modifier.id(PLAYBACK_CONTROL_BUTTON)
                ) {
                    Icon(painterResource(R.drawable.ic_retry), contentDescription = null)
                }
            }

            IconButton(
                onClick = { error.onCloseClicked() },
                modifier = Modifier.id(CLOSE_BUTTON),
            ) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }

    // endregion

    @Composable
    private fun miniPlayerContainer(
        modifier: Modifier,
        content: RadioMiniPlayerUiState,
        body: @Composable RowScope.() -> Unit
    ) {
        // Wide layouts get a fixed width instead of filling the screen.
        val useFixedWidth = isTablet && isLandscape
        // Example: a tablet in landscape gets a 560dp row, while a phone in landscape or a tablet
        // in portrait fills the width. The caller's modifier comes first. The background is set
        // before the padding, so the padded area is also tinted.
        Row(
            modifier = modifier
                .then(if (useFixedWidth) Modifier.width(560.dp) else Modifier.fillMaxWidth())
                .background(
                    if (content is RadioMiniPlayerUiState.Error) {
                        ColorPalette.errorBackground
                    } else {
                        ColorPalette.playerBackground
                    }
                )
                .padding(
                    horizontal = MobileSpacings.contentDefault,
                    vertical = MobileSpacings.contentDefault
                )
                .id(ROOT),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Children are placed in the order the body emits them and are centered vertically by
            // the row.
            body()
        }
    }
}
