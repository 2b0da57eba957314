/*
 * A button view that inflates its own content layout into itself at construction, then sets text,
 * a left icon, a progress bar and text color by looking up child views by id. The layout comes
 * from the ResumeButton layoutRes attribute, or progress_button when that attribute is absent. A
 * custom layout must contain button_text_view, while ic_left and progress_bar may be missing and
 * are then skipped. The text is either a caller string or, when that is null, a string resource
 * filled with season and episode numbers and picked by watch percentage.
 */
package de.ixviren.ui.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.ixviren.ui.R
import utils.isNullOrZero
import viewutils.hide
import viewutils.show

/**
 * The format of this button:
 *
 * icon <gap> text [progress in percent]
 */
class ButtonProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressButtonBase(context, attrs, defStyleAttr) {

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ResumeButton, 0, 0)

        try {
            val layoutResId = a.getResourceId(
                R.styleable.ResumeButton_layoutRes,
                R.layout.progress_button
            )
            // Attaching to this view makes the layout's views its children, and every later
            // findViewById lookup depends on that.
            LayoutInflater.from(context).inflate(layoutResId, this, true)
        } finally {
            // Recycling sits in finally so the TypedArray is returned even when inflation throws.
            a.recycle()
        }
    }

    /**
     * Picks the format by percentage: 0 gives watch_next, 96 gives resume_next_again, and 95 still
     * gives resume_next because the check is strictly above 95.
     */
    private fun setWatchNextText(watchPercentage: Int?, seasonNumber: Int, episodeNumber: Int) {
        if (watchPercentage.isNullOrZero()) {
            val string = context.getString(R.string.watch_next, seasonNumber, episodeNumber)
            setText(string)
        } else if (watchPercentage != null && watchPercentage > 95) {
            val string = context.getString(R.string.resume_next_again, seasonNumber, episodeNumber)
            setText(string)
        } else {
            val string = context.getString(R.string.resume_next, seasonNumber, episodeNumber)
            setText(string)
        }
    }

    private fun setText(text: String?) {
        findViewById<TextView>(R.id.button_text_view).text = text
    }

    /**
     * With show true and no resId, the current image is kept and only made visible.
     */
    fun setLeftIcon(show: Boolean, @DrawableRes resId: Int? = null) = findViewById<ImageView?>(R.id.ic_left)?.run {
        if (show) {
            resId?.let { this.setImageResource(it) }
            this.show()
        } else {
            this.hide()
        }
    }

    fun setWatchNextOrFallback(watchNextText: String?, @StringRes fallbackTextId: Int) {
        watchNextText?.let {
            setText(it)
        } ?: setWatchNextButtonText(fallbackTextId)
    }

    fun bindWatchNext(watchNextText: String?, watchPercentage: Int?, seasonNumber: Int, episodeNumber: Int) {
        watchNextText?.let {
            setText(it)
        } ?: setWatchNextText(watchPercentage, seasonNumber, episodeNumber)
    }

    /**
     * A null listener still installs a click handler, and that handler does nothing.
     */
    fun setClickListener(listener: (() -> Unit)?) {
        setOnClickListener { listener?.invoke() }
    }

    fun setProgress(progress: Int?) {
        findViewById<ProgressBar?>(R.id.progress_bar)?.apply {
            if (progress.isNullOrZero()) {
                hide()
            } else {
                show()
                this.progress = requireNotNull(progress)
            }
        }
    }

    fun setTextColor(@ColorInt resId: Int) {
        findViewById<TextView>(R.id.button_text_view).setTextColor(resId)
    }

    fun setWatchNextButtonText(@StringRes resourceId: Int) {
        setText(resources.getString(resourceId))
    }

    fun setWatchNextButtonText(watchNextText: String?) {
        setText(watchNextText)
    }

    companion object
}
