/*
 * Shows one text line inside a RelativeLayout and hides the whole layout when that text is blank.
 * The init block reads the first styled attribute of BulletTextView from XML and passes it to
 * setText, which sets both the inner text and the layout's visibility.
 */
package de.ixviren.mobile.app.legacyui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import databinding.BulletTextViewBinding
import de.renmezo.prirodor.R
import app.core2.empty

class BulletTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = BulletTextViewBinding.inflate(LayoutInflater.from(context), this)

    init {

        // Save the styled attributes from the source XML, we'll need to extract some "text" values
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.BulletTextView, 0, 0)) {
            try {
                // If the attribute is not set in XML, String.empty() is used instead of null,
                // because setText takes a non-null String.
                setText(getString(0) ?: String.empty())
            } finally {
                recycle()
            }
        }
    }


    fun setText(newText: String) {
        with(binding) {
            bulletTextView.text = newText
            // Inside with(binding), visibility refers to this RelativeLayout and not to
            // bulletTextView, so blank or whitespace-only text takes the whole view out of layout.
            visibility = if (newText.isNotBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            invalidate()
            requestLayout()
        }
    }
}
