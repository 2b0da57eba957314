package viewtext

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.annotation.StyleRes

/**
 * Gives the characters of [text] from [start] (inclusive) to [end] (exclusive) the text appearance
 * [styleRes]; by default the whole text.
 */
fun applyTextAppearance(
    text: Spannable,
    context: Context,
    @StyleRes styleRes: Int,
    start: Int = 0,
    end: Int = text.length,
) {
    text.setSpan(TextAppearanceSpan(context, styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
