/*
 * Shows two image buttons for a two-option dimension vote and reports the chosen Dimension to a
 * callback. onFinishInflate resolves the theme and wires the buttons, and setData must be called
 * before any tap, since the handlers read its lateinit fields. A tap calls back with the first or
 * last dimension, restyles both buttons and records which one was picked. When onDimensionsChanged
 * arrives, the icons are swapped, the picked and designated buttons are colored, and both buttons
 * stop reacting to taps.
 */
package de.ixviren.interactivity.eve.step.base

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.IconResources
import app.media.ShapeDrawables
import app.media.contextDpToPx
import app.screen2.DimensionListener
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme
import voting.ui.resolveTheme

internal class LikeDislikeDimensionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DimensionListener {

    companion object {
        /**
         * Values for selectedIndex; its initial 0 means no button has been tapped yet.
         */
        private const val FIRST_BUTTON_SELECTED = 1
        private const val SECOND_BUTTON_SELECTED = 2
    }

    /**
     * Kept as a lazy handle, so ds resolves the design system only when styling first needs it.
     */
    private val designSystemLazy = DesignSystem.get()

    private val ds: DesignSystem
        get() = designSystemLazy.value

    /**
     * The lookup is deferred to first use, so findViewById runs after the inflated children exist.
     */
    private val firstButtonLazy: Lazy<ImageButton> = lazy { findLikeButton(this) }
    private val firstButton: ImageButton
        get() = firstButtonLazy.value

    private val secondButtonLazy: Lazy<ImageButton> = lazy { findDislikeButton(this) }
    private val secondButton: ImageButton
        get() = secondButtonLazy.value

    private lateinit var dimensions: List<Dimension>
    private var selectedIndex = 0

    private lateinit var clickListener: (Dimension) -> Unit

    private var theme: Theme = Theme.defaultTheme()

    /**
     * Both buttons start unselected until a tap.
     */
    private fun bindButtons() {
        styleButton(firstButton, false)
        styleButton(secondButton, false)
        firstButton.setOnClickListener { onFirstButtonClicked(this, it) }
        secondButton.setOnClickListener { onSecondButtonClicked(this, it) }
    }

    private fun onFirstButtonClicked(view: LikeDislikeDimensionView, clickedView: View) {
        // The first button maps to the first dimension and the second button to the last, so a
        // two-item list lines up with the pair.
        view.clickListener.invoke(view.dimensions.first())
        styleButton(view.firstButton, true)
        styleButton(view.secondButton, false)
        view.selectedIndex = FIRST_BUTTON_SELECTED
    }

    private fun onSecondButtonClicked(view: LikeDislikeDimensionView, clickedView: View) {
        view.clickListener.invoke(view.dimensions.last())
        styleButton(view.firstButton, false)
        styleButton(view.secondButton, true)
        view.selectedIndex = SECOND_BUTTON_SELECTED
    }

    private fun findLikeButton(view: LikeDislikeDimensionView): ImageButton {
        return view.findViewById<ImageButton>(R.id.like_button)
    }

    private fun findDislikeButton(view: LikeDislikeDimensionView): ImageButton {
        return view.findViewById<ImageButton>(R.id.dislike_button)
    }

    fun setData(dimensions: List<Dimension>, clickListener: (Dimension) -> Unit) {
        this.dimensions = dimensions
        this.clickListener = clickListener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = resolveTheme()
        bindButtons()
    }

    override fun onDimensionsChanged(dimensions: List<Dimension>) {
        // Needs at least two dimensions; dimensions[1] throws on a shorter list.
        val firstDimension = dimensions.first()
        val secondDimension = dimensions[1]
        // Icons come from each dimension's icon name and fall back to the stock like and
        // thumbs-down drawables.
        firstButton.setImageResource(
            IconResources.resourceForNameOr(
                firstDimension.icon,
                R.drawable.icon_like
            )
        )
        secondButton.setImageResource(
            IconResources.resourceForNameOr(
                secondDimension.icon,
                R.drawable.thumbs_down
            )
        )
        // A tapped button keeps its selected look, and a designated result marks it correct, which
        // takes priority over selected in styleButton.
        styleButton(
            firstButton,
            if (selectedIndex == FIRST_BUTTON_SELECTED) true else false,
            firstDimension.result?.designated ?: false
        )
        styleButton(
            secondButton,
            if (selectedIndex == SECOND_BUTTON_SELECTED) true else false,
            secondDimension.result?.designated ?: false
        )
        // Once results are shown, further clicks are ignored
        firstButton.setOnClickListener { noOpFirstClick(it) }
        secondButton.setOnClickListener { noOpSecondClick(it) }
    }

    private fun noOpFirstClick(clicked: View) {
        // no op
    }

    private fun noOpSecondClick(clicked: View) {
        // no op
    }

    private fun styleButton(
        btn: ImageButton,
        selected: Boolean,
        correct: Boolean = false
    ) {
        val currentTheme = ds.getTheme(theme)
        // Color priority is correct, then selected, then the teaser default. For example, a tapped
        // button that isn't designated gets the selected base color.
        val bgName = when {
            correct -> currentTheme.colors.validated.base.v900
            selected -> currentTheme.colors.selected.base.default
            else -> currentTheme.styles.teaser.backgroundColor.default.default
        }
        val bgColor = ds.parseColor(bgName, currentTheme.emphasis.full)
        // The background is a rounded shape built with 24 dp converted to pixels for the current
        // screen density.
        btn.background = ShapeDrawables.buildRoundedShape(
            bgColor, context.contextDpToPx(24).toFloat()
        )
        // The icon tint follows the same priority, using the matching on-color for each case.
        val textName = when {
            correct -> currentTheme.colors.validated.onBase.v900
            selected -> currentTheme.colors.selected.onBase.default
            else -> currentTheme.styles.teaser.textColor.default.default
        }
        tintImage(btn, ds.parseColor(textName, currentTheme.emphasis.full))
    }

    private fun tintImage(view: ImageView, selectedColor: Int) {
        // MULTIPLY combines the tint with the icon's pixels instead of replacing them with a flat
        // color.
        view.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY)
    }
}
