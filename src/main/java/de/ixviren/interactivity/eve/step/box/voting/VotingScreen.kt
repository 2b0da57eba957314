/*
 * Shows a survey voting step either as a vertical modal list or as a horizontal snapping carousel,
 * chosen for each state, and sends the user's choice through a UI mediator. updateState posts
 * bind, which restyles the screen on every call but builds the VoteSelector, adapter and
 * decorations only on the first call; later calls only replace the dimension list. Clicks and
 * snap-scroll stops pass through selectDimension and updateDimensionButtons, which keep the
 * selector, the confirm button and the visible rows in step. A countdown, created in bind and
 * released on pause or detach, works with submitVote through the voteSubmitted and timerExpired
 * flags, so a vote can wait for the timer, or the timer can submit the vote or end the step
 * itself.
 */
package de.ixviren.interactivity.eve.step.box.voting

import analytics.interactivity.InteractivityAnalytics
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper as v_2
import countdown.CountdownController
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.step.video.box.CountdownView
import de.ixviren.interactivity.eve.ui.component.PrimaryButton
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import dividers.HighlightDividerDecoration
import app.media.SnapScrollListener
import app.media.attachSnapHelper
import app.media.detachSnapHelper
import de.ixviren.mobile.app.legacyui.dpToPx
import app.screen2.ContentScreen
import app.screen2.DividerItemDecoration as DividerDecoration
import app.screen2.InteractionScreenState
import voting.ui.DimensionAdapter
import voting.ui.DimensionListAdapter
import voting.ui.PageIndicatorDecoration
import voting.ui.findUiMediator
import voting.ui.resolveTheme
import voting2.VoteSelector

class VotingScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle), ContentScreen {

    private val designSystem: DesignSystem by DesignSystem.get()

    private val votingTitle by lazy { findViewById<TextView>(R.id.voting_title_static) }
    private val votingSubtitle by lazy { findViewById<TextView>(R.id.voting_subtitle_static) }
    private val votingButton by lazy { findViewById<PrimaryButton>(R.id.voting_button) }
    private val votingOverlay by lazy { findViewById<View>(R.id.voting_overlay) }

    /**
     * Set as the list's layout manager in onFinishInflate; bind flips its orientation, and
     * submitVote turns its horizontal scrolling off once a vote is locked in.
     */
    private val layoutManager: FunctionalScrollLayoutManager = FunctionalScrollLayoutManager(context)
    /**
     * One snap helper is shared by the scroll listener and every attach and detach call, so the
     * same instance must be passed to both.
     */
    private val sharedAdapter: v_2 = v_2()
    private val list by lazy { findViewById<RecyclerView>(R.id.dimensions_list_static) }

    private val countdownView by lazy { findViewById<CountdownView>(R.id.voting_countdown) }

    private val verticalAdapter = DimensionAdapter(ArrayList(), ::onDimensionClicked)
    private val horizontalAdapter by lazy { DimensionListAdapter(ArrayList(), ::onHorizontalDimensionClicked)  }

    /**
     * Reports the snapped position only when scrolling comes to rest, not on every scroll frame.
     */
    private val scrollListener = SnapScrollListener(
        sharedAdapter,
        SnapScrollListener.ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE,
        ::onDimensionScrolled
    )

    private var interactionTimer: CountdownController? = null

    private var currentState: InteractionScreenState.SurveyVotingScreenState? = null
    /**
     * Stays null until the first bind creates the selector, so code that reads it before then does
     * nothing.
     */
    private val dimensions: ArrayList<Dimension>?
        get() = selection?.dimensions
    private var selection: VoteSelector? = null
    private var horizontalLayout = false
    /**
     * Set only after a successful vote that must wait for the timer; from then on, scroll-driven
     * selection is ignored.
     */
    private var voteSubmitted = false
    /**
     * Set when the countdown finishes, so a vote confirmed after that point ends the step at once
     * instead of waiting.
     */
    private var timerExpired = false

    private fun bind(state: InteractionScreenState.SurveyVotingScreenState) {
        currentState = state

        if (state.isHorizontal) {
            horizontalLayout = true
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        } else {
            horizontalLayout = false
            layoutManager.orientation = LinearLayoutManager.VERTICAL
        }

        // The range is fixed before the loop starts, so removing index 0 that many times clears
        // every decoration before the first setup adds its own.
        if (selection == null) {
            for (i in 0 until list.itemDecorationCount) {
                list.removeItemDecorationAt(0)
            }
        }
        // Always detached first and re-attached below only for horizontal layouts, so a vertical
        // list never keeps a snap helper from an earlier bind.
        list.detachSnapHelper(sharedAdapter, scrollListener)

        val designSetup = resolveTheme()
        val theme = designSystem.getTheme(designSetup)
        val styles = theme.styles
        designSystem.applyBackground(this, styles.modal.backgroundColor.default)

        votingTitle.apply {
            text = state.step.title
            designSystem.applyTextColor(this, styles.modal.textColor.default, theme.emphasis.full)
            designSystem.applyTypography(this, styles.headline.small?.level4)
        }

        // With empty copy, the subtitle's visibility is left unchanged rather than hidden.
        if (state.step.copy.isNullOrEmpty().not()) {
            votingSubtitle.apply {
                text = state.step.copy
                visibility = View.VISIBLE
                designSystem.applyTextColor(this, styles.modal.textColor.default, theme.emphasis.high)
                designSystem.applyTypography(this, styles.bodytext.small)
            }
        }

        val gradient = theme.colors.gradients.overlay.fadeout
        votingOverlay.apply {
            designSystem.applyBackground(this, gradient)
            visibility = View.VISIBLE
        }

        //init voting button
        votingButton.apply {
            applyTheme(designSetup)
            setText(state.step.cta?.label.orEmpty())

            state.step.cta?.icon?.let {
                setIcon(it)
            }

            setOnClickListener {
                // Ignores taps until there is a selection and voting is still allowed for this
                // step.
                if (!canSubmitVote(state)) return@setOnClickListener
                submitVote(state)
            }
        }

        // clearTimer sets this to null on pause or detach, so the next bind builds a fresh
        // countdown.
        if (interactionTimer == null) {
            setupInteractionTimer(state)
        }

        if (horizontalLayout) {
            list.attachSnapHelper(sharedAdapter, scrollListener)
        }

        //one time initialization of dimension list
        if (selection == null) {
            list.adapter = if (horizontalLayout) horizontalAdapter else verticalAdapter
            val initialDimensions = ArrayList(state.step.dimensions.orEmpty())
            selection = VoteSelector(initialDimensions, state.step.allowedVotes)
            if (horizontalLayout) {
                horizontalAdapter.setDimensions(initialDimensions)
            } else {
                verticalAdapter.replaceDimensions(initialDimensions)
            }

            if (horizontalLayout) {
                //video mode
                val dimensionWidth = list.resources.getDimensionPixelSize(R.dimen.dimension_video_voting_w)
                // Centres one item with a 12dp gap on each side, for example (1080 − 800 − 72) / 2
                // = 104 px on a 1080 px list with 800 px items at 3x density.
                val margin = (list.width - dimensionWidth - 24.dpToPx()) / 2
                list.setPadding(margin, 0, margin, 0)

                val indicatorInActive = designSystem.parseColor(theme.colors.dark.v900, "5%")
                val indicatorActive = designSystem.parseColor(theme.colors.dark.v900, theme.emphasis.subtle)
                list.addItemDecoration(
                    PageIndicatorDecoration(indicatorInActive, indicatorActive, dimensions?.size ?: 5)
                )

            } else {
                //modal mode
                list.setPadding(20.dpToPx(), 24.dpToPx(), 20.dpToPx(), 120.dpToPx())

                // Prevents a second divider when decorations were not cleared at the top of bind.
                if (list.itemDecorationCount == 0) {
                    val decoration = if (isVersusLayout()) {
                        val dividerColor = designSystem.getColorInt(
                            theme.styles.information.highlighted.backgroundColor.default
                        )
                        HighlightDividerDecoration(dividerColor)
                    } else {
                        DividerDecoration(list.resources.getDimensionPixelSize(R.dimen.voting_screen_divider_height), null)
                    }
                    list.addItemDecoration(decoration)
                }
            }

        } else {
            //update data if already initialized
            val updatedDimensions = ArrayList(state.step.dimensions.orEmpty())
            // Later binds keep the existing selector and adapter and only swap in the new
            // dimension list.
            selection?.dimensions = updatedDimensions
            if (horizontalLayout) {
                horizontalAdapter.setDimensions(updatedDimensions)
            } else {
                verticalAdapter.replaceDimensions(updatedDimensions)
            }
        }

        // Once the user has voted and cannot change the vote, the button stays disabled while the
        // step waits for the timer; nothing in this class enables it again.
        if (interactionTimer?.waitForTimer == true && isVoteComplete(state).not()) {
            votingButton.isEnabled = false
        }

    }

    override fun onResume() {
        // Lets the horizontal adapter start playback only while the screen is resumed.
        horizontalAdapter.setReadyForPlayback(true)
    }

    override fun onPause() {
        horizontalAdapter.setReadyForPlayback(false)
        clearTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearTimer()
        horizontalAdapter.stopPlayback()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        list.layoutManager = layoutManager
        keepScreenOn = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearTimer()
    }

    fun updateState(state: InteractionScreenState.SurveyVotingScreenState) {
        // Posting runs bind on the next main-loop pass, after layout, so list.width is already set
        // when the padding is computed.
        post { bind(state) }
    }

    private fun submitVote(state: InteractionScreenState.SurveyVotingScreenState) {
        // A null selection list skips tracking and the vote entirely.
        selection?.selectedDimensions?.let { selected ->

            InteractivityAnalytics.trackConfirmClick(
                dimensions = selected,
                entryPoint = state.entryPoint,
                stepType = state.step.type
            )

            findUiMediator()?.vote(state.step, selected) { success ->
                if (success.not()) return@vote

                // Without a timer, the vote is treated as waiting for one, so the step does not
                // finish here.
                val waitForTimer = interactionTimer?.waitForTimer ?: true
                if (!waitForTimer || timerExpired) {
                    //step finished
                    finishStep()
                } else {
                    //lock selection until timer finishes
                    voteSubmitted = true
                    // Freezes the carousel on the chosen item until the countdown ends.
                    layoutManager.setScrollingEnabled(false)
                    list.detachSnapHelper(sharedAdapter, scrollListener)
                }
            }

        }
    }

    private fun setupInteractionTimer(state: InteractionScreenState.SurveyVotingScreenState) {
        interactionTimer = CountdownController().apply {
            configure(state.step.transitions, context)
            showCountdown(countdownView)
            // Runs after the countdown ends and sets timerExpired first, so a submitVote started
            // here finishes the step as soon as the mediator reports success.
            onFinished = {
                timerExpired = true
                when {
                    voteSubmitted -> {
                        // delayed vote submission is confirmed
                        finishStep()
                    }

                    canSubmitVote(state) -> {
                        // we can still submit the vote
                        submitVote(state)
                    }

                    else -> {
                        // run out of time: we cannot submit vote anymore
                        finishStep()
                    }
                }
            }
        }
    }

    private fun clearTimer() {
        // Releases the controller and clears the field, so a later onFinished cannot come from
        // this instance.
        interactionTimer?.release()
        interactionTimer = null
        countdownView.cancelTimers()
    }

    private fun onDimensionClicked(clicked: Dimension) {
        selectDimension(clicked, false)
        updateDimensionButtons()
    }

    private fun onHorizontalDimensionClicked(clicked: Dimension) {
        // forceSelect is true here, unlike vertical clicks, which pass false to toggleDimension.
        selectDimension(clicked, forceSelect = true)
        updateDimensionButtons()
    }

    private fun onDimensionScrolled(position: Int) {
        if (voteSubmitted) {
            return
        }
        // Treats the item that snapped into place as the new selection.
        horizontalAdapter.selectPosition(position)
        updateDimensionButtons()
    }

    private fun selectDimension(clicked: Dimension, forceSelect: Boolean) {
        val state = currentState
        // Blocks changes once the user has already voted on a step that does not allow a changed
        // vote.
        if (state == null || !isVoteComplete(state)) {
            return
        }
        selection?.toggleDimension(clicked, forceSelect)

        InteractivityAnalytics.trackOptionClick(selection?.selectedDimensions ?: emptyList())
    }

    private fun updateDimensionButtons() {
        val selected = selection?.selectedDimensions.orEmpty()
        votingButton?.apply {
            // The confirm button appears only while at least one dimension is selected.
            visibility = if (selected.isNotEmpty()) View.VISIBLE else GONE
        }
        dimensions?.forEachIndexed { index, dimension ->
            val isSelected = selected.any { it.id == dimension.id }
            if (horizontalLayout && !voteSubmitted) {
                //update list position
                if (isSelected) {
                    // Selecting an item in the carousel scrolls to it, so the snap helper and the
                    // selection agree.
                    list.layoutManager?.scrollToPosition(index)
                }
            } else {
                //update selection state
                val viewHolder = list.findViewHolderForAdapterPosition(index)
                if (viewHolder is DimensionAdapter.DimensionViewHolder) {
                    viewHolder.button?.applyState(isSelected)
                }
            }
        }
    }

    private fun canSubmitVote(state: InteractionScreenState.SurveyVotingScreenState): Boolean {
        // Needs a selection that is not known to be empty and a step that still accepts a vote.
        return selection?.selectedDimensions?.isEmpty() != true && isVoteComplete(state)
    }

    private fun finishStep() {
        // Posted, so resumeFlow runs after the current click, timer or vote callback has returned.
        post {
            findUiMediator()?.resumeFlow()
        }
    }

    private fun isVersusLayout(): Boolean {
        val separator = currentState?.step?.layout?.dimensionsSeparatorIcon
        // Matches the separator name with case ignored, so a null separator gives false.
        return "versus".equals(separator, ignoreCase = true)
    }
    private fun isVoteComplete(state: InteractionScreenState.SurveyVotingScreenState): Boolean {
        if (state.step.canChangeVote) {
            return true
        }
        // With changes not allowed, a vote is possible only while no dimension has a userVote; a
        // null dimension list gives false.
        return state.step.dimensions?.all { it.userVote == null } == true
    }
}
