/*
 * A video teaser button whose selection state drives both its styling and a size animation.
 * Construction inflates widget_video_button and passes the title view to setupButton. Callers then
 * supply the image, text, theme and optional design tokens, and call setDimensionSelected to apply
 * them. Each of those calls resets the parent view to its base size, then either expands it with a
 * border fade-in or hides the border. The running expansion is kept in expandAnimator so that the
 * next call can cancel it.
 */
package de.renmezo.eve_core.ui.component

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView

import image.ImageTransformation

import unnamed.ScreenConfig

import util.DimensionUtils

class DimensionHorizontalButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr:
    Int = 0
) : EpgNowViewState(context, attrs, defStyleAttr) {
    /**
     * The !! makes construction throw if getInstance() returns null, so the design system must be
     * ready before this view is created.
     */
    private val designSystem = DesignSystem.getInstance()!!

    private val titleTextView by lazy { findViewById<TextView>(R.id.widget_title) }
    private val imageView by lazy { findViewById<ImageView>(R.id.widget_image) }
    private val borderView by lazy { findViewById<FrameLayout>(R.id.widget_border) }
    private val gradientView by lazy { findViewById<View>(R.id.widget_gradient) }
    private val parentLayout by lazy { findViewById<View>(R.id.widget_parent) }
    val playerView: PlayerView by lazy { findViewById<PlayerView>(R.id.widget_player) }
    private val muteView by lazy { findViewById<ImageView>(R.id.widget_mute)}

    /**
     * This stays null until setTheme is called, and setDimensionSelected then falls back to
     * ScreenConfig.defaultTheme().
     */
    private var themeId: ScreenConfig? = null
    private var selected = false
    /**
     * This holds the last expand animation so that a later selection change can cancel it while it
     * is still running.
     */
    private var expandAnimator: AnimatorSet? = null

    val widgetImage get() = imageView
    private val widgetBorder get() = borderView
    private val widgetButton get() = titleTextView
    private val widgetGradient get() = gradientView
    private val widgetParent get() = parentLayout
    val muteButton get() = muteView


    init {
        // Inflation has to come before setupButton, because the lazy lookup behind widgetButton
        // needs the inflated views.
        inflateLayout(R.layout.widget_video_button)

        setupButton(widgetButton)
    }

    fun setImage(url: String) {
        // Only the title alignment is set synchronously here; Glide loads the image into
        // widgetImage asynchronously, with the request tied to this view.
        widgetButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
        Glide.with(this)
            .load(url)
            .h0(ImageTransformation())
            .into(widgetImage)
    }

    // Grows the parent view while moving it up to the top edge.
    private fun animateExpand() {
        val animatorSet = AnimatorSet().apply {
            setInterpolator(AccelerateInterpolator())
        }

        // The expanded size is the base resource size plus a fixed extra. For example, if
        // dimension_video_voting_h gives 300 and dpToPx(40) returns 80, the height runs from 300,
        // the value left by the reset in setDimensionSelected, to 380.
        val targetHeight =
            widgetParent.resources.getDimension(R.dimen.dimension_video_voting_h).toInt() +
                    DimensionUtils.dpToPx(40)
        val fromHeight = widgetParent.layoutParams.height
        val heightAnimator = ValueAnimator.ofInt(fromHeight, targetHeight).apply {
            duration = 300
            addUpdateListener { valueAnimator -> updateHeight(valueAnimator) }
        }

        // Width works the same way with a dpToPx(20) extra. The top margin animates from its
        // current value, 20dp after the reset, down to zero.
        val targetWidth =
            widgetParent.resources.getDimension(R.dimen.dimension_video_voting_w).toInt() +
                    DimensionUtils.dpToPx(20)
        val topMarginAnimator = ValueAnimator.ofInt(
            (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin,
            DimensionUtils.dpToPx(0)
        ).apply {
            duration = 300
            addUpdateListener { valueAnimator -> updateTopMargin(valueAnimator) }
        }

        val widthAnimator = ValueAnimator.ofInt(widgetParent.layoutParams.width, targetWidth).apply {
            duration = 300
            addUpdateListener { valueAnimator -> updateWidth(valueAnimator) }
        }

        // The set's AccelerateInterpolator is applied to all three animators, which share a 300ms
        // duration, so size and margin move in step.
        animatorSet.playTogether(heightAnimator, widthAnimator, topMarginAnimator)
        expandAnimator = animatorSet
        animatorSet.start()
    }

    private fun updateHeight(valueAnimator: ValueAnimator) {
        // Only this listener requests layout. The width and margin listeners only write the
        // params, so their changes are applied by the relayout triggered here.
        widgetParent.layoutParams.height = valueAnimator.animatedValue as Int
        widgetParent.requestLayout()
    }

    private fun updateTopMargin(valueAnimator: ValueAnimator) {
        (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin =
            valueAnimator.animatedValue as Int
    }

    private fun updateWidth(valueAnimator: ValueAnimator) {
        widgetParent.layoutParams.width = valueAnimator.animatedValue as Int
    }

    private fun hideBorder() {
        widgetBorder.visibility = View.GONE
    }

    private fun fadeInBorder() {
        // Alpha runs from 0 to 1 over 400ms. Visibility is switched to VISIBLE only when the
        // animation starts, which undoes an earlier hideBorder.
        ObjectAnimator.ofFloat(widgetBorder, "alpha", 0f, 1f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    widgetBorder.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    fun setTheme(themeId: ScreenConfig) {
        this.themeId = themeId
    }

    private var designTokens: DesignTokens? = null

    fun setDesignTokens(customDesign: DesignTokens) {
        this.designTokens = customDesign
    }

    /**
     * No other method here reads themeId or designTokens, so setTheme and setDesignTokens take
     * effect only on the next call to this method.
     */
    fun setDimensionSelected(isSelected: Boolean) {
        val theme = this.themeId ?: ScreenConfig.defaultTheme()
        // Without custom tokens, tokens derived from the current theme are used for this call only.
        val tokens = designTokens ?: with(designSystem) {
            DesignTokens(
                getDesign(theme).components().teaser.backgroundColor.default.default,
                getDesign(theme).colors().selected.base.default,
                getDesign(theme).colors().selected.base.default,
                getDesign(theme).components().headline.small?.level6,
                getDesign(theme).components().headline.small?.level5,
                Color.WHITE
            )
        }

        // The 4dp stroke takes the theme's selected colour directly from the design, not from
        // tokens. mutate() keeps the stroke change out of other drawables that share the same
        // state, and the cast requires the border background to be a GradientDrawable.
        with(tokens) {
            (widgetBorder.background.mutate() as GradientDrawable).setStroke(
                DimensionUtils.dpToPx(4),
                ColorStateList.valueOf(
                    designSystem.parseColor(designSystem.getDesign(theme).colors().selected.base.default, null)
                )
            )
            muteButton.imageTintList = ColorStateList.valueOf(
                designSystem.resolveColorWithDefaults(
                    designSystem
                        .getDesign(theme)
                        .colors().light.v900
                )
            )

            // Cancelling first stops a running expansion from overwriting the params that the
            // following lines reset.
            expandAnimator?.cancel()
            if (isSelected) {
                // Both branches reset to the base size and a 20dp top margin, and only the
                // selected branch then animates outward from there. An unselected border
                // disappears at once, with no fade-out.
                widgetParent.layoutParams.height = widgetParent.resources.getDimension(R.dimen.dimension_video_voting_h).toInt()
                widgetParent.layoutParams.width = widgetParent.resources.getDimension(R.dimen.dimension_video_voting_w).toInt()
                (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin = DimensionUtils.dpToPx(20)
                animateExpand()
                fadeInBorder()
            } else {
                widgetParent.layoutParams.height = widgetParent.resources.getDimension(R.dimen.dimension_video_voting_h).toInt()
                widgetParent.layoutParams.width = widgetParent.resources.getDimension(R.dimen.dimension_video_voting_w).toInt()
                (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin = DimensionUtils.dpToPx(20)
                hideBorder()
            }

            designSystem.setTextColor(
                widgetButton,
                designSystem.getDesign(theme).colors().light.v900,
                designSystem.getDesign(theme).emphasis().full
            )

            designSystem.applyTypography(widgetButton, titleTypography())

            // Every call replaces the background with a new top-to-bottom gradient. It uses the
            // theme's dark v900 colour, passed with "0%" at the top and "70%" at the bottom.
            widgetGradient.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    designSystem.parseColor(designSystem.getDesign(theme).colors().dark.v900, "0%"),
                    designSystem.parseColor(designSystem.getDesign(theme).colors().dark.v900, "70%")
                )
            )
        }

        this.selected = isSelected
    }

    /**
     * Clicks are forwarded to the title view, so the listener is attached there and not to this
     * view.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        widgetButton.setOnClickListener(onClickListener)
    }

    fun setText(text: String) {
        widgetButton.text = text
    }
}
