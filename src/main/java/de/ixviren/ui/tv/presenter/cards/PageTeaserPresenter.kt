/*
 * Presents a hero-lane teaser card: binding fills the title and tints a fill view with the cover's
 * vibrant colour, and clicking sends the user to a sport, series or movie page. On the first focus
 * the presenter sees, the card's view holder runs one AnimatorSet that zooms and fades in the
 * video, slides the fill colour, stretches the overlay and brings in the text. Losing focus
 * cancels the set, and the cancel listener puts every animated view back to its resting values.
 */
package de.ixviren.ui.tv.presenter.cards

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.Property
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import de.ixviren.ui.R
import de.ixviren.ui.tv.presenter.core.BaseHeroCardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.apollo.toColorOrNull
import de.renmezo.pluggable.core.cover.PageTeaserCover
import de.renmezo.pluggable.core.cover.titleText
import de.renmezo.tracking.segment.event.ButtonClickEvent

import targets.Destination
import targets.MovieTarget
import targets.SeriesTarget
import targets.SportTarget

import navigator.Target

import routes.ContentRoutes

import common.DeviceCapabilities
import common.TextUtils

import extensions.beVisible

class PageTeaserPresenter(context: Context) :
  BaseHeroCardPresenter<PageTeaserPresenter.ViewHolder, PageTeaserCover>(context) {

  /**
   * Shared by every view holder this presenter binds and only ever set to true, so startAnimation
   * runs at most once per presenter instance.
   */
  private var animationStarted = false

  class ViewHolder(view: View) :
    BaseHeroCardPresenter.ViewHolder<PageTeaserCover>(view) {

    private companion object AnimatorFactory {

      @SuppressLint("Recycle")
      private fun createFloatAnimator(
        target: View,
        target_property: Property<View, Float>,
        from: Float,
        to: Float,
        duration: Long
      ): ObjectAnimator {
        // No interpolator is set, so the platform default applies; from and to are raw property
        // values (pixels, scale or alpha).
        return ObjectAnimator.ofFloat(target, target_property, from, to).apply {
          setDuration(duration)
        }
      }
    }

    @BindView(R.id.page_teaser_title)
    @SuppressLint("NonConstantResourceId")
    lateinit var pageTeaserTitle: TextView

    @BindView(R.id.info_components_layout)
    @SuppressLint("NonConstantResourceId")
    lateinit var infoComponentsLayout: View

    @BindView(R.id.card_corners_layout)
    @SuppressLint("NonConstantResourceId")
    lateinit var cardCornersLayout: ConstraintLayout

    @BindView(R.id.animated_fill_color)
    @SuppressLint("NonConstantResourceId")
    lateinit var animatedFillColor: View

    init {
      // Fills the @BindView fields; bind and startAnimation use them, so this must run before
      // either.
      ButterKnife.bind(this, view)
    }

    override fun bind(cover: PageTeaserCover?) {
      super.bind(cover)
      applyVibrantColor(cover)
      // Lifts the line limit on the base holder's info text so the teaser description is never cut
      // off.
      infoCardText.maxLines = Integer.MAX_VALUE
      // A null cover, texts or title leaves the title empty; otherwise the HTML markup is rendered
      // rather than shown as tags.
      pageTeaserTitle.text = cover?.texts?.titleText()?.let {
        TextUtils.fromHtml(it)
      }
      pageTeaserTitle.beVisible()
    }

    private fun applyVibrantColor(cover: PageTeaserCover?) {
      animatedFillColor.run {
        // Uses the fallback colour resource whenever vibrantColor is null or toColorOrNull yields
        // null.
        val fillColor =
          cover?.vibrantColor?.toColorOrNull() ?: ContextCompat.getColor(
            itemView.context, R.color.vibrant_color_fallback
          )
        setBackgroundColor(fillColor)
        beVisible()
      }
      cardCornersLayout.background = null
    }

    private fun enableHardwareLayers() {
      animatedFillColor.setLayerType(View.LAYER_TYPE_HARDWARE, null)
      overlay().setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Restores the same values the animators end on, so a cancelled run leaves no view shifted,
     * zoomed or faded out.
     */
    private fun resetViews() {
      animatedFillColor.let {
        it.translationX = 0f
      }
      overlay().let {
        it.scaleX = 1.0f
      }
      video().let {
        it.scaleX = 1.0f
        it.scaleY = 1.0f
        it.alpha = 1.0f
      }
      infoComponentsLayout.let {
        it.alpha = 1.0f
        it.translationX = 0f
      }
    }

    private val animatorSet = AnimatorSet().apply {
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        // Only cancellation resets; a run that finishes normally already ends on these values.
        override fun onAnimationCancel(animation: Animator) {
          resetViews()
        }
      })
    }

    fun cancelAnimations() {
      // Cancels only a set that is started or running, so calling this on an idle holder does
      // nothing.
      if (animatorSet.isRunning || animatorSet.isStarted) {
        animatorSet.let { it.cancel() }
      }
    }

    fun startAnimation() {
      enableHardwareLayers()

      val fillColourTranslationFactor = 0.15f
      val kenBurnsZoomFactor = 1.15f
      val totalAnimationDuration = 6000L

      val directionMultiplier = -1
      // Negative, so the fill starts left of its place; with a video 1000 px wide: -(1000 * 0.15 /
      // 2) = -75 px, easing back to 0 over 6 s.
      val kenBurnsStartHorizontalYPosition =
        directionMultiplier * (video().width * fillColourTranslationFactor / 2.0f)
      val kenBurnsEnd = 0.0f
      val kenBurnsAnimator = AnimatorFactory.createFloatAnimator(
        animatedFillColor,
        View.TRANSLATION_X,
        kenBurnsStartHorizontalYPosition,
        kenBurnsEnd,
        totalAnimationDuration
      )

      // The overlay is stretched by the share of its width that the fill colour is shifted by
      val pixelsToTranslateToScaleBy115 = video().width / 100f * fillColourTranslationFactor
      // With a video 1000 px wide and an overlay 500 px wide: 1000 / 100 * 0.15 = 1.5, then 1.5 /
      // (500 / 100) = 0.3, so the overlay starts at scaleX 1.3 and shrinks to 1.
      val fillColourToShiftToTransparencyPixel =
        pixelsToTranslateToScaleBy115 / (overlay().width / 100f)
      val fillScaleEnd = 1.0f
      val fillColourFillAnimator = AnimatorFactory.createFloatAnimator(
        overlay(),
        View.SCALE_X,
        fillScaleEnd + fillColourToShiftToTransparencyPixel,
        fillScaleEnd,
        totalAnimationDuration
      )

      val kenBurnsScaleStart = kenBurnsZoomFactor
      val kenBurnsScaleEnd = 1f
      // Ken Burns zoom: the video scales from 1.15 down to 1 on both axes over the full 6 s.
      val kenBurnsScaleXAnimator = AnimatorFactory.createFloatAnimator(
        video(),
        View.SCALE_X,
        kenBurnsScaleStart,
        kenBurnsScaleEnd,
        totalAnimationDuration
      )
      val kenBurnsScaleYAnimator = AnimatorFactory.createFloatAnimator(
        video(),
        View.SCALE_Y,
        kenBurnsZoomFactor,
        kenBurnsScaleEnd,
        totalAnimationDuration
      )

      val delayAnimationDuration = 400L
      // The video fades in over the first 400 ms while its zoom keeps going.
      val videoTransitionAnimator = AnimatorFactory.createFloatAnimator(
        video(),
        View.ALPHA,
        0.0f,
        1.0f,
        delayAnimationDuration
      )

      val textSlideInOffset = 50f
      val textTextEntryAnimations = 1000L
      // The info text starts 50 px to the right and slides back while fading in, both over 1 s.
      val textSlideInAnimator = AnimatorFactory.createFloatAnimator(
        infoComponentsLayout,
        View.TRANSLATION_X,
        textSlideInOffset,
        0.0f,
        textTextEntryAnimations
      )
      val textFadeInAnimator = AnimatorFactory.createFloatAnimator(
        infoComponentsLayout,
        View.ALPHA,
        0.0f,
        1.0f,
        textTextEntryAnimations
      )

      animatorSet.run {
        // All seven start together; their durations differ, so the set ends when the 6 s animators
        // finish.
        playTogether(
          textFadeInAnimator,
          textSlideInAnimator,
          kenBurnsScaleXAnimator,
          kenBurnsScaleYAnimator,
          videoTransitionAnimator,
          kenBurnsAnimator,
          fillColourFillAnimator
        )
        start()
      }
    }
  }

  override fun createViewHolder(view: View): ViewHolder {
    return ViewHolder(
      view
    )
  }

  override fun bindViewHolder(viewHolder: PageTeaserPresenter.ViewHolder, item: PageTeaserCover?) {
    super.bindViewHolder(viewHolder, item)
    updateState(false)
  }

  override fun onItemFocused(
    moduleWrapper: CardPresenter.ModuleDataWrapper?,
    viewHolder: ViewHolder,
    item: PageTeaserCover?
  ) {
    super.onItemFocused(moduleWrapper, viewHolder, item)
    // Skipped on devices that report no animation support; the flag is set before starting so
    // later focus events do not start it again.
    if (!animationStarted && DeviceCapabilities.supportsAnimations()) {
      animationStarted = true
      viewHolder.startAnimation()
    }
  }

  override fun onItemUnfocused(
    moduleWrapper: CardPresenter.ModuleDataWrapper?,
    viewHolder: ViewHolder,
    item: PageTeaserCover?
  ) {
    super.onItemUnfocused(moduleWrapper, viewHolder, item)
    // Cancelling fires the set's listener, which calls resetViews.
    viewHolder.cancelAnimations()
  }

  override fun onItemClicked(
    moduleWrapper: CardPresenter.ModuleDataWrapper?,
    viewHolder: ViewHolder,
    coverItem: PageTeaserCover?
  ) {
    // A missing path, or one with no matching route, does nothing and tracks nothing; the click is
    // tracked only just before navigation.
    coverItem?.path?.let {
      createTargetForPath(it)?.let { target ->
        tracker().trackEvent(
          ButtonClickEvent(
            coverItem.texts?.titleText() ?: "",
            "herolane",
            buttonType = "button"
          )
        )
        navigator().navigate(target)
      }
    }
  }

  // Picks the landing page for the teaser path; the route depends on the login state.
  private fun createTargetForPath(path: String): Target? {
    // The login state is read on each click, so the same teaser can open the logged-in or
    // logged-out route.
    val loggedIn = userSession().isLoggedIn()
    // Plain prefix checks, so "/sportarten" also counts as sport; a path is only ever classed as
    // one kind, because each later check excludes the one before it.
    val sportPredicate = path.startsWith("/sport")
    val seriesPredicate = path.startsWith("/serien") && !sportPredicate
    val filmPredicate = path.startsWith("/filme") && !seriesPredicate

    // For example "/serien/abc" while logged out gives seriesLoggedOut; "/filme" while logged in
    // gives moviesLoggedIn; any other prefix gives null and the click is ignored.
    return when {
      loggedIn && sportPredicate -> SportTarget(
        Destination(ContentRoutes.sportLoggedIn())
      )
      loggedIn && seriesPredicate -> SeriesTarget(Destination(ContentRoutes.seriesLoggedIn()))
      loggedIn && filmPredicate -> MovieTarget(Destination(ContentRoutes.moviesLoggedIn()))
      !loggedIn && sportPredicate -> SportTarget(
        Destination(ContentRoutes.sportLoggedOut())
      )
      !loggedIn && seriesPredicate -> SeriesTarget(Destination(ContentRoutes.seriesLoggedOut()))
      !loggedIn && filmPredicate -> MovieTarget(Destination(ContentRoutes.moviesLoggedOut()))
      else -> null
    }
  }
}
