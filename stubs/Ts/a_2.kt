// Stand-in for the minified Timber 5 name Ts.a_2 (timber.log.Timber) and its Forest `a`, under the names the
// watch assistant's results screen calls; each member hands on to the real Timber.
package Ts

import timber.log.Timber

class a_2 {
    object a {
        /** Logs [t] at debug level. */
        @JvmStatic
        fun d(t: Throwable?) = Timber.d(t)

        /** Logs [t] with [message] as an error. */
        @JvmStatic
        fun e(t: Throwable?, message: String) = Timber.e(t, message)

        /** Logs [message] as an error. */
        @JvmStatic
        fun c(message: String) = Timber.e(message)

        /** The logger for [tag] (Timber.tag). */
        @JvmStatic
        fun u(tag: String) = Tagged(tag)
    }

    /** Messages under one tag: a() logs at info level. */
    class Tagged(private val tag: String) {
        fun a(message: String) = Timber.tag(tag).i(message)
    }
}
