/*
 * Full-screen controls view that inflates the fullscreen VOD layout into itself and hands its
 * child views, the navigator and the orientation controller to a PlayerControls presenter. The
 * presenter is bound on each attach to a window and disposed on each detach. It is built lazily on
 * the first attach and then reused for the life of this view, so a view that is detached and
 * reattached goes through bind and dispose again on the same presenter. navigator and
 * currentOrientation are read only at that first build, so both must be assigned before the view
 * is first attached.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.MarkerTextSeekBar
import de.renmezo.pluggable.player.ui.player.playerViewState
import device2.DevicePlatform
import app.legacy.navigation.NavigationController
import orientation.OrientationController

internal class FullscreenBrariTixView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseControlsView(context, attrs, defStyleAttr) {

  /**
   * Must be set before the first onAttachedToWindow, because building the presenter reads it and
   * an unset lateinit throws UninitializedPropertyAccessException.
   */
  lateinit var navigator: NavigationController
  lateinit var currentOrientation: OrientationController

  private val viewState by playerViewState()
  /**
   * Each lookup runs on first access, after init has inflated the layout, and the result is cached
   * for this view's lifetime.
   */
  private val container by lazy { findViewById<ViewGroup>(R.id.container) }

  private val language_button by lazy { findViewById<ImageButton>(R.id.language_button) }
  private val asset_art_logo by lazy { findViewById<ImageView>(R.id.asset_art_logo) }
  private val loading_view by lazy { findViewById<View>(R.id.loading_view) }
  private val mute_button by lazy { findViewById<ImageButton>(R.id.mute_button) }
  private val media_route_button by lazy { findViewById<View>(R.id.media_route_button) }
  private val asset_sub_title by lazy { findViewById<TextView>(R.id.asset_sub_title) }
  private val asset_title by lazy { findViewById<TextView>(R.id.asset_title) }
  private val fullscreen_vod_close_button by lazy { findViewById<ImageButton>(R.id.fullscreen_vod_close_button) }
  private val highlights_action_button by lazy { findViewById<TextView>(R.id.highlights_action_button) }
  private val play_pause_button by lazy { findViewById<ImageButton>(R.id.play_pause_button) }
  private val remaining_time_label by lazy { findViewById<TextView>(R.id.remaining_time_label) }
  private val seek_bar by lazy { findViewById<MarkerTextSeekBar>(R.id.seek_bar) }
  private val next_episode_action_button by lazy { findViewById<TextView>(R.id.next_episode_action_button) }
  private val seek_backward_button by lazy { findViewById<ImageButton>(R.id.seek_backward_button) }
  private val seek_forward_button by lazy { findViewById<ImageButton>(R.id.seek_forward_button) }
  private val vod_background by lazy { findViewById<View>(R.id.vod_background) }
  private val vod_controls_vibrant_bottom_gradient by lazy { findViewById<View>(R.id.vod_controls_vibrant_bottom_gradient) }

  init {
    // Passing this as the root attaches the layout's children directly to this view, which is why
    // the findViewById lookups above resolve against it.
    inflate(context, R.layout.psdpp_view_vod_controls_fullscreen, this)
  }

  // Created after inflation so the lazily bound views can be resolved
  private val presenter by lazy { PlayerControls(
      view = this,
      viewState = viewState,
      container = container,
      navigator = navigator,
      currentOrientation = currentOrientation,
      seekBar = seek_bar,
      playPauseButton = play_pause_button,
      closeButton = fullscreen_vod_close_button,
      muteButton = mute_button,
      languageButton = language_button,
      nextEpisodeActionButton = next_episode_action_button,
      highlightsActionButton = highlights_action_button,
      bottomGradient = vod_controls_vibrant_bottom_gradient,
      remainingTimeLabel = remaining_time_label,
      loadingView = loading_view,
      assetSubTitle = asset_sub_title,
      assetTitle = asset_title,
      assetArtLogo = asset_art_logo,
      seekBackwardButton = seek_backward_button,
      seekForwardButton = seek_forward_button,
      chromecastButton = media_route_button,
      backgroundView = vod_background,
      isTablet = DevicePlatform.fromView(this).isTablet
  ) }

  /**
   * The first call here builds the presenter, so all lazy child lookups and the lateinit reads
   * happen at this point.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.bind()
  }

  /**
   * Disposing on every detach pairs with bind on every attach; the presenter itself is kept for a
   * later reattach.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.dispose()
  }
}
