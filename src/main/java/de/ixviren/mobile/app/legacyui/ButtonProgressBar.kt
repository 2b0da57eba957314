/*
 * A rounded button that inflates its content layout into itself and drives two child views from
 * it: a ProgressBar found by id and a TextView. The TextView shows either text supplied by the
 * caller or a watch-next or resume label built from season, episode and a progress percentage.
 * Callers pass device text first, and only when it is null does the view fall back to its own
 * string resources.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.core2.isNullOrZero
import app.ui.util.setGone
import app.ui.util.show
import de.renmezo.prirodor.R

class ButtonProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundedCornersLayout(context, attrs, defStyle) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            de.ixviren.mobile.app.R.styleable.ResumeButton, 0, 0
        )
        try {
            // The layout can be overridden through the ResumeButton layoutId attribute and
            // defaults to progress_button; it must contain button_text_view for the text setters
            // to work.
            val layoutId = typedArray.getResourceId(
                de.ixviren.mobile.app.R.styleable.ResumeButton_layoutId,
                R.layout.progress_button
            )
            LayoutInflater.from(context).inflate(layoutId, this, true)
        } finally {
            typedArray.recycle()
        }
    }

    companion object {
        public const val MAX_PROGRESS_STEP: Int = 8
    }

    public fun setProgress(progress: Int?) {
        // With a layout that has no progress_bar, this method does nothing.
        val progressBar: ProgressBar = findViewById<ProgressBar?>(R.id.progress_bar) ?: return
        if (progress.isNullOrZero()) {
            progressBar.setGone()
        } else {
            // Reached when isNullOrZero returned false; requireNotNull throws if progress is still
            // null.
            progressBar.show()
            progressBar.progress = requireNotNull(progress)
        }
    }

    public fun setTextColor(@ColorRes resId: Int) {
        val textView = findViewById<TextView>(R.id.button_text_view)
        textView.setTextColor(resId)
    }

    public fun setWatchNextButtonText(text: String?) {
        setText(text)
    }

    public fun setWatchNextButtonText(@StringRes resId: Int) {
        setText(resources.getString(resId))
    }

    public fun setClickListener(block: (() -> Unit)?) {
        setOnClickListener { invokeClickListener(block, it) }
    }

    private fun invokeClickListener(click: (() -> Unit)?, view: View?) {
        click?.invoke()
    }

    public fun applyWatchNextText(textFromDevice: String?, @StringRes watchNextTextResId: Int) {
        // Non-null device text, even an empty string, wins over the string resource.
        if (textFromDevice != null)
            setText(textFromDevice)
        else
            setWatchNextButtonText(watchNextTextResId)
    }

    public fun applyResumeText(
        textFromDevice: String?,
        nextGroundingPercentage: Int?,
        season: Int,
        episode: Int
    ) {
        if (textFromDevice != null) {
            setText(textFromDevice)
        } else {
            updateWatchNextText(nextGroundingPercentage, season, episode)
        }
    }

    private fun setText(text: String?) = findViewById<TextView>(R.id.button_text_view).setText(text)

    /**
     * Picks the label from the percentage: null or zero gives watch_next, 97 gives
     * resume_next_again because it is above 95, and 50 gives resume_next; season and episode are
     * the format arguments in every case.
     */
    private fun updateWatchNextText(position: Int?, season: Int, episode: Int) = when {
        position.isNullOrZero() -> setText(context.getString(R.string.watch_next, season, episode))
        (position ?: 0) > 95 -> setText(context.getString(R.string.resume_next_again, season, episode))
        else -> setText(context.getString(R.string.resume_next, season, episode))
    }
}
