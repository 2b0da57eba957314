/*
 * Overlays playback with a pause icon, a loading spinner and a short-lived age-rating label, and
 * reports playback progress as a percentage. The player pushes each PlayerState through setState,
 * which updates visibilities, shows the age rating when playback starts and forwards progress to
 * the listener set by setUpdateListener. Taps anywhere on the view are routed to the pause button,
 * whose click plays or pauses through actions based on the last stored state.
 */
package de.renmezo.eve_core.ui.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource

import schedulers.MainThreadScheduler

import io.reactivex.disposables.Disposable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import playerui.PlaybackView
import playerui.PlayerActions
import playerui.PlayerState
import playerui.isIntermediate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

import theming.ThemeResolver

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class CustomUiView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlaybackView, CoroutineScope {

  private val dispatcher = Dispatchers.Main
  private val progress by lazy { findViewById<ProgressBar>(R.id.ui_progress) }
  private val pauseButton by lazy { findViewById<ImageButton>(R.id.ui_pause_icon) }
  private val ageInfo by lazy { findViewById<TextView>(R.id.ui_age_rating) }
  override lateinit var actions: PlayerActions
  private var hideDisposable: Disposable? = null
  private var state: PlayerState? = null
  private var updateListener: ((Int) -> Unit)? = null
  private val designSystem = DesignSystem.getInstance()!!

  init {
    // The layout is added before setState runs so that the lazy child lookups find their views.
    addView(LayoutInflater.from(context).inflate(R.layout.voting_player_ui, this, false))
    setState(UiStateData())
    // Consumes every touch and turns each finger lift into a pause-button click, so a tap anywhere
    // toggles playback.
    setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        pauseButton.performClick()
      }
      true
    }
    pauseButton.setOnClickListener { togglePlayback() }

    val theme = ThemeResolver.getConfig(this)
    designSystem.applyTypography(ageInfo, designSystem.getDesign(theme).components().labeltext?.small)
    designSystem.setTextColor(ageInfo, designSystem.getDesign(theme).colors().light.v900, designSystem.getDesign(theme).emphasis().high)
  }

  // Shows the age rating and hides it again after five seconds.
  private fun showAgeInfoTemporarily() {
    fun hideInfo() {
      ageInfo.visibility = View.GONE
      ageInfo.text = ""
    }

    ageInfo.visibility = View.VISIBLE
    // The disposable is kept so that setState can cancel a pending hide before showing a new
    // rating, and detaching cancels it as well.
    hideDisposable = Single
        .O(5, TimeUnit.SECONDS)
        .C(MainThreadScheduler.mainThread())
        .I({ hideInfo() }, { hideInfo() })
  }

  private fun togglePlayback() {
    // Does nothing until a first state has arrived; actions must be assigned before any click, or
    // the lateinit access throws.
    state?.let {
      if (it.isPlaying) actions.pause() else actions.play()
    }
  }

  override fun onDetachedFromWindow() {
    hideDisposable?.dispose()
    super.onDetachedFromWindow()
  }

  override fun setState(state: PlayerState) {
    progress.visibility = if (state.isIntermediate) View.VISIBLE else View.GONE
    pauseButton.visibility = if (state.isPaused && !state.isIntermediate) View.VISIBLE else View.GONE

    val oldState = this.state
    // Comparing with the previous state limits this to the change into playing; the first state,
    // set from init, has no predecessor.
    if (oldState != null && !oldState.isPlaying && state.isPlaying) {
      // A non-blank label means a rating is already showing, and hideInfo clears the text so a
      // later start can show it again; a null rating falls back to 12.
      if (state.playlist.isNotEmpty() && ageInfo.text.isBlank()) {
        hideDisposable?.dispose()
        val ageRestriction = (state.playlist.first() as ContentResource).ageRestriction ?: 12
        ageInfo.text = ageRestriction.toString()
        showAgeInfoTemporarily()
      }
    }

    // this.state still holds the previous state here, which is why the assignment comes last. For
    // position 30 and duration 120 the listener gets 25; results are clamped to 0..100.
    if (state.isPlaying && this.state?.position != state.position) {
      val position = state.position
      val duration = state.duration
      if (position != null && duration != null && position > 0.0 && duration > 0.0) {
        val percent = ((position * 100) / duration).roundToInt()
        updateListener?.invoke(max(0, min(100, percent)))
      }
    }
    this.state = state
  }

  fun setUpdateListener(callback: ((Int) -> Unit)) {
    updateListener = callback
  }

  override val coroutineContext: MainCoroutineDispatcher
    get() = dispatcher
}
