/*
 * A rounded-corner container that inflates a text label and a progress bar into itself through
 * view binding and exposes both views, so callers set the text and drive the progress bar
 * directly.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import de.ixviren.ui.R
import databinding.ProgressbarButtonViewBinding

class ProgressBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedCornersLayout(context, attrs, defStyleAttr) {

    val progressButtonTextView: TextView
    val progressButtonProgressBar: ProgressBar

    init {
        val binding = ProgressbarButtonViewBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.progressbar_button_view,
                this,
                true
            )
        )
        // The vals have no initializer, so they must be assigned here, after inflation has created
        // the bound views.
        progressButtonTextView = binding.progressButtonTextView
        progressButtonProgressBar = binding.progressButtonProgressBar
    }
}
