/*
 * Hosts a video battle step as a ViewPager2 of VideoDimension pages, with a like button that
 * toggles a vote for the current page. bind stores the state and wires the pager, like button and
 * toast only once. onResume builds a fresh VoteSelector from the step's dimensions, fills the
 * adapter and starts a one-shot gesture hint. The first page's init callback schedules its
 * playback. Page scroll states then pause and start playback and refresh the like button. A like
 * click runs through VoteSelector, picks a dialog, toast or animation from the returned
 * ClickResult, and sends the full selection through findUiMediator.
 */
package de.ixviren.interactivity.eve.step.video.battle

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
import analytics.interactivity.InteractivityAnalytics
import app.media.DialogHelper
import app.media.tint
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState
import app.screen2.ScreenBinder
import logging.Logger
import com.airbnb.lottie.LottieAnimationView
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.step.video.box.VideoLikeViewState
import de.ixviren.interactivity.eve.ui.component.ToastView
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.interactivity.eve.ui.playback.VideoLikeView
import voting.ui.findUiMediator
import voting.ui.resolveTheme
import voting2.ClickResult
import voting2.VoteSelector
import extensions.findViewHolderAt

/**
 * Main screen to interact with a video battle voting step.
 * It shows the participants and handles the transitions between them.
 */
@Deprecated(message = "Please use OmniVideoVotingScreen", replaceWith = ReplaceWith("de.ixviren.interactivity.eve.step.video.battle.OmniVideoVotingScreen"))
class VideoVotingScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        ContentScreen,
        ScreenBinder<InteractionScreenState.VideoBattleVotingScreenState> {

        private val designSystem: DesignSystem by DesignSystem.get()
        private val likeButton: VideoLikeView by lazy { this.findViewById(R.id.videoLikeView) }
        private val toast: ToastView by lazy { this.findViewById(R.id.videoToastView) }
        private val pager: ViewPager2 by lazy { this.findViewById(R.id.videoViewPager) }
        private val gesture: ImageView by lazy { this.findViewById(R.id.videoGuesture) }
        private val animationView by lazy { findViewById<LottieAnimationView>(R.id.animation_view) }

        /**
         * Each adapter callback is routed to a private handler that receives this screen
         * explicitly.
         */
        private val adapter = VideoDimensionsAdapter(
                dimensions = ArrayList(),
                clickListener = { onDimensionIndexChanged(this, it) },
                initListener = { onInitChanged(this, it) },
                goNextListener = { onGoNext(this) }
        )

        private var state: InteractionScreenState.VideoBattleVotingScreenState? = null
        private var likeState: VideoLikeViewState = VideoLikeViewState(progress = 0, liked = false)
        private var dimensions: ArrayList<Dimension>? = null
        /**
         * Guard that keeps the repeated bind calls from onAttachedToWindow and onLayout from
         * registering listeners more than once.
         */
        private var bound: Boolean = false
        /**
         * One-shot flags: the gesture hint and the delayed first-page start each run at most once
         * per screen instance.
         */
        private var gestureStarted = false
        private var scrollScheduled = false
        /**
         * Stays null until onResume finds dimensions, so voting calls before that fall back to
         * empty results.
         */
        private var votingState : VoteSelector? = null


        /**
         * Toggles the dimension in the selector and tracks the resulting selection. It then sets
         * liked from whether the dimension is now selected. With no selector, liked becomes false
         * and ClickResult.EMPTY is returned.
         */
        private fun applyVote(dimension: Dimension): ClickResult {
            val trueDimension = votingState?.toggleDimension(dimension)
            InteractivityAnalytics
              .trackOptionClick(votingState?.selectedDimensions
                ?: listOf<Dimension>())
            likeState = likeState.copy(liked = votingState?.isSelected(dimension) ?: false)
            updateLikeButton()
            return trueDimension ?: ClickResult.EMPTY
        }

        private fun updateLikeButton() {
                likeButton.visibility = View.VISIBLE
                likeButton.updateState(likeState)
        }

        private fun onLikeClicked(state: InteractionScreenState.VideoBattleVotingScreenState, screen: VideoVotingScreen, view: View) {
          // We got a click on the like button. Let's perform an action if we currently have a
          // dimension to perform the action on.
          val dimension = state.step.dimensions?.get(screen.pager.currentItem) ?: return

          // With only one allowed vote, voting for another dimension needs a confirmation
          // from the user first.
          val selectedDimensions = screen.votingState?.selectedDimensions ?: emptyList()
          // Captured before the vote is applied, so the success branch can tell a removal from an
          // addition.
          val numberOfBeforeSelectedVotes = selectedDimensions.size

          // Runs only when a single vote is allowed and one vote already exists. A click on the
          // already-voted dimension falls through and toggles it off.
          if (screen.votingState?.maxVotes == 1 && selectedDimensions.isNotEmpty()) {
            // Is the user intending to vote for something which is not the same thing as before?
            // If the dimension is exactly what was voted before, we actually want to toggle.
            if (selectedDimensions[0].getId() != dimension.getId()) {
              // We are voting for something else, which means losing the stored vote,
              // so we need to get permission first.
              DialogHelper
                .showDialog(
                  screen.context,
                  resolveTheme(screen),
                  screen.context.getString(R.string.video_battle_dialog_limit_one),
                  screen.context.getString(
                    R.string.video_battle_dialog_limit_one_inst,
                    dimension.getLabel()
                  ),
                  screen.context.getString(R.string.video_battle_dialog_limit_one_yes),
                  View.OnClickListener { v -> onVoteConfirmed(screen, dimension, state, v) },
                  screen.context.getString(R.string.video_battle_dialog_limit_one_no),
                  dismissListener = null
                )
              // Here the vote is not applied at all; it happens only if the user confirms, in
              // onVoteConfirmed.
              return
            }
          }

          val clickResult = screen.applyVote(dimension)

          // Branches are checked in order. The minimum-quota dialog wins over everything. The
          // limit dialog appears only when more than one vote is allowed. Success is handled last.
          when {
            clickResult.minQuotaReached -> {
              AlertDialog.Builder(screen.context)
                .setTitle(R.string.video_battle_dialog_no_undo)
                .setPositiveButton(
                  R.string.video_battle_dialog_okay
                ) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
            }
            clickResult.maxQuotaReached && clickResult.maxVotes > 1 -> {
              AlertDialog.Builder(screen.context)
                .setMessage(R.string.video_battle_dialog_limit_inst)
                .setTitle(R.string.video_battle_dialog_limit)
                .setPositiveButton(
                  R.string.video_battle_dialog_okay
                ) { dialog, which -> dialog.dismiss() }
                .create()
                .show()
            }
            clickResult.success -> {
              val currentlySelected = screen.votingState?.selectedDimensions ?: emptyList()
              // True only when the selection shrank. For example, 2 selected before and 1 after
              // shows the removal toast and hides the animation, while 1 before and 2 after shows
              // the success animation.
              val hasChanged = currentlySelected.size < numberOfBeforeSelectedVotes

              val message = when {
                !hasChanged -> {
                  screen.showSuccessAnimation()
                  screen.context.getString(R.string.video_battle_toast_success)
                }
                else -> {
                  screen.hideAnimation()
                  screen.context.getString(R.string.video_battle_toast_remove_success)
                }
              }

              screen.toast.showMessage(message)
              val optionClicks = screen.votingState?.selectedDimensions ?: emptyList()
              InteractivityAnalytics.trackConfirmClick(optionClicks,state.entryPoint,state.step.type)

              // The whole current selection is sent, not just the clicked dimension. The callback
              // only logs the outcome.
              findUiMediator(screen)?.vote(state.step, screen.votingState?.selectedDimensions
                ?: emptyList()) { success ->
                logVoteResult(success)
              }
            }
          }
        }

        private fun logVoteResult(success: Boolean) {
                Logger.debug("de.ixviren.interactivity.eve.model.Vote succeeded $success")
        }

        /**
         * Applies the confirmed vote. On success it sends the selection and tracks the confirm
         * click. Unlike onLikeClicked, it shows no toast or animation.
         */
        private fun onVoteConfirmed(screen: VideoVotingScreen, dimension: Dimension, state: InteractionScreenState.VideoBattleVotingScreenState, v: View) {
                // The replacement was confirmed, so the dimension can be voted for
          if (screen.applyVote(dimension).success) {
            findUiMediator(screen)?.vote(state.step, screen.votingState?.selectedDimensions
              ?: emptyList()) { logVoteResult(it) }
            val activeSelectedResult = screen.votingState?.selectedDimensions ?: emptyList()
            InteractivityAnalytics.trackConfirmClick(activeSelectedResult,state.entryPoint,state.step.type)
          }
        }

        /**
         * The theme is resolved from this view, so the styling is applied from onAttachedToWindow.
         */
        private fun applyToastStyle() {
                val designSystem = designSystem
                val theme = resolveTheme(this)
                designSystem.applyBackgroundDrawable(toast, designSystem.getTheme(theme).styles.snackbar.getBackgroundColor().default)
                designSystem.applyTypography(toast, designSystem.getTheme(theme).styles.bodytext.small)
                designSystem.applyTextColor(toast, designSystem.getTheme(theme).styles.snackbar.getTextColor().default, null)
        }

        private fun setupToastClick() {
                toast.setOnClickListener { v -> onToastClicked(this, v) }
        }

        private fun onToastClicked(screen: VideoVotingScreen, v: View?) {
                // Hide the toast if we click it.
                screen.toast.hide()
        }

        /**
         * Tints the animation with the theme palette's base v50 color before making it visible.
         */
        private fun showSuccessAnimation() {
                val resolveTheme = resolveTheme(this)
                tint(animationView, designSystem.getColorInt(designSystem.getTheme(resolveTheme).foundation().palette.base.v50))
                animationView.visibility = View.VISIBLE
                animationView.u()
        }

        private fun hideAnimation() {
                animationView.visibility = View.GONE
        }

        /**
         * Runs at most once. After 100 ms it starts playback on the page at index 0 and refreshes
         * the like button for the current page.
         */
        private fun scheduleGesture() {
                if (scrollScheduled) return
                scrollScheduled = true
                postDelayed({
                        val holder = pager.findViewHolderAt(0) as? VideoDimensionsAdapter.VideoViewHolder
                        holder?.videoDimension?.start()
                        updateLikeState()
                }, 100)
        }

        /**
         * Runs at most once. After a 2200 ms start delay, the hint fades in over 500 ms, moves to
         * translationY -150 and then to +150 over 1000 ms each, and fades out over 500 ms. It
         * finishes about 5200 ms after start.
         */
        private fun startGestureAnimation() {
                if (!gestureStarted) {
                        gestureStarted = true
                        val fadeIn = ObjectAnimator.ofFloat(gesture, "alpha", 0.0F, 1.0F).apply {
                                duration = 500
                        }
                        val moveUp = ObjectAnimator.ofFloat(gesture, "translationY", -150.0F).apply {
                                duration = 1000
                                interpolator = AccelerateInterpolator(1.5F)
                        }

                        val moveDown = ObjectAnimator.ofFloat(gesture, "translationY", 150.0F).apply {
                                duration = 1000
                                interpolator = AccelerateInterpolator(1.5F)
                        }

                        val fadeOut = ObjectAnimator.ofFloat(gesture, "alpha", 1.0F, 0.0F).apply {
                                duration = 500
                        }

                        AnimatorSet().apply {
                                startDelay = 2200L
                                playSequentially(fadeIn, moveUp, moveDown, fadeOut)
                                start()
                        }
                }
        }

        /**
         * The state is always replaced, but setup happens only on the first call. The like button
         * listener therefore keeps the state object from that first call.
         */
        override fun bind(state: InteractionScreenState.VideoBattleVotingScreenState) {
                this.state = state

                if (bound) {
                        return
                }

                bound = true
                setupPager(state)
                setupLikeButton(state)
                setupToastClick()
        }

        /**
         * Each resume creates a new VoteSelector, so any earlier selection held by the old
         * selector is dropped. The dimensions are copied into a new list before the adapter and
         * the selector get them.
         */
        override fun onResume() {
                val dimensions = state?.step?.dimensions?.let { ArrayList(it) }
                if (dimensions != null) {
                        votingState = VoteSelector(dimensions, state?.step?.allowedVotes)
                        adapter.setDimensions(dimensions)
                }
                this.dimensions = dimensions

                pager.adapter = adapter
                (pager.getChildAt(0) as RecyclerView).K1(0)

                // Later resumes do nothing here because of the gestureStarted flag.
                startGestureAnimation()
        }

        override fun onPause() {

        }

        override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                applyToastStyle()
                state?.let(this::bind)
        }

        /**
         * Called on every layout pass. The bound flag reduces this to refreshing the stored state.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                super.onLayout(changed, l, t, r, b)
                state?.let(this::bind)
        }

        /**
         * Stores the Int from the adapter's progress callback as the like button's progress and
         * redraws the button.
         */
        private fun onDimensionIndexChanged(screen: VideoVotingScreen, index: Int) {
                screen.likeState = screen.likeState.copy(progress = index)
                screen.updateLikeButton()
        }

        private fun setupLikeButton(state: InteractionScreenState.VideoBattleVotingScreenState) {
                likeButton.setOnClickListener { v -> onLikeClicked(state, this, v) }
        }

        private fun setupPager(@Suppress("UNUSED_PARAMETER") state: InteractionScreenState.VideoBattleVotingScreenState) {
                // When dragging begins, the page that is current at that moment, the one being
                // left, is paused. When the pager settles, the now-current page is started and the
                // like button is refreshed.
                pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                        private var lastPosition = -1

                        override fun onPageScrollStateChanged(state: Int) {
                                val currentItem = pager.currentItem
                                val viewHolder = pager.findViewHolderAt(currentItem) as? VideoDimensionsAdapter.VideoViewHolder

                                if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                                        viewHolder?.videoDimension?.pausePlayback()
                                }

                                if (ViewPager2.SCROLL_STATE_IDLE == state) {
                                        viewHolder?.videoDimension?.start()
                                        updateLikeState()
                                        lastPosition = currentItem
                                }
                        }
                })
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun updateLikeState() {
                val dimension = state?.step?.dimensions?.get(pager.currentItem) ?: return
                likeState = VideoLikeViewState(
                        progress = 0,
                        liked = votingState?.isSelected(dimension) ?: false,
                        cta = dimension.cta
                )
                updateLikeButton()
        }

        /**
         * The Boolean is ignored. Any init callback from the first item schedules the one-shot
         * start.
         */
        private fun onInitChanged(screen: VideoVotingScreen, b: Boolean) {
                screen.scheduleGesture()
        }

        /**
         * Asks the UI mediator to continue the flow. If no mediator is found, nothing happens.
         */
        private fun onGoNext(screen: VideoVotingScreen) {
                findUiMediator(screen)?.resumeFlow()
        }


        }
