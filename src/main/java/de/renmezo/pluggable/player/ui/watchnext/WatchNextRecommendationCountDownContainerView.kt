/*
 * Inflates a countdown container that holds a title text for the current asset and an optional
 * label. A boolean XML attribute, read once at construction, decides whether that label is hidden
 * when the view is attached. Callers set the title text and its text appearance through the two
 * public methods.
 */
package de.renmezo.pluggable.player.ui.watchnext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.setGone
import de.renmezo.pluggable.player.shared.R

@SuppressLint("Recycle")
internal class WatchNextRecommendationCountDownContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val ended_in_text_view: View by lazy { findViewById<View>(R.id.ended_in_text_view) }

    private val current_asset_ends_in_text_view: TextView by lazy { findViewById<TextView>(R.id.current_asset_ends_in_text_view) }

    /**
     * Set once in init from the showEndsInTextView attribute, and true when the attribute is
     * absent.
     */
    private val showEndsInTextView: Boolean

    init {
        View.inflate(context, R.layout.layout_watch_next_recommendation_count_down_container, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.WatchNextRecommendationCountDownContainerView, defStyleAttr, 0)

        // A local copy is used so the val is assigned exactly once, after the try, whatever
        // happens inside it.
        var showEndsInTextView = true
        try {
            showEndsInTextView = attributes.getBoolean(R.styleable.WatchNextRecommendationCountDownContainerView_showEndsInTextView, true)
        } catch (ex: Exception) {
            // keeps the default when the attribute can't be read
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading it throws.
            attributes.recycle()
        }
        this.showEndsInTextView = showEndsInTextView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This only hides the label and never shows it again, so when the flag is true the
        // layout's own visibility applies.
        if (!showEndsInTextView) {
            ended_in_text_view.setGone()
        }
    }

    fun setCurrentAssetTitle(assetTitle: String) {
        current_asset_ends_in_text_view.text = assetTitle
    }

    fun setCurrentAssetTitleAppearance(style: Int)
            = current_asset_ends_in_text_view.setTextAppearance(context, style)
}
