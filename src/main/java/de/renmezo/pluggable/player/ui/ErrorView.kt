/*
 * Player error overlay showing a message, an optional retry button and an optional close button.
 * The initializer exposes retry clicks as an Observable and registers listeners that cache the
 * window insets, whether a display cutout overlaps the close-button area, and whether fullscreen
 * is flagged. showError places the close button and pads the message from those cached values, so
 * it uses whatever was last dispatched.
 */
package de.renmezo.pluggable.player.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.getActivity
import app.ui.util.setVisibleConditional
import app.ui.util.setGone
import app.ui.util.show
import androidx.core.view.ViewCompat
import de.renmezo.pluggable.player.mobile.R
import io.reactivex.Observable
import rx.view.clicks

class ErrorView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val messageTextView: TextView by lazy { findViewById<TextView>(R.id.error_message_text_view) }
    private val retryButton: View by lazy { findViewById<View>(R.id.error_retry_button) }
    private val closeButton: ImageButton by lazy { findViewById<ImageButton>(R.id.player_error_close_button) }

    var retryClicks: Observable<Unit>

    private var insetLeft = 0
    private var insetTop = 0
    private var insetRight = 0
    private var insetsOverlapContent = false
    private var systemUiHidden = false

    // Area of the close button, checked against the display cutout
    private val contentRect = Rect(
        0,
        0,
        resources.getDimensionPixelSize(R.dimen.psdpp_error_view_margin_start_end) + resources.getDimensionPixelSize(R.dimen.close_button_height_width),
        resources.getDimensionPixelSize(R.dimen.close_button_margin_top) + resources.getDimensionPixelSize(R.dimen.close_button_height_width)
    )

    init {
        inflate(context, R.layout.psdpp_view_error, this)

        retryClicks = retryButton.clicks()

        // Sends a back press to the hosting activity; nothing happens when getActivity finds none.
        closeButton.setOnClickListener { getActivity()?.onBackPressed() }

        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            insetLeft = insets.systemWindowInsetLeft
            insetTop = insets.systemWindowInsetTop
            insetRight = insets.systemWindowInsetRight

            val areas = insets.displayCutout?.boundingRects
            // True if any cutout rect meets contentRect; intersect also shrinks each cutout rect
            // in place, but only the count is used.
            insetsOverlapContent = (areas?.filter { rect -> rect.intersect(contentRect) }?.size ?: 0) > 0

            insets
        }

        setOnSystemUiVisibilityChangeListener { visibility ->
            systemUiHidden = visibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0
        }
    }

    fun hideError() {
        setGone()
        retryButton.visibility = View.GONE
        retryButton.clearFocus()
    }

    fun showError(message: String, recoverable: Boolean, showCloseButton: Boolean) {
        show()
        messageTextView.text = message
        retryButton.visibility = if (recoverable) View.VISIBLE else View.GONE
        retryButton.requestFocus()
        val padding = resources.getDimensionPixelSize(R.dimen.psdpp_error_view_margin_start_end)
        closeButton.setVisibleConditional(showCloseButton)
        if (showCloseButton) {
            val topMargin = resources.getDimensionPixelSize(R.dimen.close_button_margin_top)
            (closeButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The left inset counts only when a cutout overlaps the close button: with
                // insetLeft 80 and padding 16 the margin is 96, otherwise 16.
                leftMargin = if (insetsOverlapContent) insetLeft + padding else padding
                // The top inset is added only while fullscreen is not flagged.
                this.topMargin = topMargin + if (!systemUiHidden) insetTop else 0
            }
        }
        // Left and right insets always pad the message, whether or not a cutout overlaps.
        messageTextView.setPadding(insetLeft + padding, padding, insetRight + padding, padding)
    }
}
