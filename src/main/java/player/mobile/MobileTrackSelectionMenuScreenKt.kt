/*
 * Draws a full-screen dimmed overlay where the user picks an audio track and a subtitle track, and
 * reports every choice and dismissal through the single onAction callback. The public composable
 * builds two TrackSelectionView sections and hands them to TrackSelectionMenu, which stacks them
 * in portrait or places them side by side in landscape. Each section lists its entries in a lazy
 * list keyed by track id and highlights the selected one. Tapping a row sends SelectTrack or
 * SelectSubtitle with that entry's id, while tapping the backdrop or the toolbar's close control
 * sends HideTrackSelectionMenu.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.TrackSelectionEntry
import de.ixviren.player.ui.R
import insets.ScreenCorner
import insets.cornerPadding
import app.player.ui.PlayerColors
import app.player.ui.TypographyTokens
import x0.c0_2

@Composable
fun MobileTrackSelectionMenuScreen(
  audioTracks: List<TrackSelectionEntry>,
  subtitleTracks: List<TrackSelectionEntry> = emptyList(),
  onAction: (PlayerUiAction) -> Unit = {},
) {
  // The clickable backdrop spans the whole screen, so a tap that no child consumes closes the
  // menu.
  Box(
    Modifier.clickable { dismissAudioMenu(onAction) }
      .fillMaxSize()
      .background(Color.Companion.a().copy(alpha = 0.7f)),
  ) {
    // The close control sends the same hide action as the backdrop tap, so either path ends in the
    // same state.
    toolbar(
      modifier = Modifier.fillMaxWidth().cornerPadding(setOf(ScreenCorner.TopLeft)),
      onClose = { dismissSubtitleMenu(onAction) },
      content = { TrackSelectionMenuComposables.toolbarContent(it) },
      showBack = LocalShowBackButton.current,
    )
    // One modifier instance is shared by the section titles and every row box, so each of them
    // gets 10dp above and 10dp below.
    val contentModifier = Modifier.padding(top = 10.dp, bottom = 10.dp)
    // The divider is only shown when both track lists have entries.
    TrackSelectionMenu(showDivider = audioTracks.isNotEmpty() && subtitleTracks.isNotEmpty(), audioContent = {
      TrackSelectionView(
        title = stringResource(R.string.multi_audio_overlay_audio_headline),
        tracks = audioTracks,
        modifier = contentModifier,
        onSelect = { trackId ->
          onAction(PlayerUiAction.UserInteraction.SelectTrack(trackId))
        },
      )
    }, subtitleContent = {
      TrackSelectionView(
        title = stringResource(R.string.multi_audio_overlay_subtitles_headline),
        tracks = subtitleTracks,
        modifier = contentModifier,
        onSelect = { trackId ->
          onAction(PlayerUiAction.UserInteraction.SelectSubtitle(trackId))
        },
      )
    })
  }
}

/**
 * Both dismiss helpers send the identical action; which one is used only depends on the caller.
 */
private fun dismissAudioMenu(onAction: (PlayerUiAction) -> Unit) {
  onAction(PlayerUiAction.UserInteraction.HideTrackSelectionMenu)
}

private fun dismissSubtitleMenu(onAction: (PlayerUiAction) -> Unit) {
  onAction(PlayerUiAction.UserInteraction.HideTrackSelectionMenu)
}

@Composable
private fun TrackSelectionMenu(
  modifier: Modifier = Modifier,
  showDivider: Boolean,
  audioContent: @Composable () -> Unit,
  subtitleContent: @Composable () -> Unit,
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.h(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The portrait and landscape branches are checked independently, so the sections appear only
    // when at least one flag is true.
    if (isPlayer2Portrait) {
      Column(
        modifier = modifier.padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        audioContent()
        if (showDivider) {
          Spacer(
            modifier =
              Modifier.padding(horizontal = 64.dp, vertical = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(PlayerColors.overlayColor),
          )
        }
        subtitleContent()
      }
    }
    // In landscape the audio and subtitle sections sit in one row with a vertical divider between
    // them.
    if (isPlayer2Landscape) {
      Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 32.dp),
        horizontalArrangement = Arrangement.h(),
      ) {
        audioContent()
        if (showDivider) {
          Spacer(
            modifier =
              Modifier.height(300.dp)
                .padding(start = 16.dp, end = 32.dp)
                .padding(vertical = 64.dp)
                .width(1.dp)
                .background(PlayerColors.overlayColor),
          )
        }
        subtitleContent()
      }
    }
  }
}

@Composable
private fun TrackSelectionView(
  modifier: Modifier = Modifier,
  title: String,
  tracks: List<TrackSelectionEntry>,
  onSelect: (String) -> Unit = {},
) {
  // An empty list emits nothing at all, not even the title, so a missing audio or subtitle section
  // simply disappears.
  if (tracks.isNotEmpty()) {
    Box(modifier = Modifier) {
      Column(modifier = Modifier.align(Alignment.Center)) {
        Text(
          text = title,
          style = TypographyTokens.subtitleStyle,
          modifier = modifier.padding(start = 10.dp),
          color = Color.Companion.i().copy(alpha = 0.5f),
        )
        LazyColumn {
          items(
            count = tracks.size,
            key = { index ->
              val track = tracks[index]
              trackKey(track)
            },
            contentType = { null },
          ) { index ->
            val track = tracks[index]
            Box(modifier = modifier) {
              // A selected entry gets the selected color and the tag text style, while other
              // entries use the label style; a tap passes only the entry id upward.
              TrackSelectionItem(
                Modifier,
                track.label,
                c0_2.a(if (track.isSelected) PlayerColors.selectedColor else Color.Companion.g()),
                (if (track.isSelected) TypographyTokens.tagStyle else TypographyTokens.labelStyle)
                  .copy(textAlign = TextAlign.Companion.d()),
                null,
                onClick = { onSelect(track.id) },
              )
            }
          }
        }
      }
    }
  }
}

/**
 * The key is the id alone, so a row keeps its identity when its label or selection state changes.
 */
private fun trackKey(track: TrackSelectionEntry): Any {
  return track.id
}
