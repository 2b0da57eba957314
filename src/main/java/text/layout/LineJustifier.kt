package text.layout

import android.text.StaticLayout

internal object LineJustifier {

    /**
     * Applies the specified justification mode to the provided [builder] instance.
     * @param builder The [StaticLayout.Builder] instance to use to construct the composed [StaticLayout] instance.
     * @param justificationMode The mode of justification of lines.
     */
    @JvmStatic
    fun applyJustification(builder: StaticLayout.Builder, justificationMode: Int) {
        // Callers must be on API 26 or higher, where this builder method exists.
        builder.setJustificationMode(justificationMode)
    }
}
