// Stand-in for the minified Timber 5 name br0.a_2 (timber.log.Timber) and its Forest `a`; each member
// hands on to the real Timber. Only the members the code calls are here.
package br0

import timber.log.Timber

class a_2 {
    companion object {
        /** Logs [t] at debug level. */
        @JvmStatic
        fun d(t: Throwable?) = Timber.d(t)
    }

    object a {
        /** Logs [t] with [message] as a warning. */
        @JvmStatic
        fun q(t: Throwable?, message: String) = Timber.w(t, message)

        /** Logs [t] at debug level. */
        @JvmStatic
        fun d(t: Throwable?) = Timber.d(t)

        /** Logs [message] at info level. */
        @JvmStatic
        fun r(message: String) = Timber.i(message)

        /** Logs [message] as an error. */
        @JvmStatic
        fun c(message: String) = Timber.e(message)

        /** The logger for [tag]: a() and j() log at debug level, c() as an error. */
        @JvmStatic
        fun v(tag: String) = Tagged(tag)
    }

    /** Messages under one tag, as Timber.tag(tag) gives them. */
    class Tagged(private val tag: String) {
        fun a(message: String) = Timber.tag(tag).d(message)

        fun c(message: String) = Timber.tag(tag).e(message)

        fun j(message: String) = Timber.tag(tag).d(message)
    }
}
