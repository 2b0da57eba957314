/*
 * Holds fixed composable lambdas that fill the slots of ControlsUi with sample content and
 * assemble two complete control layouts, lambda_11 and lambda_17. Small slot lambdas are declared
 * first and then passed by reference into container lambdas (AdControls, then ControlsUi), so each
 * layout is built bottom-up from shared values. The two layouts fill different slots: lambda_11
 * supplies actions and an ad error slot, while lambda_17 supplies a current channel instead and
 * passes no error slot.
 */
package app.controls2

import androidx.compose.runtime.Composable
import ads.ui.AdControls
import ads.ui.AdSeekBar
import playerstate.OverlayVisibility
import playerstate.PlayPauseState
import app.controls.AdPlaybackState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import app.motion.h_2
import app.popup.m
import tv.NowPlayingTvUi
import app.tv.ui.TvPlayPauseButton
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource
import androidx.compose.ui.graphics.Color
import oasis.compose.actionbar.ActionBar
import actionbarstate.ActionBarUiState
import audio.AudioOptions

internal object ComposableSingletonsControlsUi {
  /**
   * lambda_1 to lambda_4 have empty bodies, so any RowScope slot given one of them draws nothing.
   */
  val lambda_1: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
  }

  val lambda_2: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
  }

  val lambda_3: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
  }

  val lambda_4: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
  }

  val lambda_5: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Action bar is shown as visible, with its audio options hidden.
    ActionBar(
      uiState = ActionBarUiState(
        visible = true
      ),
      audioOptions = AudioOptions(
        visible = false
      )
    )
  }

  val lambda_6: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    AdControlsBar(
      playPause = PlayPauseState.Hidden
    )
  }

  val lambda_7: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Progress is fixed at 38 of 45 seconds, a ratio of about 0.84.
    AdSeekBar(
      currentSeconds = 38.0F,
      durationSeconds = 45.0F
    )
  }

  val lambda_8: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Time and title are one fixed string, so this text does not follow the seek bar values above.
    m(
      text = "38:12 / 45:38 Irgendwas mit Joko und Klaas",
      color = Color.b.i()
    )
  }

  val lambda_9: @Composable BoxScope.() -> Unit = @Composable fun BoxScope.() {
    AdError(
      size = h_2.h(48),
      enabled = false
    )
  }

  val lambda_10: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Combines the seek bar, text and error slots declared above; these are the same instances
    // each time this lambda runs.
    AdControls(
      seekBar = lambda_7,
      controls = lambda_8,
      error = lambda_9
    )
  }

  @JvmField
  public val lambda_11: @Composable () -> Unit = @Composable fun() {
    // Ad layout with an action bar, a hidden ad play/pause control and the full ad controls,
    // including the error slot.
    ControlsUi(
      actions = lambda_5,
      currentAdChannel = lambda_6,
      currentAd = lambda_10
    )
  }

  val lambda_12: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Sample state holds one content resource, and playlistIndex 0 points to that only entry while
    // playback is marked as playing.
    NowPlayingTvUi(
      it = AdPlaybackState(
        isVisible = true,
        stateData = UiStateData(
          playing = true,
          contentResources = listOf(
            ContentResource(
              title = "title",
              subtitle = "subtitle"
            )
          ),
          playlistIndex = 0
        )
      )
    )
  }

  val lambda_13: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    TvPlayPauseButton(
      visibility = OverlayVisibility.Hidden
    )
  }

  val lambda_14: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Same values as lambda_7, held as a separate instance for the second layout.
    AdSeekBar(
      currentSeconds = 38.0F,
      durationSeconds = 45.0F
    )
  }

  val lambda_15: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    m(
      text = "38:12 / 45:38 Irgendwas mit Joko und Klaas",
      color = Color.b.i()
    )
  }

  val lambda_16: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
    // Unlike lambda_10, no error argument is passed, so AdControls falls back to that parameter's
    // declared default.
    AdControls(
      seekBar = lambda_14,
      controls = lambda_15
    )
  }

  @JvmField
  public val lambda_17: @Composable () -> Unit = @Composable fun() {
    // Second layout, with a current-channel slot in place of the actions slot.
    ControlsUi(
      currentChannel = lambda_12,
      currentAdChannel = lambda_13,
      currentAd = lambda_16
    )
  }
}
