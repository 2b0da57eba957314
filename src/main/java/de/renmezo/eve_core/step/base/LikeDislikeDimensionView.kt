/*
 * Shows two image buttons whose clicks report the first or last bound dimension and mark that
 * button selected. onFinishInflate resolves the theme, then styles and wires both buttons during
 * inflation, before bind. bind must therefore run before any click reads dimensions or
 * clickListener. updateDimensions later sets the icons, restyles from the stored selection and
 * each dimension's designated result, and swaps both click handlers for empty ones, so the choice
 * is frozen.
 */
package de.renmezo.eve_core.step.base

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import dimension.BaseDimensionView
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import util.BackgroundFactory
import util.CtaIconResolver
import util.DimensionUtils
import ui.ThemeResolver
import unnamed.Dimension
import unnamed.ScreenConfig

/**
 * A compound View that combines a like button and a dislike button, displayed separated.
 *
 * Implements [BaseDimensionView]
 */
class LikeDislikeDimensionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseDimensionView {

    private lateinit var dimensions: List<Dimension>
    private lateinit var clickListener: (Dimension) -> Unit

    // 0 -> nothing selected, 1 -> left (like) selected, 2 -> right (dislike) selected
    private var selection = 0

    /**
     * Looked up lazily because the children exist only after inflation; first read in bindButtons.
     */
    private val firstButton by lazy {
        findViewById<ImageButton>(R.id.like_button)
    }

    private val secondButton by lazy {
        findViewById<ImageButton>(R.id.dislike_button)
    }

    private val designSystem = DesignSystem.getInstance()!!
    private var theme: ScreenConfig = ScreenConfig.defaultConfig()

    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = ThemeResolver.resolve(this)
        bindButtons()
    }

    private fun bindButtons() {
        styleButton(firstButton, false)
        styleButton(secondButton, false)
        // The listener is called before restyling, and the selection is stored so updateDimensions
        // can keep the pressed state.
        firstButton.setOnClickListener {
            clickListener(dimensions.first())
            styleButton(firstButton, true)
            styleButton(secondButton, false)
            selection = 1
        }

        secondButton.setOnClickListener {
            clickListener(dimensions.last())
            styleButton(firstButton, false)
            styleButton(secondButton, true)
            selection = 2
        }
    }

    /**
     * Correct wins over selected. Correct gives the validated colors, selected alone gives the
     * selected colors, and neither gives the teaser defaults. The same rule picks the icon tint.
     */
    private fun styleButton(button: ImageButton, selected: Boolean, correct: Boolean = false) {
        val design = designSystem.getDesign(theme)
        val designBackgroundColor = when {
            correct -> {
                design.colors.validated.base.v900
            }
            selected -> {
                design.colors.selected.base.default
            }
            else -> {
                design.components.teaser.backgroundColor.default.default
            }
        }

        val backgroundColor = designSystem.parseColor(designBackgroundColor,  design.palette.full)
        button.background = BackgroundFactory.createBackground(backgroundColor, DimensionUtils.dpToPx(context, 24))

        val designTextColor = when {
            correct -> {
                design.colors.validated.onBase.v900
            }
            selected -> {
                design.colors.selected.onBase.default
            }
            else -> {
                design.components.teaser.textColor.default.default
            }
        }
        val textColor = designSystem.parseColor(designTextColor, design.palette.full)
        tintIcon(button, textColor)
    }

    private fun tintIcon(view: ImageView, selectedColor: Int) {
        // MULTIPLY scales each icon pixel by the color, so a white icon takes the color exactly
        // and darker pixels stay darker.
        view.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY)
    }

    fun bind(dimensions: List<Dimension>, clickListener: (Dimension) -> Unit) {
        this.dimensions = dimensions
        this.clickListener = clickListener
    }

    override fun updateDimensions(dimensions: List<Dimension>) {
        // Needs at least two items, because dimensions[1] throws otherwise. With exactly two, it
        // is the same item as the dimensions.last() used by the dislike click.
        val likeDimension = dimensions.first()
        val dislikeDimension = dimensions[1]
        firstButton.setImageResource(CtaIconResolver.resolve(likeDimension.icon, R.drawable.icon_like))
        secondButton.setImageResource(CtaIconResolver.resolve(dislikeDimension.icon, R.drawable.thumbs_down))

        // Example: after a like click, selection is 1. If the like dimension's result is
        // designated, that button gets the validated colors. The dislike button, unselected and
        // not designated, falls back to the teaser defaults. A null result counts as not
        // designated.
        styleButton(firstButton, selection == 1, likeDimension.result?.designated ?: false)
        styleButton(secondButton, selection == 2, dislikeDimension.result?.designated ?: false)
        // From here on, neither button passes a vote to clickListener.
        firstButton.setOnClickListener { /* do nothing */ }
        secondButton.setOnClickListener { /* do nothing */ }
    }
}
