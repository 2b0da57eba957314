package compose.text

import android.graphics.Typeface
import state.ComposeState

internal class FontResolveResult(private val resolveResult: ComposeState<Any>, private val next: FontResolveResult?) {
    val typeface: Typeface
        get() = cachedValue as Typeface

    /**
     * Captured once at construction. isChanged compares by identity against the current value and
     * then checks the rest of the chain.
     */
    private val cachedValue: Any = resolveResult.value

    val isChanged: Boolean
        get() = resolveResult.value !== cachedValue || next?.isChanged == true
}
