/*
 * Combines a clickable text label with a progress bar, inflated from a layout chosen through the
 * ResumeButton styleable. setProgress shows the bar only for a non-null, non-zero value.
 * setEpisodeLabel picks between a watch-next label and a resume label using the same zero-or-null
 * test. Passing the same progress to both keeps the bar and the label in agreement.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.ui.hide
import de.renmezo.pluggable.core.ui.show

/**
 * Button with progress bar
 */
class ButtonProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ProgressButtonBase(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val themedAttr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ResumeButton,
            0, 0)
        try {
            // Index 0 is the styleable's first attribute. When it is absent, the default
            // progress_button layout is used, and it is inflated straight into this view.
            val progressButtonResId = themedAttr.getResourceId(0, R.layout.progress_button)
            LayoutInflater.from(context).inflate(progressButtonResId, this, true)
        } finally {
            // The finally block recycles the typed array even if inflation throws.
            themedAttr.recycle()
        }
    }

    fun setClickListener(listener: (() -> Unit)?) {
        // A null listener still installs a click handler, one that does nothing.
        findViewById<TextView>(R.id.button_text_view).setOnClickListener {
            listener?.invoke()
        }
    }

    private fun setText(text: String) {
        findViewById<TextView>(R.id.button_text_view).text = text
    }

    fun setProgress(progress: Int?) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)

        if (progress.run{
            this != 0 && this != null}) {
            progressBar.show()
            // This cannot throw, because null was already ruled out just above.
            requireNotNull(progress).let {
                progressBar.progress = it
            }
        } else {
            progressBar.hide()
        }
    }

    /**
     * Sets the episode label for watch next item and included progress
     *
     * @param progress 0 indicates no progress
     */
    fun setEpisodeLabel(progress: Int?, seasonNumber: Int, episodeNumber: Int) {
        if (progress.run { this == 0 || this == null }) {
            val watchNextLabel = context.getString(R.string.watch_next, seasonNumber, episodeNumber)
            setText(watchNextLabel)
        } else {
            val resumeNexLabel = context.getString(R.string.resume_next, seasonNumber, episodeNumber)
            setText(resumeNexLabel)
        }
    }
}
