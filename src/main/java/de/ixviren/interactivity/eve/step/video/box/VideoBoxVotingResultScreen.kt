/*
 * Shows the results of a video-box step using one of two child views: a multi-player view when the
 * step has more than one player, otherwise a single-player view. bind chooses the view, hands it
 * the step and toggles the two views' visibility. onResume and onPause are forwarded to whichever
 * view the last bind chose. A loading flag carried across binds lets the single-player view be
 * told when loading ends.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import de.ixviren.interactivity.eve.R
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder

@Deprecated(message = "Please use OmniVideoBoxVotingResultScreen", replaceWith = ReplaceWith("de.ixviren.interactivity.eve.step.video.box.OmniVideoBoxVotingResultScreen"))
class VideoBoxVotingResultScreen @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr), ContentScreen,
  ScreenBinder<InteractionScreenState.VideoBoxesResultsScreenState> {

  private val multiResultView by lazy {
    findViewById<MultiPlayerResultView>(R.id.multi_result_view)
  }

  private val singleResultView by lazy {
    findViewById<SinglePlayerResultView>(R.id.single_result_view)
  }

  private var isMultiPlayer = false
  /**
   * Records whether the previous bound state was loading.
   */
  private var wasLoading = false

  /**
   * Before the first bind, isMultiPlayer is false, so the single-player view receives the call.
   */
  override fun onResume() {
    if (isMultiPlayer) {
      multiResultView.onResume()
    } else {
      singleResultView.onResume()
    }
  }

  override fun bind(state: InteractionScreenState.VideoBoxesResultsScreenState) {
    val players = state.step.players
    // A null list or one player selects the single view; two players select the multi view.
    isMultiPlayer = (players?.size ?: 0) > 1
    if (isMultiPlayer) {
      multiResultView.bindState(state.step)
    } else {
      singleResultView.bindState(state.step)
    }

    multiResultView.isVisible = isMultiPlayer
    singleResultView.isVisible = !isMultiPlayer

    // This fires only when loading goes from true to false; a true followed by null does not
    // trigger it. It always targets the single view, even in multi-player mode.
    if (wasLoading && state.step.isLoading == false) {
      singleResultView.onLoadingFinished()
    }
    wasLoading = state.step.isLoading == true
  }

  override fun onPause() {
    if (isMultiPlayer) {
      multiResultView.onPause()
    } else {
      singleResultView.onPause()
    }
  }
}
