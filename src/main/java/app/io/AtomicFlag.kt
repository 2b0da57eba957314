/*
 * Wraps an AtomicBoolean so that a single flag can be read and set from several threads.
 */
package app.io

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initialValue: Boolean) {

    private val flag = AtomicBoolean(initialValue)

    fun getFlag() = flag.get()

    fun setFlag(value: Boolean) = flag.set(value)

}
