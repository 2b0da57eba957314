/*
 * Creates a new MutableState holding false on every invocation, with no instance shared between
 * calls.
 */
package de.ixviren.mobile.userfeedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object StateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
