/*
 * Shows a pager of candidate videos with a like button that toggles a vote for the page in view,
 * and reports each completed vote to the UI mediator and to analytics. The first bind wires the
 * pager callback, the like button and the toast once; later binds, including those from attach and
 * every layout pass, only replace the stored state. onResume builds the VoteSelector from a copy
 * of the step's dimensions, feeds the adapter and starts the one-time swipe hint; until it runs
 * there is no session, so clicks get the empty ClickResult. The like button is redrawn from
 * likeState, which progress reports, page changes and vote toggles each update.
 */
package de.ixviren.interactivity.eve.step.video.battle

import analytics.interactivity.InteractivityAnalytics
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
import util.PagerUtils

class OmniVideoVotingScreen @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenBinder<InteractionScreenState.VideoBattleVotingScreenState>,
  ContentScreen {

  private val ds by DesignSystem.get()

  private val likeButton by lazy { findViewById<VideoLikeView>(R.id.videoLikeView) }
  /**
   * Progress comes from the adapter callback and liked from the vote session, and refreshLikeState
   * resets progress to 0 whenever a page settles.
   */
  private var likeState = VideoLikeViewState(0, false)
  private val toast by lazy { findViewById<ToastView>(R.id.videoToastView) }

  private val pager by lazy { findViewById<ViewPager2>(R.id.videoViewPager) }

  private val gesture by lazy { findViewById<ImageView>(R.id.videoGuesture) }

  private val animationView by lazy { findViewById<LottieAnimationView>(R.id.animation_view) }

  /**
   * The adapter reports playback progress, pages-ready and a flow-resume request through these
   * three callbacks, in this argument order.
   */
  private val adapter = OmniVideoDimensionsAdapter(
    { progress ->
      likeState = likeState.copy(progress = progress)
      updateLikeButton()
    },
    {
      // Starts the first page's video only once, shortly after the pages are ready
      if (!animationScheduled) {
        animationScheduled = true
        // The 100 ms delay gives the pager time to lay out page 0; if its holder is still missing,
        // the video is not started but the like state is still refreshed.
        postDelayed({
          val currentHolder = PagerUtils.holderAt(pager, 0) as? OmniVideoDimensionsAdapter.OmniVideoViewHolder
          currentHolder?.videoDimension?.let {
            it.start()
          }
          refreshLikeState()
        }, 100)
      }
    },
    {
      findUiMediator()?.resumeFlow()
    }
  )

  private var state: InteractionScreenState.VideoBattleVotingScreenState? = null
  private var votingSession: VoteSelector? = null
  private var dimensions: ArrayList<Dimension>? = null

  private var initialized = false
  /**
   * Set by the pages-ready callback so that later readiness reports don't restart page 0.
   */
  private var animationScheduled = false
  private var gestureShown = false

  /**
   * Called by the binder and also from attach and every onLayout, so setup is guarded by
   * initialized and only the first model reaches the setup methods.
   */
  override fun bind(model: InteractionScreenState.VideoBattleVotingScreenState) {
    state = model

    if (!initialized) {
      initialized = true
      setupPager(model)
      setupLikeButton(model)
      setupToastClick()
    }
  }

  private fun setupLikeButton(model: InteractionScreenState.VideoBattleVotingScreenState) {
    likeButton.setOnClickListener {
      // Reads the model captured at the first bind, and the pager index picks the dimension, so a
      // null list or a null entry ignores the click.
      val dimensions = model.step.dimensions ?: return@setOnClickListener
      val current = dimensions[pager.currentItem] ?: return@setOnClickListener

      // Selection before the toggle; its size is compared afterwards to tell an added vote from a
      // removed one.
      val prevVotes = votingSession?.selectedDimensions ?: emptyList<Dimension>()

      val sizeBefore = prevVotes.size
      // In single-vote mode, tapping an option other than the chosen one asks for confirmation
      // first; the toggle happens only on the yes button, and that path shows no toast or
      // animation.
      if (votingSession?.maxVotes == 1 && prevVotes.isNotEmpty() && prevVotes[0].id != current.id) {
        DialogHelper.showDialog(
          context,
          resolveTheme(),
          context.getString(R.string.video_battle_dialog_limit_one),
          context.getString(R.string.video_battle_dialog_limit_one_inst, current.label),
          context.getString(R.string.video_battle_dialog_limit_one_yes),
          {
            val vote = submitVote(current)
            if (vote.success) {
              val c = findUiMediator()
              c?.vote(model.step, votingSession?.selectedDimensions ?: emptyList()) {
                Logger.log("de.renmezo.eve_core_local.model.Vote succeeded $it")
              }
              InteractivityAnalytics.trackConfirmClick(
                votingSession?.selectedDimensions ?: emptyList(),
                model.entryPoint,
                model.step.type
              )
            }
          },
          context.getString(R.string.video_battle_dialog_limit_one_no),
          negCallback = null,
        )

        return@setOnClickListener
      }

      val vote = submitVote(current)
      // Checks run in order: the minimum quota first, then the maximum quota only when more than
      // one vote is allowed, so a single-vote limit gets no dialog here.
      if (vote.minQuotaReached) {
        AlertDialog.Builder(context).setTitle(R.string.video_battle_dialog_no_undo)
          .setPositiveButton(R.string.video_battle_dialog_okay) { dialog, _ ->
            dialog.dismiss()
          }.create()
          .show()
      } else if (vote.maxQuotaReached && vote.maxVotes > 1) {
        AlertDialog.Builder(context).setMessage(R.string.video_battle_dialog_limit_inst)
          .setTitle(R.string.video_battle_dialog_limit).setPositiveButton(R.string.video_battle_dialog_okay) { dialog, _ ->
            dialog.dismiss()
          }.create()
          .show()
      } else if (vote.success) {
        val s: String
        val after = votingSession?.selectedDimensions ?: emptyList<Dimension>()
        // For example, two selected before and one after means the tap removed a vote, so the
        // animation is hidden and the removal toast is shown.
        if (after.size < sizeBefore) {
          hideSuccessAnimation()
          s = context.getString(R.string.video_battle_toast_remove_success)
        } else {
          showSuccessAnimation()
          s = context.getString(R.string.video_battle_toast_success)
        }

        toast.showMessage(s)

        // Analytics and the mediator both receive the selection as it stands after the toggle.
        InteractivityAnalytics.trackConfirmClick(
          votingSession?.selectedDimensions ?: emptyList(),
          model.entryPoint,
          model.step.type
        )
        val mediator = findUiMediator()
        mediator?.vote(model.step, votingSession?.selectedDimensions ?: emptyList()) {
          Logger.log("de.renmezo.eve_core_local.model.Vote succeeded $it")
        }
      }
    }
  }

  private fun setupPager(model: InteractionScreenState.VideoBattleVotingScreenState) {
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      private var lastPos = -1

      // pos is the ViewPager2 scroll state: 1 (dragging) pauses the page in view, and 0 (idle)
      // starts the page the pager settled on and reloads its like state.
      override fun onPageScrollStateChanged(pos: Int) {
        val cur = pager.currentItem
        // While the current page is not laid out there is no holder, and its video is skipped.
        val holder = PagerUtils.holderAt(pager, cur) as? OmniVideoDimensionsAdapter.OmniVideoViewHolder

        if (1 == pos) {
          holder?.videoDimension?.pausePlayback()
        }

        if (pos == 0) {
          holder?.videoDimension?.start()

          refreshLikeState()

          lastPos = cur
        }
      }
    })
  }

  override fun onResume() {
    // The same copy goes to the selector and the adapter; with no step dimensions neither is
    // touched, so votingSession keeps its previous value.
    val current = state?.step?.dimensions?.let { ArrayList(it) }
    current?.let {
      votingSession = VoteSelector(it, state?.step?.allowedVotes)
      adapter.setDimensions(it)
    }
    dimensions = current

    pager.adapter = adapter
    // ViewPager2's first child is its internal RecyclerView; scrolling it to 0 shows the first
    // page on each resume.
    val childAt = pager.getChildAt(0) as RecyclerView
    childAt.scrollToPosition(0)

    startGestureAnimation()
  }

  fun refreshLikeState() {
    val dimensions = state?.step?.dimensions ?: return
    val current = dimensions[pager.currentItem] ?: return
    // Progress restarts at 0, liked mirrors the session's selection for the page in view, and the
    // button shows that dimension's cta.
    likeState = VideoLikeViewState(0, votingSession?.isSelected(current) ?: false, current.cta)

    updateLikeButton()
  }

  private fun submitVote(current: Dimension): ClickResult {
    // Toggles the dimension in the session; with no session nothing is toggled and the empty
    // ClickResult is returned.
    val vote = votingSession?.toggleDimension(current)
    InteractivityAnalytics.trackOptionClick(votingSession?.selectedDimensions ?: emptyList())
    // Liked is read back from the session after the toggle rather than flipped locally, so the
    // button follows whatever the selector decided.
    likeState = likeState.copy(liked = votingSession?.isSelected(current) ?: false)
    updateLikeButton()
    return vote ?: ClickResult.getEmpty()
  }

  private fun updateLikeButton() {
    // Made visible on every update, so the button first appears with the first state it receives.
    likeButton.visibility = View.VISIBLE
    likeButton.updateState(likeState)
  }

  private fun applyToastStyle() {
    val theme = resolveTheme()
    with(ds) {
      // Colors and typography come from the theme resolved at attach time.
      applyBackgroundDrawable(
        toast,
        ds.getTheme(theme).styles.snackbar.backgroundColor.default
      )
      toast.applyTypography(
        ds.getTheme(theme).styles.bodytext.small
      )
      toast.applyTextColor(
        ds.getTheme(theme).styles.snackbar.textColor.default,
        null
      )
    }
  }

  private fun setupToastClick() {
    toast.setOnClickListener {
      toast.hide()
    }
  }

  private fun showSuccessAnimation() {
    // Tinted with the theme's base palette color before every play.
    animationView.tint(ds.getColorInt(ds.getTheme(resolveTheme()).colors.palette.base.v50))
    animationView.visibility = View.VISIBLE
    animationView.playAnimation()
  }

  private fun hideSuccessAnimation() {
    // Gone rather than invisible, so the hidden animation takes no layout space.
    animationView.visibility = View.GONE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    applyToastStyle()
    // Applying the toast style on attach and rebinding here rerun setup only if bind has never run
    // before.
    if (state != null) bind(state!!)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    if (state != null) bind(state!!)
  }

  private fun startGestureAnimation() {
    // Guarded so repeated onResume calls show the hint only once per view.
    if (gestureShown) return

    gestureShown = true

    val gestureFadeIn = ObjectAnimator.ofFloat(gesture, "alpha", 0f, 1f).apply {
      duration = 500
    }

    // Animating translationY from its current value, the hand moves to 150 px above its rest place
    // and then to 150 px below it.
    val gestureSlideUpIn = ObjectAnimator.ofFloat(gesture, "translationY", -150f).apply {
      duration = 1000
      interpolator = AccelerateInterpolator(1.5f)
    }

    val gestureSlideDownIn = ObjectAnimator.ofFloat(gesture, "translationY", 150f).apply {
      duration = 1000
      interpolator = AccelerateInterpolator(1.5f)
    }

    val gestureFadeOut = ObjectAnimator.ofFloat(gesture, "alpha", 1f, 0f).apply {
      duration = 500
    }

    val animatorSet = AnimatorSet()
    // After 2200 ms the hand fades in over 500 ms, moves up and then down over 1000 ms each, and
    // fades out over 500 ms, ending about 5.2 s after start.
    animatorSet.setStartDelay(2200)
    animatorSet.playSequentially(gestureFadeIn, gestureSlideUpIn, gestureSlideDownIn, gestureFadeOut)

    animatorSet.start()
  }
}
