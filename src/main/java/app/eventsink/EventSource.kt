package app.eventsink

interface EventSource <T> {
    /**
     * Delivers events that this source has collected to the specified [action] callback.
     * @param action The callback to receive events sent into this source.
     */
    fun observe(action: (T) -> Unit)

    companion object {
        // One instance serves every T because it holds nothing and never calls action.
        private val EMPTY = EmptySource<Any>()

        // The unchecked cast never reaches a T, since observe ignores action.
        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): EventSource<T> = EMPTY as EventSource<T>

        private class EmptySource<T>: EventSource<T> {
            override fun observe(action: (T) -> Unit) {
                // no op
            }

            override fun toString(): String = "Empty Source"
        }
    }
}
