/*
 * Playback request arguments, built through a builder whose deeplink flag starts false.
 */
package playback2

data class PlaybackRequestArgs(
    val isDeeplink: Boolean,
) {
    companion object {
        /**
         * For example, build { setDeeplink(true) } gives isDeeplink = true, while build() gives
         * false.
         */
        fun build(builder: Builder.() -> Unit = {}) = Builder().apply(builder).build()
    }

    class Builder {
        private var deeplink = false

        fun setDeeplink(isDeeplink: Boolean): Builder {
            deeplink = isDeeplink
            return this
        }

        fun build() = PlaybackRequestArgs(deeplink)
    }
}
