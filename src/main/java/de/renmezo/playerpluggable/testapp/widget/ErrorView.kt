/*
 * Error panel. Init inflates its layout and tints the retry button. showError fills the image,
 * title and message from the model's content, sets the retry button's visibility from showRetry,
 * and shows the panel. hideError removes the panel with GONE. retry exposes clicks on the retry
 * button as an Observable for whoever drives the display.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.clicks
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.ViewUtils
import de.renmezo.pluggable.core.ui.visibleOrInvisible
import io.reactivex.Observable

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ErrorDisplay {

    init {
        ConstraintLayout.inflate(context, R.layout.error_view, this)
        val retryButton = findViewById<Button>(R.id.error_retry_button)
        ViewUtils.tint(retryButton, ContextCompat.getColor(context, R.color.grey_light))
    }

    override val retry: Observable<Unit> by lazy {
        // lazy keeps a single Observable instance. share lets several subscribers use one click
        // listener on the button instead of each replacing the last.
        findViewById<Button>(R.id.error_retry_button).clicks().share()
    }

    override fun showError(displayError: ErrorDisplayModel) {
        findViewById<ImageView>(R.id.error_image_view).setImageResource(displayError.content.imageResId)
        findViewById<TextView>(R.id.error_title).setText(displayError.content.title)
        findViewById<TextView>(R.id.error_message).setText(displayError.content.message)
        findViewById<Button>(R.id.error_retry_button).visibleOrInvisible(displayError.showRetry)
        visibility = View.VISIBLE
    }

    override fun hideError() {
        // Unlike INVISIBLE, GONE gives the panel's space back to the parent layout.
        visibility = View.GONE
    }
}
