/*
 * A scrolling view that inflates an error layout and fills it from an ErrorPresentation: an icon,
 * a title, a message and up to three buttons. It also exposes clicks on those buttons and on a
 * close image as Observables. showError turns a Throwable into an ErrorPresentation for the
 * current device platform and hands it to showErrorType, which stores it, fills the child views
 * and makes the view visible. Each click Observable maps a click to whatever errorType holds at
 * that moment, so subscribers get the presentation on screen when the user tapped, not when they
 * subscribed.
 */
package de.ixviren.ui.error

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import de.ixviren.ui.R
import de.ixviren.ui.view.SubmitButton
import device2.DevicePlatform
import app.errors3.ErrorPresentation
import io.reactivex.Observable
import kotlin.math.roundToInt
import rxview.clicks

class ErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Starts as GeneralError so that a click before any showErrorType call still emits a defined
     * value.
     */
    private var errorType: ErrorPresentation = ErrorPresentation.GeneralError

    init {
        // The optional error_layout attribute lets callers supply another layout; it must still
        // contain every id looked up in this class, or the findViewById calls fail.
        val values = context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)

        try {
            val layoutId = values.getResourceId(R.styleable.ErrorView_error_layout, R.layout.error_view)
            // Passing this as root attaches the layout as the ScrollView's child, and a ScrollView
            // accepts only one direct child, so the layout needs a single root.
            View.inflate(context, layoutId, this)
        } finally {
            // Runs in finally so the TypedArray is released even if inflation throws.
            values.recycle()
        }

        // Stretches the child to the full height when its content is shorter than the viewport.
        isFillViewport = true

        // On tablets the image is forced visible; on other platforms the layout's own visibility
        // applies.
        if (DevicePlatform.fromView(this).isTablet) {
            findViewById<ImageView>(R.id.error_image_view).visibility = View.VISIBLE
        }

        findViewById<SubmitButton>(R.id.first_button).requestFocus()
    }

    /**
     * lazy defers the findViewById until first access, which comes after init has inflated the
     * layout; share() lets every subscriber of one property reuse a single click stream.
     */
    val firstButtonObservable: Observable<ErrorPresentation> by lazy { createFirstButtonObservable(this) }
    val secondButtonObservable: Observable<ErrorPresentation> by lazy { createSecondButtonObservable(this) }
    val thirdButtonObservable: Observable<ErrorPresentation> by lazy { createThirdButtonObservable(this) }
    val closeButtonObservable: Observable<ErrorPresentation> by lazy { createCloseButtonObservable(this) }


    fun showError(throwable: Throwable, isButtonsViewHorizontal: Boolean = false) {
        showErrorType(
                ErrorPresentation.fromThrowable(throwable, DevicePlatform.fromView(this)),
                isButtonsViewHorizontal
        )
    }

    /**
     * errorType is stored before anything else so that clicks map to the new presentation at once.
     */
    fun showErrorType(errorType: ErrorPresentation, isButtonsViewHorizontal: Boolean) {
        this.errorType = errorType
        // The horizontal arrangement is only ever applied here, never reverted, so a later call
        // with false keeps whatever an earlier true call set.
        if (isButtonsViewHorizontal) {
            applyHorizontalLayout()
        }

        val firstButton = findViewById<SubmitButton>(R.id.first_button)
        val secondButton = findViewById<SubmitButton>(R.id.second_button)
        val thirdButton = findViewById<SubmitButton>(R.id.third_button)

        findViewById<ImageView>(R.id.error_image_view).setImageResource(errorType.icon)
        findViewById<TextView>(R.id.error_title).setText(errorType.title)
        findViewById<TextView>(R.id.error_message).setText(errorType.message)

        // A button whose spec is null is GONE and takes no space; for example, a presentation with
        // only primaryButton shows just the first button.
        firstButton.visibility = if (errorType.primaryButton != null) View.VISIBLE else View.GONE
        secondButton.visibility = if (errorType.secondaryButton != null) View.VISIBLE else View.GONE
        thirdButton.visibility = if (errorType.tertiaryButton != null) View.VISIBLE else View.GONE

        // Text and colour are set only for non-null specs, so a hidden button keeps its earlier
        // text.
        errorType.primaryButton?.let {
            firstButton.setText(it.title)
            firstButton.setBackgroundColorResource(it.color)
        }

        errorType.secondaryButton?.let {
            secondButton.setText(it.title)
            secondButton.setBackgroundColorResource(it.color)
        }

        errorType.tertiaryButton?.let {
            thirdButton.setText(it.title)
            thirdButton.setBackgroundColorResource(it.color)
        }

        // The view becomes visible only after all its contents have been filled.
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun hideError() = hide()

    /**
     * Always shows the title and hides the image on phones; only in landscape does it lay the
     * buttons side by side at a fixed width.
     */
    private fun applyHorizontalLayout() {
        findViewById<View>(R.id.error_title).visibility = View.VISIBLE
        if (DevicePlatform.fromView(this).isPhone) {
            findViewById<View>(R.id.error_image_view).visibility = View.GONE
        }

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<LinearLayout>(R.id.error_button_container).orientation = LinearLayout.HORIZONTAL

            // The width comes from a dimension rounded to whole pixels; the height wraps the
            // content.
            val params = LinearLayout.LayoutParams(
                    resources.getDimension(R.dimen.error_view_button_width).roundToInt(), LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // This gives the second button a left margin.
            params.setMargins(
                    resources.getDimension(R.dimen.error_view_button_left_margin).roundToInt(),
                    0,
                    0,
                    0
            )
            // each button gets its own params so the margins below don't overwrite these
            findViewById<SubmitButton>(R.id.second_button).layoutParams = LinearLayout.LayoutParams(params)

            // The same params object now gets a right margin instead and goes to the first button,
            // so the gap between the two buttons is that margin taken twice; the third button is
            // left unchanged.
            params.setMargins(
                    0,
                    0,
                    resources.getDimension(R.dimen.error_view_button_left_margin).roundToInt(),
                    0
            )
            findViewById<SubmitButton>(R.id.first_button).layoutParams = params
        }
    }

    companion object {
        /**
         * The four factories differ only in the view id; each reads errorView.errorType inside
         * map, so every emission reflects the current state.
         */
        private fun createFirstButtonObservable(errorView: ErrorView): Observable<ErrorPresentation> {
            return errorView.findViewById<View>(R.id.first_button)
                    .clicks().map { errorView.errorType }
                    .share()
        }

        private fun createSecondButtonObservable(errorView: ErrorView): Observable<ErrorPresentation> {
            return errorView.findViewById<View>(R.id.second_button)
                    .clicks().map { errorView.errorType }
                    .share()
        }

        private fun createThirdButtonObservable(errorView: ErrorView): Observable<ErrorPresentation> {
            return errorView.findViewById<View>(R.id.third_button)
                    .clicks().map { errorView.errorType }
                    .share()
        }

        private fun createCloseButtonObservable(errorView: ErrorView): Observable<ErrorPresentation> {
            return errorView.findViewById<View>(R.id.close_image_view)
                    .clicks().map { errorView.errorType }
                    .share()
        }
    }
}
