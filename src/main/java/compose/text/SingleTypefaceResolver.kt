/*
 * Resolver that returns its one typeface whatever weight, style or synthesis is asked.
 */
package compose.text

import android.graphics.Typeface
import font.FontWeight

internal class SingleTypefaceResolver(private val typeface: Typeface): TypefaceResolver {
    override fun resolve(fontWeight: FontWeight, fontStyle: Int, synthesis: Int): Typeface {
        return typeface
    }
}
