// Stand-in for the minified androidx.core HtmlCompat (q4.b_2): fromHtml hands on to the real HtmlCompat.
package q4

import android.text.Spanned
import androidx.core.text.HtmlCompat

object b_2 {
    @JvmStatic
    fun a(source: String, flags: Int): Spanned = HtmlCompat.fromHtml(source, flags)
}
