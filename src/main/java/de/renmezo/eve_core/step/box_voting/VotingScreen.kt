/*
 * Shows one voting step: a title, an optional subtitle, a vertical or horizontal list of
 * dimensions, a call-to-action button and a countdown. bindState applies the design styles and
 * fills the list. Its first call builds the layout manager, adapter, decorations and selection
 * model; later calls only resubmit the dimensions. Item taps go through selectDimension into the
 * selection model, and updateVotingVisibility then syncs the button and the attached item views.
 * Both the button and the countdown's finish callback go through submitVote, while start, stop and
 * detachment acquire and release the transition controller.
 */
package de.renmezo.eve_core.step.box_voting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2

import b90.DividerDecoration
import b90.ScreenLifecycle
import b90.StepState.VotingStepState

import c90.TransitionController

import d90.HighlightDecoration

import de.renmezo.eve_core.R
import de.renmezo.eve_core.step.video_box.CountdownView
import de.renmezo.eve_core.ui.component.PrimaryButton
import de.renmezo.eve_core.ui.designsystem.DesignSystem

import p90.VotingAnalytics

import s90.CtaIconResolver
import s90.dp

import t90.DimensionSelectionModel

import u90.DimensionAdapter
import u90.HorizontalVotingAdapter
import u90.ItemSpacingDecoration
import u90.ThemeResolver

import unnamed.Dimension

class VotingScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

    /**
     * These views are looked up on first access, so nothing may touch them before the inflated
     * children exist.
     */
    private val votingTitle by lazy { findViewById<TextView>(R.id.voting_title_static) }
    private val votingSubtitle by lazy { findViewById<TextView>(R.id.voting_subtitle_static) }
    private val votingButton by lazy { findViewById<PrimaryButton>(R.id.voting_button) }
    private val votingOverlay by lazy { findViewById<View>(R.id.voting_overlay) }
    private val list by lazy { findViewById<RecyclerView>(R.id.dimensions_list_static) }
    private val countdown by lazy { findViewById<CountdownView>(R.id.voting_countdown) }
    /**
     * Created by bindState or start and cleared by releaseController, so a start after a stop
     * builds a fresh controller.
     */
    private var transitionController: TransitionController? = null
    /**
     * Stays null until the first bindState that finds the list view, and is used as the sign that
     * list setup has already happened.
     */
    private var dimensions: ArrayList<Dimension>? = null
    private var state: VotingStepState? = null
    private var selection: DimensionSelectionModel? = null
    private val designSystem: DesignSystem = DesignSystem.getLazy(context)
    /**
     * Set once by the layout manager override, so its post-layout work runs only once per view
     * instance.
     */
    private var layoutComplete = false
    /**
     * Becomes true only in the settling scroll state and is cleared when the list next goes idle.
     */
    private var userScrolling = false
    private var horizontal = false
    /**
     * Set once a vote has been handed to the flow controller, so the countdown's finish advances
     * instead of submitting again.
     */
    private var actionPending = false

    // Without vote changes, voting is only possible while no dimension carries a user vote
    private fun canVote(state: VotingStepState): Boolean {
        // Example: with canChangeVote false and dimensions [A without userVote, B with userVote],
        // the filter yields [B], so voting is refused. A null dimension list also refuses it,
        // because hasVoted is then null.
        return if (state.step.canChangeVote) {
            true
        } else {
            val step = state.step
            val steps = step.dimensions

            val hasVoted = steps?.filter { it.userVote != null }
            hasVoted != null && hasVoted.isEmpty()
        }
    }

    /**
     * Both adapters use the same callback; only the one matching the orientation is attached to
     * the list.
     */
    private val verticalAdapter = DimensionAdapter(arrayListOf()) { dimension ->
        selectDimension(dimension)
        updateVotingVisibility()
    }

    private val horizontalAdapter = HorizontalVotingAdapter(arrayListOf()) { dimension ->
        selectDimension(dimension)
        updateVotingVisibility()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Keeps the display awake while this screen is shown.
        keepScreenOn = true
    }

    fun bindState(state: VotingStepState) {
        this.state = state
        // The layout manager's scroll axis is fixed on the first bind, because later binds skip
        // list setup.
        horizontal = state.isHorizontal

        var screenConfig = ThemeResolver.screenConfig(this)
        val designSpec = designSystem.getDesign(screenConfig)
        val styles = designSpec.styles()

        designSystem.setBackgroundColorOrShader(
            this,
            styles.modal.backgroundColor.default
        )

        votingTitle.text = state.step.title
        designSystem.setTextColor(
            votingTitle,
            styles.modal.textColor.default,
            designSpec.textColors().full
        )
        designSystem.applyTypography(votingTitle, styles.headline.small?.level4)

        // Without copy text, the subtitle keeps its inflated visibility and styling.
        if (!state.step.copy.isNullOrEmpty()) {
            votingSubtitle.text = state.step.copy
            votingSubtitle.isVisible = true
            designSystem.setTextColor(
                votingSubtitle,
                styles.modal.textColor.default,
                designSpec.textColors().high
            )
            designSystem.applyTypography(votingSubtitle, styles.bodytext.small)
        }

        designSystem.setBackgroundColorOrShader(
            votingOverlay,
            designSpec.colors().gradients.overlay.fadeout
        )
        votingOverlay.isVisible = true

        votingButton.applyConfig(screenConfig)
        // Falls back to an empty label when the step has no call to action.
        votingButton.text = state.step.cta?.label ?: ""

        state.step.cta?.icon?.let { votingButton.setIcon(it) }

        // While the countdown runs, the vote is submitted without advancing on success. If nothing
        // could be submitted (no selection, or voting refused), the click advances the flow at
        // once.
        votingButton.setOnClickListener {
            val mightBeVoting = transitionController?.isRunning() == true
            val success = submitVote(state, !mightBeVoting)
            if (!success) {
                ThemeResolver.flowController(votingButton)?.goNext()
            }
        }

        // Only created when none exists yet; start has the same guard.
        if (transitionController == null) {
            transitionController =
                TransitionController().apply { setup(state.step.transitions, context) }
        }

        if (dimensions == null) {
            list?.apply {
                val scrollAxis =
                    if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL

                // The anonymous override calls super first, and its own body runs only once
                // because layoutComplete is set on the first pass.
                val layoutManager =
                    object : LinearLayoutManager(this.context, scrollAxis, false) {
                        override fun j1(state: RecyclerView.b0_2) {
                            super.j1(state)
                            if (layoutComplete) return
                            layoutComplete = true
                            // Posted so the visibility update runs after the current layout pass.
                            votingOverlay?.post {
                                updateVotingVisibility()
                            }

                            v_2().b(this@VotingScreen.list)
                        }
                    }
                setLayoutManager(layoutManager)

                // One copy of the step's dimensions is shared by the adapter submission, the
                // selection model and the dimensions field.
                val list = ArrayList(state.step.dimensions)
                // The adapter is attached right away and receives its items on the next
                // message-loop pass.
                post {
                    if (horizontal) {
                        horizontalAdapter.submitList(list)
                    } else {
                        verticalAdapter.submitList(list)
                    }
                }
                selection = DimensionSelectionModel(list, state.step.allowedVotes)
                dimensions = list

                val adapter = if (horizontal) horizontalAdapter else verticalAdapter
                this.adapter = adapter

                if (horizontal) {
                    post {
                        // Centers a single card: each side gets (list width - card width - 24dp) /
                        // 2. Example: width 1080px, card 600px and 24dp = 72px give (1080 - 600 -
                        // 72) / 2 = 204px per side.
                        val paddingToCenter: Int =
                            ((this@VotingScreen.list.width - resources.getDimension(R.dimen.dimension_video_voting_w) - dp(
                                24
                            )) / 2).toInt()
                        setPadding(paddingToCenter, 0, paddingToCenter, 0)
                    }

                    // Two shades of the same dark base color are passed to the spacing decoration,
                    // together with the item count from the list just assigned.
                    val low = designSystem.parseColor(
                        designSystem.getDesign(screenConfig).colors().dark.v900, "5%"
                    )

                    val c: String = designSpec.textColors().subtle
                    val highlighted = designSystem.parseColor(
                        designSystem.getDesign(screenConfig).colors().dark.v900, c
                    )
                    k(
                        ItemSpacingDecoration(
                            low, highlighted, dimensions?.size ?: 5
                        )
                    )

                    r(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)

                            // Only a settling scroll marks the gesture. When the list next goes
                            // idle, the layout manager's index becomes the adapter's current item
                            // and the button state is refreshed.
                            when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    if (userScrolling) {
                                        val index = layoutManager.n2()
                                        horizontalAdapter.setCurrentIndex(index)
                                        userScrolling = false
                                        updateVotingVisibility()
                                    }
                                }

                                RecyclerView.SCROLL_STATE_SETTLING -> {
                                    userScrolling = true
                                }
                            }
                        }

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                        }
                    })

                    post {
                        // Pushes the list down by half the space left under one card. Example:
                        // height 900px and card height 500px give a top margin of 200px.
                        val offsetY =
                            (height - this.resources.getDimension(R.dimen.dimension_video_voting_h))
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topMargin = offsetY.toInt() / 2
                        }
                        updateVotingVisibility()
                    }
                } else {
                    // Vertical lists get side and top padding plus a larger bottom padding.
                    setPadding(dp(20), dp(24), dp(20), dp(120))
                    // The count check stops repeated setups from stacking decorations.
                    if (itemDecorationCount == 0) {
                        val dec =
                            if (isVersusStyle()) {
                                HighlightDecoration(designSystem.resolveColor(designSpec.styles().information.highlighted.backgroundColor.default))
                            } else {
                                DividerDecoration(resources.getDimension(R.dimen.voting_screen_divider_height).toInt(), null)
                            }
                        k(dec)
                    }
                }
            }
        } else {
            // Rebinding reuses the existing selection model and dimensions field and only
            // resubmits the items to the adapter for the current orientation.
            val list = ArrayList(state.step.dimensions)
            if (horizontal) {
                horizontalAdapter.submitList(list)
            } else {
                verticalAdapter.submitList(list)
            }
            post {
                updateVotingVisibility()
            }
        }

        val voteRunning = transitionController?.isRunning() == true
        // The button is disabled only while the countdown runs and voting is refused; otherwise
        // its enabled state is left as it was.
        if (voteRunning && !canVote(state)) {
            votingButton.isEnabled = false
        }
    }

    /**
     * Can run repeatedly: later calls find the controller already null but still cancel the
     * countdown timers.
     */
    private fun releaseController() {
        transitionController?.release()
        transitionController = null
        countdown.cancelTimers()
    }

    private fun selectDimension(dimension: Dimension) {
        // Prevent selection change when voting is disabled
        val state = state ?: return
        if (!canVote(state)) return

        // How many dimensions may stay selected is left to the model, which was built with
        // allowedVotes.
        selection?.select(dimension)

        // Event: vote selection changed
        VotingAnalytics.trackSelect(selection?.selectedDimensions() ?: emptyList())
    }

    private fun isVersusStyle(): Boolean {
        // Compares the enum name with the separator icon ignoring case; a missing icon gives
        // false.
        val style = CtaIconResolver.ScreenType.versus.name
        return style.equals(state?.step?.layout?.dimensionsSeparatorIcon, ignoreCase = true)
    }

    private fun updateVotingVisibility() {
        val hasSelected = (selection?.selectedDimensions()?.size ?: 0) > 0

        // The button appears once anything is selected. It is hidden again only in vertical mode,
        // so in horizontal mode it stays visible after the first selection.
        if (hasSelected && votingButton != null && votingButton.visibility != VISIBLE) {
            votingButton?.visibility = VISIBLE
        } else if (!horizontal && !hasSelected) {
            votingButton?.visibility = GONE
        }

        // Update individual items if they're currently attached
        val safList = list ?: return

        // Nothing to update until the list has attached children.
        if (safList.childCount == 0) return
        dimensions?.let { updateItemSelection(it.size, safList) }
    }

    private fun updateItemSelection(
        total: Int,
        safList: RecyclerView
    ) {
        val selected = selection?.selectedDimensions() ?: emptyList()
        // Walks every dimension index, skips positions without a holder, and matches each holder's
        // tag against the selected dimension ids.
        for (i in 0 until total) {
            val holder = safList.m0(i) ?: continue
            val dimId = holder.itemView.tag
            val isSelected = selected.any { it.id == dimId }

            if (holder is HorizontalVotingAdapter.HorizontalVotingHolder) {
                holder.card.setDimensionSelected(isSelected)

                // Scroll to the selected dimension
                if (isSelected) {
                    safList.layoutManager?.J1(i)
                }
            } else (holder as DimensionAdapter.DimensionHolder).button.updateSelection(
                isSelected
            )
        }
    }

    /**
     * Returns true only when a non-empty selection exists and voting is allowed. The actual
     * outcome arrives later through the callback, which advances only on success and only when
     * goNext is set.
     */
    private fun submitVote(state: VotingStepState?, goNext: Boolean = true): Boolean {
        if (state == null) return false
        val selected = selection?.selectedDimensions() ?: return false
        if (selected.isEmpty()) return false

        // Prevent vote submission when voting is disabled
        if (!canVote(state)) return false

        // Event: vote submit
        VotingAnalytics.trackSubmit(selected, state.votingId, state.step.type)

        val flow = ThemeResolver.flowController(this)
        val callback: (Boolean) -> Unit = { success ->
            if (success && goNext) {
                // The advance is posted so it runs on the view's message queue, not inside the
                // callback.
                post { ThemeResolver.flowController(this)?.goNext() }
            }
        }

        flow?.submitVotes(state.step, selected, callback)
        // Set even when no flow controller was found, so a later countdown finish will still just
        // advance.
        actionPending = true
        return true
    }

    override fun start() {
        val state = state
        // Recreates the controller if stop released it after the last bind.
        if (transitionController == null && state != null) {
            transitionController =
                TransitionController().apply { setup(state.step.transitions, context) }
        }

        transitionController?.attach(countdown)
        // When the countdown finishes, an earlier submission leads straight to the next step.
        // Otherwise a submit is tried with advance-on-success, and if nothing could be submitted
        // the flow advances at once.
        transitionController?.setOnFinished {
            when {
                actionPending -> ThemeResolver.flowController(this@VotingScreen)?.goNext()
                else -> if (!submitVote(this.state)) ThemeResolver.flowController(this@VotingScreen)
                    ?.goNext()
            }
        }

        horizontalAdapter.setActive(true)
    }

    /**
     * Deactivates the horizontal adapter and releases the countdown, which start will set up
     * again.
     */
    override fun stop() {
        horizontalAdapter.setActive(false)
        releaseController()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseController()
    }

    /**
     * Also releases the horizontal adapter, which stop leaves in place.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseController()
        horizontalAdapter.release()
    }
}
