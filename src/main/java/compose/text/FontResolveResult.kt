/*
 * Chain of font results, each taking a snapshot of its value at construction; isChanged turns true
 * once this or any later link holds a different object.
 */
package compose.text

import android.graphics.Typeface
import androidx.compose.runtime.State

internal class FontResolveResult(private val resolveResult: State<Any>, private val next: FontResolveResult?) {
    val typeface: Typeface
        get() = cachedValue as Typeface

    private val cachedValue: Any = resolveResult.value

    val isChanged: Boolean
        get() = resolveResult.value !== cachedValue || next?.isChanged == true
}
