/*
 * Builds styled text for a TextView: a string resource is formatted with the highlighted words as
 * its format arguments. Every character then gets a regular typeface span, and each word found
 * gets a bold span, optionally with a fixed pixel size. The resource-id entry points resolve their
 * strings and pass them to applyHighlights, which sets the result as the view's text. The inner
 * span class reads the view's updateMeasureState flag each time text is measured, so that flag
 * should be set before the text is laid out.
 */
package de.ixviren.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class InfoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each font family is loaded once at construction and wrapped with Typeface.create in NORMAL
     * style.
     */
    private val camptonBook: Typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.campton_book), Typeface.NORMAL)
    private val camptonBold: Typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.campton_bold), Typeface.NORMAL)

    /**
     * When false, the spans change only how glyphs are drawn. Layout then measures with the view's
     * own typeface, while drawing uses the span's typeface.
     */
    var updateMeasureState: Boolean = true

    fun setTextWithHighlightResIds(textResId: Int, highlightedWordsResIds: Array<Int>) =
        setTextWithHighlights(textResId, highlightedWordsResIds.map { resources.getString(it) }.toTypedArray())

    fun setTextWithHighlights(textResId: Int, highlightedWords: Array<String>) {
        val text = resources.getString(textResId, *highlightedWords)
        applyHighlights(text, highlightedWords)
    }

    fun applyHighlights(text: String, highlightedWords: Array<String>, costumeFontSize: Int? = null) {

        val spannableString = SpannableString(text)

        spannableString.setSpan(TypefaceSpan(camptonBook), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        highlightedWords.forEach {
            // Only the first occurrence of each word is styled. A word the text does not contain
            // gives -1 and is skipped.
            val index = text.indexOf(it)

            if (index != -1) {

                val endIndex = index + it.length

                spannableString.setSpan(TypefaceSpan(camptonBold), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                costumeFontSize?.let { fontSize ->
                    spannableString.setSpan(AbsoluteSizeSpan(fontSize), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        setText(spannableString)
    }

    private inner class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

        override fun updateDrawState(tp: TextPaint?) {
            tp?.typeface = typeface
        }

        override fun updateMeasureState(textPaint: TextPaint) {
            if (updateMeasureState) {
                textPaint.typeface = typeface
            }
        }
    }
}
