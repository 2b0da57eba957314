/*
 * Shows a limited number of keywords as one bullet-joined line that fits the view. Width is known
 * only after layout, so setKeywords stores the filtered list and renders it at once only if a
 * width was already measured. Otherwise onLayout renders it on the first changed layout with a
 * positive width. Rendering measures the joined text with the view's paint and retries with fewer
 * keywords until it fits.
 */
package de.ixviren.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import kotlin.math.roundToInt

/**
 * Single-line text view that shows keywords separated by bullets,
 * dropping trailing keywords until the line fits the available width.
 */
class KeywordsTextView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrSet, defStyle) {

    init {
        setSingleLine(true)
    }

    /**
     * Width left for text once both horizontal paddings are taken off the measured width.
     */
    private val containerWidth: Int
        get() = measuredWidth -
            paddingStart -
            paddingEnd


    sealed class KeywordsState {
        data class Measured(val containerWidth: Int) : KeywordsState()

        object Unmeasured : KeywordsState()
    }

    private var state: KeywordsState = KeywordsState.Unmeasured

    private var keywords: List<String> = emptyList()

    private fun renderKeywords(list: List<String>) {

        val sb = list.joinToString(" • ")

        // Recursion ends at one or zero keywords, which are set whatever their width. For example,
        // a 250 px line in a 200 px container is retried without its last keyword.
        val fits = sb.let { text ->
            if (list.size <= 1) { true } else {
                paint.measureText(text).roundToInt() <= containerWidth
            }
        }

        if (fits) {
            super.setText(sb)
        } else {
            renderKeywords(list.dropLast(1))
        }
    }

    override fun onLayout(ch: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(ch, l, t, r, b)

        val cw = containerWidth

        if (cw > 0 && ch) {
            state = KeywordsState.Measured(cw)
            renderKeywords(keywords)
        }
    }

    fun setKeywords(list: List<String>?, limit: Int = 3) {


        keywords = list?.filter { it.isNotEmpty() }?.take(limit) ?: emptyList()

        if (keywords.size <= 1) {
            text = keywords.joinToString(" • ")
        } else if (state is KeywordsState.Measured) {
            renderKeywords(keywords)
        }
    }

}
