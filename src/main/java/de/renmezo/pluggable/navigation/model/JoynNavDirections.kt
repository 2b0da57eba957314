/*
 * Adapts a plain action id and argument Bundle to NavDirections. Both getters return the stored
 * values directly, so the Bundle is shared, not copied.
 */
package de.renmezo.pluggable.navigation.model

import android.os.Bundle
import androidx.annotation.Keep
import androidx.navigation.NavDirections

@Keep
data class JoynNavDirections(
    val actionID: Int,
    val args: Bundle,
) : NavDirections {
    override val actionId: Int
        get() = actionID
    override val arguments: Bundle
        get() = args
}
