/*
 * Shows the question, answer choices and countdown of a video-box voting step as a themed overlay,
 * driven by the ViewState values passed to render. An Initialized state fills in the text, theme
 * and click handler while the overlay is hidden. ShowQuestion then slides in the question alone,
 * ShowQuestionAndAnswers starts the countdown and fades in the answers, and ShowResult shows the
 * answers with vote data. HideQuestion cancels the flow and slides the overlay out.
 * setUiInteraction must run before any answer click or HideQuestion, because both read the
 * lateinit flow. VotingUpdated only caches vote data, which a later ShowResult prefers over its
 * own list.
 */
package de.ixviren.interactivity.eve.step.video.box

import app.media.contextDpToPx
import analytics.interactivity.InteractivityAnalytics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.model.FlowStep
import de.ixviren.interactivity.eve.step.base.DimensionWrapper
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import logging.Logger
import app.media.AnimationHelper
import app.media.ShapeDrawables
import app.media.contextDpToPx
import de.ixviren.interactivity.eve.step.video.box.VotingViewModel.ViewState
import app.screen2.DimensionWrapperState
import feedback2.Theme
import voting.ui.findUiMediator
import voting.ui.resolveTheme

class VideoBoxVotingOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Set only by setUiInteraction; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var flow: FlowStep
  /**
   * These lookups run on first access, after init has inflated the layout into this view, so
   * findViewById finds the inflated children.
   */
  private val backgroundOverlay by lazy {
    findViewById<View>(R.id.video_box_overlay_bg)
  }
  private val backgroundTranslucent by lazy {
    findViewById<View>(R.id.video_box_overlay_bg_translucent)
  }
  private val title by lazy {
    findViewById<TextView>(R.id.video_box_title)
  }
  private val copy by lazy {
    findViewById<TextView>(R.id.video_box_copy)
  }
  private val dimensions by lazy {
    findViewById<DimensionWrapper>(R.id.video_box_dimensions)
  }
  private val countdown by lazy {
    findViewById<CountdownView>(R.id.video_box_countdown)
  }
  /**
   * Holds the dimensions from the most recent VotingUpdated and stays null until one arrives.
   */
  var latestDimensions: List<Dimension>? = null
  /**
   * Holds the copy's top margin from the layout, captured the first time the title is hidden, so a
   * restore uses that value rather than the 24dp override.
   */
  private var copyDefaultTopMargin: Int? = null
  private val designSystem by DesignSystem.get()
  /**
   * Resolved through designSystem only inside applyTheme, so a change takes effect at the next
   * Initialized state.
   */
  var theme: Theme = Theme.defaultTheme()

  /**
   * Gives the solid background 16dp corners and the translucent layer 12dp corners, using the same
   * modal colour at medium emphasis. The title gets high-emphasis small body text and the copy
   * gets full-emphasis level5 headline text.
   */
  private fun applyTheme() {
    val currentTheme = designSystem.getTheme(theme)
    backgroundOverlay.background = ShapeDrawables.buildRoundedShape(
        designSystem.getColorInt(currentTheme.styles.modal.backgroundColor.default),
        context.contextDpToPx(16).toFloat()
    )
    backgroundTranslucent.background = ShapeDrawables.buildRoundedShape(
        designSystem.parseColor(
            currentTheme.styles.modal.backgroundColor.default,
            currentTheme.emphasis.medium
        ),
        context.contextDpToPx(12).toFloat()
    )
    designSystem.applyTextColor(
        title,
        currentTheme.styles.modal.textColor.default,
        designSystem.getTheme(theme).emphasis.high
    )
    designSystem.applyTypography(title, designSystem.getTheme(theme).styles.bodytext.small)
    designSystem.applyTextColor(
        copy,
        currentTheme.styles.modal.textColor.default,
        designSystem.getTheme(theme).emphasis.full
    )
    designSystem.applyTypography(copy, designSystem.getTheme(theme).styles.headline.small?.level5)
  }

  init {
    val inflater = LayoutInflater.from(context)
    // Inflates without attaching and then adds the result, so the layout root becomes the only
    // child of this FrameLayout.
    addView(inflater.inflate(R.layout.widget_video_box_overlay, this, false))
  }

  private fun finish() {
    // If no mediator is found, the cancel is skipped and the overlay is still dismissed.
    findUiMediator()?.cancelFlow(flow)
    dismissOverlay()
  }

  private fun dismissOverlay() {
    // Only a visible overlay is animated out, so ShowNothing or HideQuestion on a hidden overlay
    // does nothing visible.
    if (visibility == View.VISIBLE) {
      AnimationHelper.slideOut(context, this)
    }
  }

  private fun showContent(state: ViewState.Initialized) {
    // The overlay stays hidden while its content is prepared; ShowQuestion or a later state makes
    // it visible.
    isVisible = false
    applyTheme()
    title.text = state.title
    copy.text = state.subtitle
    // Each click votes for the one clicked dimension as a single-item list and records a confirm
    // click; the vote callback only logs whether it succeeded.
    dimensions.clickListener = { clickedDimension ->
      findUiMediator()?.vote(flow, listOf(clickedDimension)) { success ->
        Logger.log("Voting succeeded $success")
      }
      InteractivityAnalytics.trackConfirmClick(listOf(clickedDimension), null, flow.type)
    }
    // With no title the title is hidden and the copy gets a 24dp top margin to take its place;
    // a later title shows it again and restores the copy's margin.
    if (state.title.isNullOrBlank()) {
      title.isVisible = false
      val layoutParams = copy.layoutParams as ConstraintLayout.LayoutParams
      if (copyDefaultTopMargin == null) copyDefaultTopMargin = layoutParams.topMargin
      layoutParams.topMargin = context.contextDpToPx(24)
      copy.layoutParams = layoutParams
    } else {
      title.isVisible = true
      // If the title was never hidden, nothing was captured and the copy keeps its current margin.
      copyDefaultTopMargin?.let {
        val layoutParams = copy.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = it
        copy.layoutParams = layoutParams
      }
    }
    dimensions.render(
        DimensionWrapperState(
            state.dimensionType,
            state.dimensions,
            false
        )
    )
  }

  private fun showIntro(state: ViewState.ShowQuestion) {
    // The intro shows only the question; the answers and countdown stay hidden until
    // ShowQuestionAndAnswers fades them in.
    countdown.isVisible = false
    dimensions.isVisible = false
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_anim))
    isVisible = true
  }

  private fun showCountdown(state: ViewState.ShowQuestionAndAnswers) {
    isVisible = true
    countdown.start(state.timerDuration)
    AnimationHelper.fadeIn(countdown)
    AnimationHelper.fadeIn(dimensions)
  }

  private fun showDimensions(state: ViewState.ShowResult) {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_anim))
    isVisible = true
    dimensions.isVisible = true
    countdown.isVisible = false
    // If a VotingUpdated arrived earlier, its list is shown; otherwise the list carried by
    // ShowResult is used.
    dimensions.updateDimensions(latestDimensions ?: state.dimensions)
  }

  fun setUiInteraction(flow: FlowStep) {
    this.flow = flow
  }

  fun render(state: ViewState) {
    when (state) {
      ViewState.Idle -> {
        // no ui change
      }
      is ViewState.Initialized -> showContent(state)
      ViewState.ShowNothing -> {
        dismissOverlay()
      }
      is ViewState.ShowQuestion -> showIntro(state)
      is ViewState.ShowQuestionAndAnswers -> {
        showCountdown(state)
      }
      is ViewState.ShowResult -> {
        showDimensions(state)
      }
      is ViewState.VotingUpdated -> {
        // The overlay is not redrawn here; the stored list is used only by the next ShowResult.
        latestDimensions = state.dimensions
      }
      ViewState.HideQuestion -> {
        finish()
      }
      ViewState.VotingFinished -> {
        // The screen resumes the flow; the overlay has nothing to show.
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Called only after XML inflation, so a view built in code keeps Theme.defaultTheme() until
    // theme is set.
    theme = resolveTheme()
  }
}
