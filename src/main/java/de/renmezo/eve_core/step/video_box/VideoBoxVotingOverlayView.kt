/*
 * Renders a voting overlay from the VotingState.Ui values passed to render, which hands each state
 * to a step that changes visibility, animation, text or the dimension list. Each Content state
 * reapplies styling from the design tokens of the current theme. Both dimension taps and the
 * Submit state call the flow controller resolved from this view, passing the flow stored by
 * setUiInteraction. So setUiInteraction must run before a Content state's taps or a Submit state,
 * or the lateinit access throws. A DimensionsUpdate state only caches a list, which the next
 * Dimensions state shows in place of its own.
 */
package de.renmezo.eve_core.step.video_box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import b90.DimensionsState
import de.renmezo.eve_core.R
import de.renmezo.eve_core.step.base.DimensionWrapper
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import n90.VotingState
import p90.VotingAnalytics
import s90.AnimationHelper
import s90.BackgroundFactory
import s90.dp
import timber.log.Timber
import u90.ThemeResolver
import unnamed.Dimension
import unnamed.FlowStep
import unnamed.ScreenConfig

/** Overlay view that displays an updatable dimension-voting UI. */
class VideoBoxVotingOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each child view is found on first use, after init has added the inflated layout, and the
     * result is kept for later calls.
     */
    private val backgroundTranslucentLazy: View by lazy { findViewById<View>(R.id.video_box_overlay_bg_translucent) }
    private val backgroundViewLazy: View by lazy { findViewById<View>(R.id.video_box_overlay_bg) }
    private val titleLazy: TextView by lazy { findViewById<TextView>(R.id.video_box_title) }
    private val copyLazy: TextView by lazy { findViewById<TextView>(R.id.video_box_copy) }
    private val dimensionsLazy: DimensionWrapper by lazy { findViewById<DimensionWrapper>(R.id.video_box_dimensions) }
    private lateinit var flow: FlowStep
    /**
     * Set only by DimensionsUpdate and never cleared here; while non-null, it overrides the list
     * carried by every later Dimensions state.
     */
    var latestDimensions: List<Dimension>? = null
    private val countdownLazy: CountdownView by lazy { findViewById<CountdownView>(R.id.video_box_countdown) }
    /**
     * Stays null until a title is first hidden, then holds the copy's original top margin so a
     * later titled Content state can restore it.
     */
    private var copyDefaultTopMargin: Int? = null

    /**
     * The non-null assertion makes construction throw if no design system instance is available.
     */
    private val designSystem = DesignSystem.getInstance()!!
    /**
     * Starts as the default config and is replaced in onFinishInflate; applyStyles reads it to
     * pick design tokens.
     */
    var theme: ScreenConfig = ScreenConfig.default()

    init {
        // Inflating with attachToRoot false and then adding the result makes the layout one child
        // of this frame.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_video_box_overlay, this, false))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when this view comes from XML, so a view built in code keeps
        // the default theme.
        theme = ThemeResolver.resolveTheme(this)
    }

    fun setUiInteraction(flow: FlowStep) {
        this.flow = flow
    }

    private fun applyStyles() {
        val tokens = designSystem.getDesign(theme)
        backgroundViewLazy.background = BackgroundFactory.roundedBackground(
            designSystem.resolveColorWithDefaults(tokens.styles.modal.backgroundColor.default),
            dp(context, 16)
        )
        backgroundTranslucentLazy.background = BackgroundFactory.roundedBackground(
            designSystem.parseColor(tokens.styles.modal.backgroundColor.default, tokens.emphasis.medium),
            dp(context, 12)
        )
        designSystem.setTextColor(titleLazy, tokens.styles.modal.textColor.default, designSystem.getDesign(theme).emphasis.high)
        designSystem.applyTypography(titleLazy, designSystem.getDesign(theme).styles.bodytext.small)
        designSystem.setTextColor(copyLazy, tokens.styles.modal.textColor.default, designSystem.getDesign(theme).emphasis.full)
        designSystem.applyTypography(copyLazy, designSystem.getDesign(theme).styles.headline.small?.level5)
    }

    private fun submitVote() {
        // If no controller is found, the step is not finished, but the overlay is still dismissed.
        ThemeResolver.resolveFlowController(this)?.finishStep(flow)
        dismissIfVisible()
    }

    private fun dismissIfVisible() {
        // The guard stops a repeated Hidden or Submit state from replaying the exit animation on
        // an overlay that is already hidden.
        if (this.visibility == View.VISIBLE) {
            AnimationHelper.animateOut(context, this)
        }
    }

    private fun showVoting(state: VotingState.Ui.Content) {
        // Content only prepares the overlay while it stays hidden; a later Start, Countdown or
        // Dimensions state makes it visible.
        this.visibility = View.GONE
        applyStyles()
        titleLazy.text = state.title
        copyLazy.text = state.copy
        // Each tap submits a one-item list for the tapped dimension and tracks it; the submit
        // callback only logs the result.
        dimensionsLazy.clickListener = { dimension ->
            ThemeResolver.resolveFlowController(this)?.submitDimensionVote(
                flow,
                listOf(dimension)
            ) { success ->
                Timber.a("Voting succeeded $success")
            }
            VotingAnalytics.trackVote(
                analyticsData = null,
                dimension = listOf(dimension),
                flowType = flow.type
            )
        }
        // With no title, the copy moves up to a 24dp top margin, and its first original margin is
        // saved. A later state with a title restores that margin. If no title was ever hidden, the
        // margin is left as laid out.
        if ( state.title.isNullOrBlank()) {
            titleLazy.visibility = View.GONE
            val params = copyLazy.layoutParams as ConstraintLayout.LayoutParams
            if (copyDefaultTopMargin == null) copyDefaultTopMargin = params.topMargin
            params.topMargin = dp(context, 24)
            copyLazy.layoutParams = params
        } else {
            titleLazy.visibility = View.VISIBLE
            copyDefaultTopMargin?.let {
                val params = copyLazy.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = it
                copyLazy.layoutParams = params
            }
        }
        dimensionsLazy.bindState(
            DimensionsState(
                state.dimensions,
                state.selected,
                false
            )
        )
    }
    private fun showStart(state: VotingState.Ui.Start) {
        // Start slides the frame in with the countdown and dimensions hidden; Countdown then fades
        // both in.
        countdownLazy.visibility = View.GONE
        dimensionsLazy.visibility = View.GONE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_anim))
        this.visibility = View.VISIBLE
    }
    private fun showCountdown(state: VotingState.Ui.Countdown) {
        this.visibility = View.VISIBLE
        // The countdown length comes from the state's seconds value.
        countdownLazy.startTimer(state.seconds)
        AnimationHelper.fadeIn(countdownLazy)
        AnimationHelper.fadeIn(dimensionsLazy)
    }
    private fun showDimensions(state: VotingState.Ui.Dimensions) {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_anim))
        this.visibility = View.VISIBLE
        dimensionsLazy.visibility =  View.VISIBLE
        countdownLazy.visibility = View.GONE
        // A cached DimensionsUpdate list wins over the state's own dimensions.
        dimensionsLazy.updateDimensions(latestDimensions?: state.dimensions)
    }

    fun render(state: VotingState.Ui) {
        when (state) {
            VotingState.Ui.Empty -> {
                // Empty is ignored, as is any subtype that reaches the else branch.
                return
            }
            is VotingState.Ui.Content -> {
                showVoting(state)
            }
            is VotingState.Ui.Hidden -> {
                dismissIfVisible()
            }
            is VotingState.Ui.Start -> {
                showStart(state)
            }
            is VotingState.Ui.Countdown -> {
                showCountdown(state)
            }
            is VotingState.Ui.Dimensions -> {
                showDimensions(state)
            }
            is VotingState.Ui.DimensionsUpdate -> {
                latestDimensions = state.dimensions
            }
            is VotingState.Ui.Submit -> {
                submitVote()
            }
            else -> {
            }
        }
    }
}
