/*
 * Shows up to a capped number of keywords on one line, joined by a dot separator, and drops
 * trailing keywords until the joined text fits the width inside the padding. setKeywords filters
 * and stores the list. With more than one keyword, the fitting waits until onLayout has seen a
 * positive width, and onLayout then records that width in measureState and fits again.
 */
package de.ixviren.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.roundToInt

class KeywordsTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    attributeSetId: Int = 0,
) : AppCompatTextView(context, attributeSet, attributeSetId) {

    /**
     * Filtered, capped list from setKeywords; fitting always starts from this full list, so
     * keywords dropped earlier can reappear if the width grows.
     */
    private var keywords: List<String> = listOf()
    /**
     * Becomes Measured only in onLayout; setKeywords checks it to decide whether fitting can run
     * now or must wait for layout.
     */
    private var measureState: MeasureState = MeasureState.NotMeasured
    /**
     * Measured width minus start and end padding.
     */
    private val containerWidth: Int
        get() = (measuredWidth - paddingStart)
            .minus(paddingEnd)

    init {
        isSingleLine = true
    }

    /**
     * Recursively drops the last keyword until the rounded text width is within containerWidth or
     * one keyword remains, which is set even if too wide; e.g. three keywords measuring 250px in
     * 200px try two, measuring 150px, which are set.
     */
    private fun fitKeywords(keywords: List<String>) {
        val text = keywords.joinToString(DOT_SEPARATOR)

        if (keywords.size > 1 && paint.measureText(text).roundToInt() > containerWidth) {
            fitKeywords(keywords = keywords.dropLast(1))
        } else {
            super.setText(text)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val containerWidth = containerWidth

        // Refits only when the bounds changed and the width is positive, so a layout pass with
        // unchanged bounds keeps the current text.
        if (containerWidth > 0 && changed) {
            measureState = MeasureState.Measured(containerWidth = containerWidth)
            fitKeywords(keywords = keywords)
        }
    }

    fun setKeywords(keywords: List<String>?, maxCount: Int = 3) {
        this.keywords = (keywords ?: listOf())
            .filter { it.isNotEmpty() }
            .take(maxCount)

        // Zero or one keyword needs no fitting: an empty list gives empty text, and measureState
        // is not consulted.
        if (this.keywords.size <= 1) {
            setText(this.keywords.joinToString(DOT_SEPARATOR))
            return
        } else if (measureState is MeasureState.Measured) {
            fitKeywords(keywords = this.keywords)
        }
    }

    sealed interface MeasureState {
        data object NotMeasured : MeasureState
        data class Measured(val containerWidth: Int) : MeasureState
    }

    private companion object {
        const val DOT_SEPARATOR = " • "
    }
}
