/*
 * A video voting card that takes its title, image, player and mute icon from an inflated layout,
 * and that restyles and resizes itself when its selection changes. Callers set the theme and any
 * design tokens first, then call setDimensionSelected. That call resolves colors and typography
 * from the design system and resets the parent view to its base size. It then either grows the
 * card with an animation and fades in a border, or hides the border. The last applied selection is
 * remembered, so calls with an unchanged value do nothing.
 */
package de.ixviren.interactivity.eve.ui.component

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import de.ixviren.mobile.app.legacyui.dpToPx
import com.bumptech.glide.Glide
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.renmezo.oasisplayer.widget.video.PlayerView
import feedback2.Theme
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class DimensionHorizontalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseButtonView(context, attrs, defStyleAttr) {

    private var designTokens: DimensionButtonHorizontalDesignToken? = null
    private var theme: Theme? = null
    private val widgetButton: TextView by lazy { findViewById(R.id.widget_title) }
    val widgetImage: ImageView by lazy { findViewById(R.id.widget_image) }
    private val widgetBorder: FrameLayout by lazy { findViewById(R.id.widget_border) }
    private val widgetGradient: View by lazy { findViewById(R.id.widget_gradient) }
    private val widgetParent: View by lazy { findViewById(R.id.widget_parent) }
    private val designSystem = DesignSystem.get()
    /**
     * A getter, not a stored value, so each use reads the design system's current value.
     */
    private val ds get() = designSystem.value
    val playerView: PlayerView by lazy { findViewById(R.id.widget_player) }
    val muteButton: ImageView by lazy { findViewById(R.id.widget_mute) }
    init {
        // Inflation must come first because the lazy lookups call findViewById and setupButton
        // reads widgetButton; before the layout exists they would find no view.
        inflateLayout(R.layout.widget_video_button)
        setupButton(widgetButton)
    }

    /**
     * Only stored; the tokens take effect on the next setDimensionSelected call that gets past the
     * unchanged-selection check.
     */
    internal fun setDesignTokens(customDesign: DimensionButtonHorizontalDesignToken) {
        this.designTokens = customDesign
    }

    /**
     * This starts as null, so the first call always applies the state.
     */
    private var lastSelected: Boolean? = null

    private var expandAnimator: AnimatorSet? = null

    fun setDimensionSelected(selected: Boolean) {
        if (lastSelected == selected) return // avoid unnecessary updates

        // With no theme set, the default theme is used. setTheme alone restyles nothing, so call
        // it before the first selection change.
        val brand = theme ?: Theme.defaultTheme()

        // The fallback tokens are rebuilt from the theme on each call, and the selected and
        // correct-answer backgrounds both use the selected base color.
        val tokens = designTokens ?: DimensionButtonHorizontalDesignToken(
            defaultBackground = ds.getTheme(brand).styles.teaser.backgroundColor.default.default,
            selectedBackground = ds.getTheme(brand).colors.selected.base.default,
            correctAnswerBackground = ds.getTheme(brand).colors.selected.base.default,
            defaultTypography = ds.getTheme(brand).styles.headline.small?.level6,
            selectedTypography = ds.getTheme(brand).styles.headline.small?.level5,
            height = -1)


        // mutate() keeps the stroke change from reaching other views that share the same drawable
        // state; the background must be a GradientDrawable or the cast throws.
        widgetBorder.background.mutate().let {
            (it as GradientDrawable).setStroke(4.dpToPx(), ColorStateList.valueOf(ds.parseColor(ds.getTheme(brand).colors.selected.base.default, null)))
        }

        muteButton.imageTintList = ColorStateList.valueOf(ds.getColorInt(ds.getTheme(brand).colors.light.v900))

        // Cancelling first stops an earlier expansion from writing sizes over the reset below.
        expandAnimator?.cancel()
        if (selected) {
            // Both branches reset to the base size and a 20 dp top margin, so an expansion always
            // starts from the same point.
            widgetParent.layoutParams.height = widgetParent.resources.getDimensionPixelSize(R.dimen.dimension_video_voting_h)
            widgetParent.layoutParams.width = widgetParent.resources.getDimensionPixelSize(R.dimen.dimension_video_voting_w)
            (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin = 20.dpToPx()
            animateExpand()
            fadeInBorder()
        } else {
            widgetParent.layoutParams.height = widgetParent.resources.getDimensionPixelSize(R.dimen.dimension_video_voting_h)
            widgetParent.layoutParams.width = widgetParent.resources.getDimensionPixelSize(R.dimen.dimension_video_voting_w)
            (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin = 20.dpToPx()
            hideBorder()
        }

        ds.applyTextColor(widgetButton, ds.getTheme(brand).colors.light.v900, ds.getTheme(brand).emphasis.full)

        // Either token may be null when it comes from the fallback, because the small headline
        // style is read with a safe call.
        val typographyToken = if (selected) tokens.selectedTypography else tokens.defaultTypography
        ds.applyTypography(widgetButton, typographyToken)

        // TOP_BOTTOM draws the first color at the top, so the dark.v900 overlay runs from its "0%"
        // form at the top to its "70%" form at the bottom.
        widgetGradient.setBackground(
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    ds.parseColor(ds.getTheme(brand).colors.dark.v900, "0%"), ds.parseColor(ds.getTheme(brand).colors.dark.v900, "70%")
                )
            )
        )

        // This is recorded only after all styling has run, so a call that throws part way leaves
        // the previous value for the next comparison.
        lastSelected = selected
    }


    fun setImage(url: String) {
        // Loading an image also centers the title text, and Glide fills widgetImage with a
        // center-cropped copy.
        widgetButton.setTextAlignment(TEXT_ALIGNMENT_CENTER)
        Glide.with(this).load(url)
            .transform(CenterCrop())
            .into(widgetImage)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes on the title view, not on this view itself.
        widgetButton.setOnClickListener(listener)
    }

    fun setText(text: String) {
        widgetButton.text = text
    }

    fun setTheme(theme: Theme) {
        this.theme = theme
    }


    private fun fadeInBorder() {
        // Fades the border from transparent to opaque over 400 ms with easing out; visibility is
        // set at animation start because hideBorder leaves the border GONE.
        ObjectAnimator.ofFloat(widgetBorder, "alpha", 0f, 1f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener
            {
                override fun onAnimationStart(animation: Animator) {
                    widgetBorder.visibility = VISIBLE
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

    private fun hideBorder() {
        // Hides the border at once, with no animation, and it takes no layout space; fadeInBorder
        // shows it again.
        widgetBorder.visibility = GONE
    }

    private fun animateExpand() {
        val set = AnimatorSet()
        // The set's interpolator applies to all three child animators, so they speed up together
        // over their shared 300 ms.
        set.interpolator = AccelerateInterpolator()

        // Grows from the current height to the base height plus the extra height; for example, a
        // 200 px base with 40 px extra animates from 200 to 240 px.
        val heightAnimator = ValueAnimator.ofInt(
            widgetParent.layoutParams.height,
            resources.getDimensionPixelSize(R.dimen.dimension_video_voting_h) + resources.getDimensionPixelSize(
                R.dimen.voting_card_expanded_extra_height
            )
        ).apply {
            duration = 300
            addUpdateListener {
                widgetParent.layoutParams.height = it.animatedValue as Int
                // Only this listener requests a layout; the width and margin listeners just change
                // the params and rely on this pass to apply them.
                widgetParent.requestLayout()
            }
        }

        // Shrinks the top margin from the 20 dp set beforehand to 0, which lifts the card as it
        // grows.
        val topAnimator = ValueAnimator.ofInt(
            (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin,
            0.dpToPx()
        ).apply {
            duration = 300
            addUpdateListener {
                (widgetParent.layoutParams as FrameLayout.LayoutParams).topMargin = it.animatedValue as Int
            }
        }

        val widthAnimator = ValueAnimator.ofInt(
            widgetParent.layoutParams.width,
            resources.getDimensionPixelSize(R.dimen.dimension_video_voting_w) + resources.getDimensionPixelSize(
                R.dimen.voting_card_expanded_extra_width
            )).apply {
            duration = 300
            addUpdateListener {
                widgetParent.layoutParams.width = it.animatedValue as Int
            }
        }

        set.playTogether(heightAnimator, widthAnimator, topAnimator)
        // Kept so the next setDimensionSelected call can cancel it.
        expandAnimator = set
        set.start()
    }
}
