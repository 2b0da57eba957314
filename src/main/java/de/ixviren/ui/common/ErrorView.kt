/*
 * A scrollable error panel that inflates its content layout, then fills an icon, title, message
 * and up to three buttons from an ErrorMessageMapper. Callers either place it with attachTo or
 * call showError directly. Both paths store the mapper in currentErrorType. The lazily built
 * button observables read that field at click time, so subscribers learn which error was on
 * screen. showError must run after init has inflated the layout, because every lookup here goes
 * through findViewById on the inflated children.
 */
package de.ixviren.ui.common

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import de.ixviren.ui.R
import utils.FeatureFlags
import views.gone
import views.invisible
import errors.ErrorMessageMapper
import io.reactivex.Observable
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import reactive.clicks

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    init {

        // Only the error_layout attribute is read. With no attrs, or no such attribute, the
        // default error_view layout is inflated.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ErrorView, 0, 0
        )

        try {
            val layoutResId = typedArray.getResourceId(R.styleable.ErrorView_error_layout, R.layout.error_view)
            View.inflate(context, layoutResId, this)
        } finally {
            // Recycling in finally releases the TypedArray even if inflation throws.
            typedArray.recycle()
        }

        // Lets the inflated content stretch to the full height when it is shorter than the visible
        // area.
        this.isFillViewport = true

        if (FeatureFlags.hidesErrorImage()) {
            findViewById<ImageView>(R.id.error_image_view).gone()
        }

        // Initial focus goes to the first button, even though a later showError may hide it.
        findViewById<SubmitButton>(R.id.first_button).requestFocus()
    }

    /**
     * Kotlin runs initializers in declaration order, so this is assigned after init. That is
     * harmless because init never reads it, and clicks before any showError map to the generic
     * type.
     */
    private var currentErrorType: ErrorMessageMapper = ErrorMessageMapper.Defaults.generic

    /**
     * Adds itself at match-parent size, applies the background, then shows the error. It returns
     * itself so calls can be chained.
     */
    @JvmOverloads
    fun attachTo(container: ViewGroup, backgroundColor: Int, errorType: ErrorMessageMapper): ErrorView {
        container.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundResource(backgroundColor)
        showError(errorType)
        return this
    }

    fun hide() {
        visibility = View.GONE
    }

    // Each click emits the error type that is shown at the time of the click.
    val firstButtonObservable: Observable<ErrorMessageMapper> by lazy { findViewById<SubmitButton>(R.id.first_button).clicks().map { currentErrorType }.share() }
    /**
     * Built on first access and shared, so several subscribers reuse one click source per button
     * instead of each attaching their own.
     */
    val secondButtonObservable: Observable<ErrorMessageMapper> by lazy { findViewById<SubmitButton>(R.id.second_button).clicks().map { currentErrorType }.share() }
    val thirdButtonObservable: Observable<ErrorMessageMapper> by lazy { findViewById<SubmitButton>(R.id.third_button).clicks().map { currentErrorType }.share() }
    val closeButtonObservable: Observable<ErrorMessageMapper> by lazy { findViewById<ImageView>(R.id.close_image_view).clicks().map { currentErrorType }.share() }

    /**
     * Changes made here are never undone. A later showError with false keeps the title gone and
     * any horizontal arrangement. The button row is only rearranged in landscape; in portrait,
     * only the title and optionally the image change.
     */
    private fun applyHorizontalButtonLayout() {
        findViewById<TextView>(R.id.error_title).gone()

        if (FeatureFlags.hidesErrorImageWhenHorizontal()) {
            findViewById<ImageView>(R.id.error_image_view).invisible()
        }

        val resources = resources
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<LinearLayout>(R.id.error_button_container).orientation = LinearLayout.HORIZONTAL
            // Width comes from a dimension rounded to whole pixels, e.g. 120.6 px becomes 121.
            val layoutParams = LinearLayout.LayoutParams(
                resources.getDimension(R.dimen.error_view_button_width).roundToInt(),
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            layoutParams.setMargins(resources.getDimension(R.dimen.error_view_button_left_margin).roundToInt(), 0, 0, 0)
            findViewById<SubmitButton>(R.id.second_button).layoutParams = layoutParams

            // The copy keeps the same width and height. The margin then moves to the right side,
            // so the first button gets a right margin and the second a left margin of the same
            // size.
            val firstButtonLayoutParams = LinearLayout.LayoutParams(layoutParams)
            firstButtonLayoutParams.setMargins(0, 0, resources.getDimension(R.dimen.error_view_button_left_margin).roundToInt(), 0)
            findViewById<SubmitButton>(R.id.first_button).layoutParams = firstButtonLayoutParams
        }
    }

    fun showError(errorType: ErrorMessageMapper, isButtonsViewHorizontal: Boolean = false) {
        // Stored first, so clicks arriving after this call map to the new type.
        currentErrorType = errorType

        if (isButtonsViewHorizontal) applyHorizontalButtonLayout()

        val firstButton = findViewById<SubmitButton>(R.id.first_button)
        val secondButton = findViewById<SubmitButton>(R.id.second_button)
        val thirdButton = findViewById<SubmitButton>(R.id.third_button)

        findViewById<ImageView>(R.id.error_image_view).setImageResource(errorType.icon)
        findViewById<TextView>(R.id.error_title).setText(errorType.title)
        findViewById<TextView>(R.id.error_message).setText(errorType.message())

        // Null buttons are hidden. A hidden button keeps its earlier text and color, because the
        // blocks below only run for non-null buttons.
        firstButton.visibility = if (errorType.firstButton() != null) View.VISIBLE else View.GONE
        secondButton.visibility = if (errorType.secondButton() != null) View.VISIBLE else View.GONE
        thirdButton.visibility = if (errorType.thirdButton() != null) View.VISIBLE else View.GONE

        errorType.firstButton()?.let {
            firstButton.setText(it.text())
            firstButton.setBackgroundColorResource(it.backgroundColor())
        }

        errorType.secondButton()?.let {
            secondButton.setText(it.text())
            secondButton.setBackgroundColorResource(it.backgroundColor())
        }

        errorType.thirdButton()?.let {
            thirdButton.setText(it.text())
            thirdButton.setBackgroundColorResource(it.backgroundColor())
        }

        // Shows the panel again after an earlier hide().
        visibility = View.VISIBLE
    }

    fun hideCloseButton() {
        // Only the close icon is affected; the other buttons keep their state.
        this.findViewById<ImageView>(R.id.close_image_view).gone()
    }
}
