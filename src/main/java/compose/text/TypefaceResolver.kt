/*
 * Font family resolver that also maps weight, style and synthesis to a typeface.
 */
package compose.text

import android.graphics.Typeface
import font.FontFamilyResolver
import font.FontWeight

interface TypefaceResolver: FontFamilyResolver {
    fun resolve(fontWeight: FontWeight, fontStyle: Int, synthesis: Int): Typeface
}
