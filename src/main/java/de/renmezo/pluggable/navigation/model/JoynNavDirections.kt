package de.renmezo.pluggable.navigation.model

import android.os.Bundle
import androidx.annotation.Keep
import r5.NavDirection

/**
 * Data class equality compares args by reference, since Bundle does not compare contents.
 */
@Keep
data class JoynNavDirections(
    val actionID: Int,
    val args: Bundle,
) : NavDirection {
    override val actionId: Int
        get() = actionID
    override val arguments: Bundle
        get() = args
}
