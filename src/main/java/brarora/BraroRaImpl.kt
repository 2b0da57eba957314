/*
 * Implements BraroRa by passing each pushed action straight to the onPushed callback.
 */
package brarora

import app.action.BraroRa

data class BraroRaImpl<T>(private val onPushed: (action: T) -> Unit) : BraroRa<T> {
    override fun push(action: T) {
        onPushed.invoke(action)
    }
}
