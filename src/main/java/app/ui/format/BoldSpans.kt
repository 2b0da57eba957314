/*
 * Returns the string as a Spanned with start until end set in the bold font at boldFontSize; if
 * the font doesn't load, no span is set.
 */
package app.ui.format

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import app.ui.res.FontLoader
import de.ixviren.ui.R
import de.ixviren.ui.text.CustomTypefaceSpan

fun String.makeBoldSpan(context: Context, boldFontSize: Float, start: Int, end: Int): Spanned {

    val campton = FontLoader.getFont(context, R.font.campton_bold)

    return SpannableString(this).also {
        if (campton != null) {
            // Inclusive flags widen the span to text later inserted at either edge.
            it.setSpan(CustomTypefaceSpan("", campton, boldFontSize), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
