// Stand-in for Compose ui-text's FontWeight's named weights under short names, which can't be had under
// those names: hands on to androidx.compose.ui.text.font.FontWeight.
package i3

import androidx.compose.ui.text.font.FontWeight

/** The named weights the code reads as FontWeight.b.x(). */
object FontWeightNames {
    /** Bold: headings such as the error message and the home subtitle. */
    fun d(): FontWeight = FontWeight.Bold

    /** SemiBold: the emphasised disclaimer label. */
    fun a(): FontWeight = FontWeight.SemiBold
}

val FontWeight.Companion.b: FontWeightNames get() = FontWeightNames
