/*
 * Single-method key event callback that returns a Boolean and can be written as a lambda.
 */
package app.player

import android.view.KeyEvent

fun interface KeyEventHandler {
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
