/*
 * Draws a full-screen up-next overlay from a PlayerUiState.UpNextOverlay as three stacked layers:
 * a gradient tinted with the state's vibrant color, a close control in the top-left corner, and an
 * info box in the bottom-right. The info box chooses its title and subtitle by overlay subtype,
 * shows a countdown built from startsInSeconds, and offers play-now and hide buttons. Nothing here
 * changes playback directly; each control only passes a PlayerUiAction to the publisher callback.
 * Sizes and spacing switch on isPlayer2Tablet, which is read once at the top and passed down.
 */
package player.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.ui.R
import app.player.ui.AgeRatingIcon
import player.components.AgeRatingIconSize
import app.player.ui.TypographyTokens
import player.components.automationTag
import ui.cutout.Corner
import player.layout.withCorners

@Composable
internal fun MobileUpNextOverlay(
    state: PlayerUiState.UpNextOverlay,
    publisher: (PlayerUiAction) -> Unit,
) {
    // Read once and passed to UpNextInfoBox, so the box's width and its inner spacers always
    // follow the same device class.
    val isTablet = isPlayer2Tablet
    // Box children draw in declaration order, so the close button and info box sit above the
    // gradient.
    Box(modifier = Modifier.fillMaxSize()) {
        // Layer 1 — vibrant color gradient behind the overlay
        VibrantColorGradient(color = Color(state.vibrantColor))

        // Layer 2 — close button, top-start corner
        AccentColorFragmentAdapter(
            onClick = { publisher(PlayerUiAction.UserInteraction.Close) },
            modifier = Modifier.align(Alignment.TopStart).withCorners(setOf(Corner.TopLeft)),
        )

        // Layer 3 — up-next info box, bottom-end corner
        UpNextInfoBox(
            overlay = state,
            isTablet = isTablet,
            modifier = if (isTablet) {
                // Padding comes after the fixed width, so it falls inside the 460dp: content gets
                // 460 - 2 × 41 = 378dp.
                Modifier.align(Alignment.BottomEnd).width(460.dp).padding(horizontal = 41.dp, vertical = 40.dp)
            } else {
                // On phones the box takes its width from its content instead of a fixed value.
                Modifier.align(Alignment.BottomEnd).wrapContentWidth().padding(horizontal = 48.dp, vertical = 30.dp)
            },
            publisher = publisher,
        )
    }
}

/**
 * Base button used by the text overload below: flat with zero default and pressed elevation, 2dp
 * corners, and the caller's background color behind a RowScope content slot.
 */
@Composable
private fun NextEpisodeInfoBoxButton(
    modifier: Modifier = Modifier,
    background: Color = Color(0xFF4286B1),
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.then(modifier),
        elevation = ButtonDefaults.elevation(0.dp, 0.dp),
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = background),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 14.dp),
        content = content,
    )
}

/**
 * Text variant of the button: wraps the string in a Text with the given style and forwards
 * everything else to the base overload.
 */
@Composable
private fun NextEpisodeInfoBoxButton(
    text: String,
    modifier: Modifier = Modifier,
    background: Color = Color(0xFF4286B1),
    style: TextStyle = TypographyTokens.subtitleStyle,
    tag: String = "",
    onClick: () -> Unit,
) {
    NextEpisodeInfoBoxButton(
        content = {
            Text(
                text = text,
                style = style,
            )
        },
        background = background,
        modifier = Modifier.automationTag(tag, true).then(modifier),
        onClick = onClick
    )
}

/**
 * Lays out the rating, titles, countdown and two buttons in one column; background colors only the
 * hide button, and style sets both the title line and the countdown line.
 */
@Composable
private fun UpNextInfoBox(
    overlay: PlayerUiState.UpNextOverlay,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
    background: Color = Color.White.copy(alpha = 0.2f),
    style: TextStyle = TypographyTokens.titleStyle.copy(lineHeight = 17.58.sp),
    publisher: (PlayerUiAction) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Spaces rating, title and subtitle 10dp apart, while the outer column uses explicit
        // spacers that change with isTablet.
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // When there is no rating, nothing is drawn here and the title becomes the first row.
            overlay.ageRating?.let {
                AgeRatingIcon(
                    rating = it,
                    size = AgeRatingIconSize.LONG,
                    modifier = Modifier.height(20.dp),
                )
            }

            // Each branch shows the collection-level title first (series, compilation or playlist)
            // and the upcoming item on the second line.
            when (overlay) {
                is PlayerUiState.UpNextOverlay.NextEpisodeOverlay -> {
                    Text(
                        text = overlay.seriesTitle,
                        style = style,
                        modifier = Modifier.automationTag("watch-next-overlay-title"),
                    )
                    Text(
                        text = episodeIdentifier(overlay = overlay),
                        style = TypographyTokens.subtitleStyle,
                        modifier = Modifier.automationTag("watch-next-overlay-subtitle"),
                    )
                }

                is PlayerUiState.UpNextOverlay.NextCompilationItemOverlay -> {
                    Text(
                        text = overlay.compilationTitle,
                        style = style,
                        modifier = Modifier.automationTag("watch-next-overlay-title"),
                    )
                    Text(
                        text = overlay.upcomingItemTitle,
                        style = TypographyTokens.subtitleStyle,
                        modifier = Modifier.automationTag("watch-next-overlay-subtitle"),
                    )
                }

                is PlayerUiState.UpNextOverlay.NextVideoOverlay -> {
                    // Unlike the other two branches, these texts carry no automation tags.
                    Text(
                        text = overlay.playlistTitle,
                        style = style,
                    )
                    Text(
                        text = overlay.upcomingVideoTitle,
                        style = TypographyTokens.subtitleStyle,
                    )
                }
            }
        }

        // 31dp below the titles on tablets and 20dp on phones.
        Spacer(Modifier.size(if (isTablet) 31.dp else 20.dp))

        // Formats startsInSeconds into the countdown string, so the text changes only when a new
        // state arrives with a different value.
        Text(
            text = stringResource(R.string.up_next_starts_in, overlay.startsInSeconds),
            style = style,
            modifier = Modifier.automationTag("watch-next-count-down"),
        )

        Spacer(Modifier.size(if (isTablet) 20.dp else 17.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Uses the same vibrant color as the gradient, so the primary button matches the
            // overlay tint.
            NextEpisodeInfoBoxButton(
                text = stringResource(R.string.up_next_play_now),
                background = Color(overlay.vibrantColor),
                tag = "watch-next-play-button",
                onClick = { publisher(PlayerUiAction.UserInteraction.PlayNext) },
            )
            // Publishes HideUpNextOverlay, an action separate from the Close sent by the top-left
            // control.
            NextEpisodeInfoBoxButton(
                text = stringResource(R.string.up_next_hide_overlay),
                background = background,
                tag = "watch-next-cancel-button",
                onClick = { publisher(PlayerUiAction.UserInteraction.HideUpNextOverlay) },
            )
        }
    }
}

/**
 * Passes season number, episode number and episode title in that order; the string resource
 * decides how they appear, and the function is composable because stringResource needs a
 * composition.
 */
@Composable
private fun episodeIdentifier(overlay: PlayerUiState.UpNextOverlay.NextEpisodeOverlay): String {
    return stringResource(
        R.string.up_next_episode_identifier,
        overlay.seasonNumber,
        overlay.episodeNumber,
        overlay.episodeTitle,
    )
}
