/*
 * Shows a Chromecast session as a control panel and drives it from a presenter. Button clicks and
 * user seek-bar moves are merged into one stream of ChromecastAction. On attach, that stream is
 * passed through ChromecastPresenter with compose, and the resulting ChromecastState values are
 * rendered one at a time. Each state is compared with the one before it, so labels and images
 * change only when they need to. The subscription exists only between onAttachedToWindow and
 * onDetachedFromWindow.
 */
package de.renmezo.pluggable.chromecast

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.SeekBarProgressChangeEvent
import com.jakewharton.rxbinding2.widget.SeekBarStopChangeEvent
import com.jakewharton.rxbinding2.widget.changeEvents

import de.renmezo.pluggable.chromecast.ChromecastAction.PlayPauseClicked
import de.renmezo.pluggable.chromecast.ChromecastAction.ReplayClicked
import de.renmezo.pluggable.chromecast.ChromecastAction.SeekProgressChanged
import de.renmezo.pluggable.chromecast.ChromecastAction.SeekStopped
import de.renmezo.pluggable.chromecast.ChromecastAction.StopClicked
import de.renmezo.pluggable.chromecast.interfaces.PlaybackState
import de.renmezo.pluggable.core.ui.gone
import de.renmezo.pluggable.core.ui.hide
import de.renmezo.pluggable.core.ui.setTextViewShadows
import de.renmezo.pluggable.core.ui.setViewsVisible
import de.renmezo.pluggable.core.ui.show
import de.renmezo.pluggable.core.ui.showIf
import de.renmezo.pluggable.player.ui.controls.TypedValuesAttributes

import io.jentz.winter.f
import io.jentz.winter.s
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.psdpp_view_chromecast.view.*

/**
 * Shows the current Chromecast session together with its playback controls.
 */
@Suppress("LeakingThis")
class ChromecastView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.playerControlsStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

  // Both dependencies are resolved once, at construction, with the view itself as the argument.
  // The as-cast throws ClassCastException if the returned object has another type.
  private val requestManager = s.a(this).b(f(RequestManager::class.java, null)).a(Unit) as RequestManager
  private val presenter = s.a(this).b(f(ChromecastPresenter::class.java, null)).a(Unit) as ChromecastPresenter

  // Built once in init but cold, so every attach subscribes to the view listeners again.
  private val actions: Observable<ChromecastAction>

  // Wraps chromecast_image_view, and the same instance is passed to every requestManager call in
  // loadImage and in the state handler.
  private val imageTarget: com.bumptech.glide.e.a.b
  private var subscription: Disposable? = null
  // Reused by every formatTime call so that formatting the label does not allocate a new builder.
  private val timeBuilder = StringBuilder()

  init {
    inflate(context, R.layout.psdpp_view_chromecast, this)
    val attributes = TypedValuesAttributes(context, attrs, defStyleAttr)

    chromecast_title.setTextColor(attributes.textColor)
    chromecast_subtitle.setTextColor(attributes.suffixedTextColor)
    chromecast_seek_bar.setProgressBarColor(attributes.colorAccent)
    chromecast_play_pause_view.setBackgroundColor(attributes.colorAccent)
    chromecast_device_info.setTextColor(attributes.textColor)
    chromecast_position_label.setTextColor(attributes.suffixedTextColor)
    chromecast_clock_icon.setColorFilter(attributes.suffixedTextColor)

    setTextViewShadows(attributes.textShadowColor,
        chromecast_device_info,
        chromecast_title,
        chromecast_subtitle)

    imageTarget = com.bumptech.glide.e.a.b(chromecast_image_view)

    // publish shares one changeEvents subscription between the progress and stop branches.
    // skipInitialValue drops the value emitted on subscribe. The fromUser filter keeps the
    // programmatic progress writes in onAttachedToWindow from coming back as SeekProgressChanged
    // actions.
    actions = Observable.mergeArray<ChromecastAction>(
      chromecast_stop_button.clicks().map { StopClicked },
      chromecast_play_pause_view.clicks().map { PlayPauseClicked },
      chromecast_replay_button.clicks().map { ReplayClicked },
      chromecast_seek_bar.changeEvents()
        .skipInitialValue()
        .publish { o ->
          Observable.merge<ChromecastAction>(
            o.ofType(SeekBarProgressChangeEvent::class.java)
              .filter { it.fromUser() }
              .map { SeekProgressChanged(it.progress()) },
            o.ofType(SeekBarStopChangeEvent::class.java)
              .map { SeekStopped })
        }
    )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Local to each attach, so the first state after a reattach is compared against null.
    var previousState: ChromecastState? = null
    subscription = actions
      .compose(presenter)
      .subscribe { currentState ->
        val previous = previousState
        val currentVasId = currentState.vasId
        val currentMetaInfo = currentState.metaInfo

        // Only a changed name touches the label. For example, with no previous state and "Living
        // Room", the label gets the formatted string and is shown. If both names are null, the
        // label keeps its current visibility.
        if (previous?.deviceName != currentState.deviceName) {
          if (currentState.deviceName.isNullOrBlank()) {
            chromecast_device_info.gone()
          } else {
            chromecast_device_info.text = resources.getString(R.string.cast_casting_to_device, currentState.deviceName)
            chromecast_device_info.show()
          }
        }
        chromecast_loading_view.showIf(currentState.isLoading)
        // Branch order matters. No vasId with meta info shows the replay layout, no vasId without
        // meta info hides all content, and any remaining vasId is either live or VOD.
        when {
          currentVasId == null && currentMetaInfo != null ->{
            val previousMetaInfo = previous?.metaInfo
            setupHorizontalGuideline(resources.getDimensionPixelSize(R.dimen.single_padding))
            setViewsVisible(false,
                chromecast_live_indicator,
                chromecast_stop_button,
                chromecast_play_pause_view,
                chromecast_seek_bar,
                chromecast_position_label,
                chromecast_clock_icon)
            setViewsVisible(true,
                chromecast_replay_button,
                chromecast_title,
                chromecast_subtitle)
            chromecast_title.text = currentMetaInfo.title
            chromecast_subtitle.text = currentMetaInfo.subtitle
            // Passing the previous URL lets loadImage skip a reload when the URL is unchanged.
            loadImage(previousMetaInfo?.imageUrl, currentMetaInfo.imageUrl)
          }
          currentVasId == null -> {
            setViewsVisible(false,
                chromecast_live_indicator,
                chromecast_stop_button,
                chromecast_play_pause_view,
                chromecast_seek_bar,
                chromecast_position_label,
                chromecast_clock_icon,
                chromecast_replay_button,
                chromecast_title,
                chromecast_subtitle)
            requestManager.a(imageTarget)
          }
          // Live is tested before the else branch, so the else branch handles every non-live
          // vasId.
          currentVasId.isLive -> { // Live content
            setupHorizontalGuideline(resources.getDimensionPixelSize(R.dimen.chromecast_chromecast_horizontal_controls_guide_margin_live))
            updateState(previous, currentState)
          }
          else -> {
            setupHorizontalGuideline(resources.getDimensionPixelSize(R.dimen.chromecast_chromecast_horizontal_controls_guide_margin_vod))
            updateState(previous, currentState)
            // Only Playing maps to setPlay(true), and every other playback state maps to false.
            if (currentState.playbackState == PlaybackState.Playing) {
              chromecast_play_pause_view.setPlay(true)
            } else {
              chromecast_play_pause_view.setPlay(false)
            }
            // While the user drags, the bar is left alone and the label follows seekPosition
            // instead. For example, position 65 with duration 3600 formats as "01:05" and
            // "1:00:00".
            if (!currentState.isSeeking && (currentState.playbackState == PlaybackState.Paused
                  || currentState.playbackState == PlaybackState.Playing)) {
              updatePositionLabel(currentState.position, currentState.duration)
              chromecast_seek_bar.max = currentState.duration
              chromecast_seek_bar.progress = currentState.position
              chromecast_seek_bar.secondaryProgress = 0
            }
            if (currentState.isSeeking) {
              updatePositionLabel(currentState.seekPosition, currentState.duration)
            }
          }
        }
        // Saved after rendering so the next state can be compared with this one.
        previousState = currentState
      }
  }

  // Disposing ends the presenter pipeline and the view listeners. Clearing the field lets the next
  // attach start fresh.
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    subscription?.dispose()
    subscription = null
  }

  // Callers pass values from getDimensionPixelSize, so the value is in pixels. It is written into
  // the guideline's layout params.
  private fun setupHorizontalGuideline(padding_dp: Int) {
    chromecast_horizontal_controls_guide.updateLayoutParams<ConstraintLayout.LayoutParams> {
      b = padding_dp
    }
  }

  // Returns early without a vasId; the caller only reaches this for live or VOD states. Live shows
  // the indicator and stop button, while VOD shows the play/pause view, seek bar, position label
  // and clock icon.
  private fun updateState(previousState: ChromecastState?, nextState: ChromecastState) {
    val currentVasId = nextState.vasId ?: return
    chromecast_replay_button.hide()

    setViewsVisible(currentVasId.isLive,
        chromecast_live_indicator,
        chromecast_stop_button)
    setViewsVisible(currentVasId.isVod,
        chromecast_play_pause_view,
        chromecast_seek_bar,
        chromecast_position_label,
        chromecast_clock_icon)
    chromecast_title.text = nextState.title
    chromecast_subtitle.text = nextState.subtitle
    loadImage(previousState?.imageUrl, nextState.imageUrl)
    // Runs after the live/VOD toggle and overrides it for the stop button. This means a live state
    // with isStopButtonVisible false still hides the stop button.
    chromecast_stop_button.showIf(nextState.isStopButtonVisible)
  }

  // A null or blank URL goes to requestManager.a(imageTarget), an unchanged URL does nothing, and
  // any other URL starts a new load into imageTarget.
  private fun loadImage(prevUrl: String?, url: String?) {
    when {
      url.isNullOrBlank() -> requestManager.a(imageTarget)
      url == prevUrl -> Unit
      else -> requestManager
        .d()
        .a(url)
        .a(imageTarget)
    }
  }

  // Both values are in seconds and are combined through the video_position_duration string
  // resource.
  private fun updatePositionLabel(currentPositionSec: Int, duration: Int) {
    val position = formatTime(currentPositionSec)
    val duration = formatTime(duration)
    val durationAsString = context.getString(R.string.video_position_duration, position, duration)
    chromecast_position_label.text = durationAsString
  }

  // DateUtils gives "MM:SS" below one hour and "H:MM:SS" from one hour up, so 59 gives "00:59" and
  // 3661 gives "1:01:01".
  private fun formatTime(timeInSec: Int): String = DateUtils.formatElapsedTime(timeBuilder, timeInSec.toLong())
}
