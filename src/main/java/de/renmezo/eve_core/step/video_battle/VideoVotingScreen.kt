/*
 * Shows a swipeable pager of video dimensions with a like button for voting on the dimension in
 * view. bind stores the voting state and, on its first call only, wires the pager callback, the
 * like-button click and toast dismissal. setupDimensions then builds the selection model from the
 * step's dimensions, fills the adapter and plays a gesture hint; it dereferences the stored state,
 * so bind must run first. A like tap goes through voteOn, which updates the selection model and
 * the shared voteState. The result then picks a dialog, or a toast with optional animation plus
 * submission of the selected dimensions through the flow controller.
 */
package de.renmezo.eve_core.step.video_battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import screen.BoxResult
import screen.ScreenLifecycle
import com.airbnb.lottie.LottieAnimationView
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.component.ToastView
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.eve_core.ui.playback.VideoLikeView
import videobattle.VideoDimensionsAdapter
import videobattle.getViewHolderForAdapterPosition
import like.VideoLikeState
import analytics.VotingAnalytics
import helper.DialogHelper
import helper.setViewColor
import voting.DimensionSelectionModel
import voting.SelectionResult
import timber.log.Timber
import theme.ThemeResolver
import unnamed.Dimension

class VideoVotingScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs), ScreenLifecycle {

    /**
     * Latest state passed to bind; it is null before that, and setupDimensions reads it with !!.
     */
    private var state: BoxResult.VotingState? = null

    private val animationView by lazy {
        this.findViewById<LottieAnimationView>(R.id.animation_view)
    }

    private val designSystem: DesignSystem = DesignSystem.getLazy(context)
    /**
     * Copy of the step's dimensions last handed to the adapter.
     */
    private var dimensions: ArrayList<Dimension>? = null
    /**
     * Created in setupDimensions; while null, voteOn yields an empty SelectionResult and no
     * dimension counts as voted.
     */
    private var votingData: DimensionSelectionModel? = null
    /**
     * Once true, later bind calls only replace the stored state, so listeners are never attached
     * twice.
     */
    private var isBound = false
    /**
     * Like-button state shared by the adapter callback, voteOn and refreshVoteState; every change
     * is pushed through updateLikeButton.
     */
    private var voteState = VideoLikeState(votes = 0, selected = false)
    /**
     * One-shot flags, never reset, so the hint and the delayed start each run at most once per
     * view instance.
     */
    private var hintPlayed = false
    private var scrollScheduled = false


    private val likeButton by lazy {
        this.findViewById<VideoLikeView>(R.id.videoLikeView)
    }

    private val toast by lazy {
        this.findViewById<ToastView>(R.id.videoToastView)
    }

    private val pager by lazy {
        this.findViewById<ViewPager2>(R.id.videoViewPager)
    }
    private val gesture by lazy {
        this.findViewById<ImageView>(R.id.videoGuesture)
    }

    /**
     * The first callback replaces only the vote count and keeps the selected flag, the second
     * triggers the one-time start of the first video, and the third navigates back through the
     * resolved flow controller.
     */
    private val adapter = VideoDimensionsAdapter(ArrayList(), {
        voteState = voteState.copy(votes = it)
        updateLikeButton()
    }, {
        scheduleDimensionStart()
    }) {
        ThemeResolver.resolveFlowController(this)?.goBack()
    }

    private fun hideAnimationView() {
        animationView.visibility = View.GONE
    }

    // Starts the first dimension's video once, shortly after the pager has been populated
    private fun scheduleDimensionStart() {
        if (scrollScheduled) return
        scrollScheduled = true
        // The holder is looked up 100 ms later; if position 0 has no VideoViewHolder by then, the
        // safe calls skip starting, but the like state is still refreshed.
        this.postDelayed({
            pager
                .getViewHolderForAdapterPosition(0)
                .let { it as? VideoDimensionsAdapter.VideoViewHolder }
                ?.videoDimension()
                ?.start()
            refreshVoteState()
        }, 100)
    }

    private fun playGestureHint() {
        if (hintPlayed) return
        hintPlayed = true
        // The set waits 2200 ms, then runs 500 + 1000 + 1000 + 500 ms, so the hint ends about 5200
        // ms after the call; the single-value translation animators move from wherever the icon
        // currently is, up to -150 and then down to +150.
        val fadeIn = ObjectAnimator.ofFloat(gesture, "alpha", 0f, 1f).apply {
            duration = 500
        }
        val moveUp = ObjectAnimator.ofFloat(gesture, "translationY", -150f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator(1.5f)
        }
        val moveDown = ObjectAnimator.ofFloat(gesture, "translationY", 150f).apply {
            duration = 1000
            interpolator = AccelerateInterpolator(1.5f)
        }
        val fadeOut = ObjectAnimator.ofFloat(gesture, "alpha", 1f, 0f).apply {
            duration = 500
        }
        val animatorSet = AnimatorSet().apply {
            startDelay = 2200
            playSequentially(fadeIn, moveUp, moveDown, fadeOut)
        }
        animatorSet.start()
    }

    /**
     * After selecting, the selected flag is re-read from the model, so tapping an already-voted
     * dimension can turn it off; the vote count is left as it was.
     */
    private fun voteOn(dimension: Dimension): SelectionResult {
        val result = votingData?.select(dimension) ?: SelectionResult.empty()
        VotingAnalytics.trackDimensions(
            votingData?.selectedDimensions() ?: emptyList()
        )
        voteState =
            voteState.copy(
                selected = votingData?.isVoted(dimension) ?: false
            )
        updateLikeButton()
        return result
    }

    private fun updateLikeButton() {
        likeButton.visibility = View.VISIBLE
        likeButton.bindState(voteState)
    }

    /**
     * Rebuilds the like state for the pager's current item, resetting votes to 0 and taking the
     * dimension's cta as text; it does nothing when state, the dimension list or that entry is
     * null.
     */
    fun refreshVoteState() {
        this.state?.let { state ->
            state.step().dimensions?.let { list ->
                list[pager.currentItem]?.let { dimension ->
                    voteState = VideoLikeState(
                        votes = 0,
                        selected = votingData?.isVoted(dimension) ?: false,
                        text = dimension.cta
                    )
                    updateLikeButton()
                }
            }
        }
    }

    fun bind(state: BoxResult.VotingState) {
        this.state = state
        if (isBound) return
        isBound = true
        setupPager(state)
        setupLikeButton(state)
        bindToastClick()
    }

    /**
     * Background, typography and text color all come from the design for the screen config
     * resolved at call time; this runs on every attach.
     */
    private fun applyToastStyle() {
        val screenConfig = ThemeResolver.resolveScreenConfig(this)
        designSystem.setLayerBackground(
            toast,
            designSystem
                .getDesign(screenConfig)
                .components
                .snackbar
                .backgroundColor
                .default
        )
        designSystem.applyTypography(
            toast,
            designSystem.getDesign(screenConfig).components.bodytext.small
        )
        designSystem.setTextColor(
            toast,
            designSystem
                .getDesign(screenConfig)
                .components
                .snackbar
                .textColor
                .default,
            null
        )
    }

    private fun bindToastClick() {
        toast.setOnClickListener {
            toast.dismiss()
        }
    }

    /**
     * Tints the animation with the palette's base v50 color before making it visible.
     */
    private fun showSuccessAnimation() {
        val screenConfig = ThemeResolver.resolveScreenConfig(this)
        animationView.setViewColor(
            designSystem
                .resolveColorWithDefaults(
                    designSystem
                        .getDesign(screenConfig)
                        .theme
                        .palette
                        .base
                        .v50
                )
        )
        animationView.visibility = View.VISIBLE
        animationView.w()
    }

    private fun setupLikeButton(state: BoxResult.VotingState) {
        likeButton.setOnClickListener {
            state.step().dimensions?.let { dimensions ->
                dimensions[pager.currentItem]?.let { dimension ->
                    val selected = votingData?.selectedDimensions() ?: emptyList<Dimension>()
                    // Count before voting; it is compared with the count afterwards to tell adding
                    // a vote from removing one.
                    val votes = selected.size

                    // With a single allowed vote, moving the vote to another dimension needs confirmation
                    if (votingData?.maxVotes() == 1 && selected.isNotEmpty() && selected[0].id != dimension.id) {
                        DialogHelper.showDialog(
                            context,
                            ThemeResolver.resolveScreenConfig(this),
                            context.getString(R.string.video_battle_dialog_limit_one),
                            context.getString(R.string.video_battle_dialog_limit_one_inst, dimension.label),
                            context.getString(R.string.video_battle_dialog_limit_one_yes),
                            View.OnClickListener {
                                // The vote is cast only from the confirm button, and submission
                                // and tracking follow only when voteOn reports success.
                                if (voteOn(dimension).isSuccess) {
                                    ThemeResolver.resolveFlowController(this)?.submitVotes(
                                        state.step(),
                                        this.votingData?.selectedDimensions() ?: emptyList()
                                    ) { success ->
                                        Timber.a("Vote succeeded $success")
                                    }
                                    VotingAnalytics.trackVote(
                                        this.votingData?.selectedDimensions() ?: emptyList(),
                                        state.votingId(),
                                        state.step().type
                                    )
                                }
                            },
                            context.getString(R.string.video_battle_dialog_limit_one_no),
                            dismissListener = null
                        )
                        // Returning here keeps the tap from also being voted on by the general
                        // path below.
                        return@setOnClickListener
                    }

                    val selection = voteOn(dimension)
                    // The checks run in this order, so a no-undo result shows its dialog even if
                    // other flags are set.
                    if (selection.isNoUndo) {
                        AlertDialog.Builder(context)
                            .setTitle(R.string.video_battle_dialog_no_undo)
                            .setPositiveButton(R.string.video_battle_dialog_okay) { dialog, _ ->
                                dialog.dismiss()
                            }.create().show()
                    } else if (selection.isLimitReached && selection.limit() > 1) {
                        // This dialog appears only for a limit above 1; a limit-reached result
                        // with a limit of 1 falls through and shows nothing.
                        AlertDialog.Builder(context)
                            .setMessage(R.string.video_battle_dialog_limit_inst)
                            .setTitle(R.string.video_battle_dialog_limit)
                            .setPositiveButton(R.string.video_battle_dialog_okay) { dialog, _ ->
                                dialog.dismiss()
                            }.create().show()
                    } else if (selection.isSuccess) {
                        val afterVotes = this.votingData?.selectedDimensions()?.size ?: emptyList<Dimension>().size
                        // Example: with two dimensions selected before and one after, the tap
                        // removed a vote, so the animation is hidden and the removal toast is
                        // shown; equal or higher counts show the success animation.
                        val message = if (afterVotes < votes) {
                            hideAnimationView()
                            context.getString(R.string.video_battle_toast_remove_success)
                        } else {
                            showSuccessAnimation()
                            context.getString(R.string.video_battle_toast_success)
                        }
                        toast.showMessage(message)
                        VotingAnalytics.trackVote(
                            this.votingData?.selectedDimensions() ?: emptyList(),
                            state.votingId(),
                            state.step().type
                        )
                        // Submits the whole current selection, not just the tapped dimension; the
                        // callback only logs the outcome.
                        ThemeResolver.resolveFlowController(this)?.submitVotes(
                            state.step(),
                            this.votingData?.selectedDimensions() ?: emptyList()
                        ) { success ->
                            Timber.a("Vote succeeded $success")
                        }
                    }
                }
            }
        }
    }

    // Pauses the current video while dragging and restarts it once the pager settles
    private fun setupPager(state: BoxResult.VotingState) {
        pager.j(object : ViewPager2.i_2() {
            private var lastPosition = -1
            // The parameter shadows the outer state and holds the scroll state; the holder is
            // looked up for the current item, which is paused while dragging and, on idle, started
            // again before the like state is refreshed for it.
            override fun a(state: Int) {
                val pos = pager.currentItem
                val holder = pager.getViewHolderForAdapterPosition(pos) as? VideoDimensionsAdapter.VideoViewHolder
                if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                    holder?.videoDimension()
                        ?.pause()
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    holder?.videoDimension()?.start()
                    lastPosition = pos
                    refreshVoteState()
                }
            }
        })
    }

    /**
     * Both !! reads fail if bind has not stored a state or the step has no dimensions; the model
     * gets a copy of the list together with the step's allowedVotes.
     */
    override fun setupDimensions() {
        val dimensions = ArrayList(state!!.step().dimensions!!)
        votingData = DimensionSelectionModel(dimensions, state!!.step().allowedVotes)
        adapter.setItems(dimensions)
        this.dimensions = dimensions
        pager.adapter = adapter
        (pager.getChildAt(0) as RecyclerView).P1(0)
        // Guarded by hintPlayed, so later calls replace the items but do not replay the hint.
        playGestureHint()
    }

    override fun onScreenHidden() {
    }

    /**
     * Restyles the toast each time the view attaches, then re-binds any stored state; after the
     * first bind, this only refreshes the stored reference.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyToastStyle()
        this.state?.let { bind(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass; isBound keeps this to a state update after the first bind.
        this.state?.let { bind(it) }
    }
}
