/*
 * Wraps a Runnable with a thread name derived from the given name, and delegates run to it.
 */
package thread

import java.util.Locale

class NamedRunnable(name: String, private val runnable: Runnable) : Runnable {

    val threadName: String = name.replace(threadNamePattern, "_")
        .lowercase(Locale.US)

    override fun run() {
        runnable.run()
    }
}
