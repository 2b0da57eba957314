// Stand-in for Compose ui-graphics' Color's named colours under short names, which can't be had under
// those names: hands on to androidx.compose.ui.graphics.Color.
package c2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.i

/** The named colours the code reads as Color.b.x(). */
object ColorNames {
    /** Black: the retry button's label. */
    fun a(): Color = Color.a()

    /** White: the error message and the retry button behind its black label. */
    fun d(): Color = Color.White

    /** Light grey: the ripple drawn over popups. */
    fun h(): Color = Color.LightGray

    /** White: text on dark screens (home subtitle, dialog buttons). */
    fun i(): Color = Color.i()
}

val Color.Companion.b: ColorNames get() = ColorNames
