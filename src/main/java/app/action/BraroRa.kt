package app.action

/**
 * Sink for pushing actions into the dispatch system.
 *
 * Actions pushed into this sink will be dispatched by the respective sink implementation.
 */
interface BraroRa<T> {

    /**
     * Pushes the given action into the dispatch.
     *
     * @param action The action to dispatch.
     */
    fun push(action: T)

    /**
     * Each createNoOp call returns a new instance. The class stays private, so only this factory
     * creates it.
     */
    companion object {

        /**
         * Returns a no operation implementation of [BraroRa].
         *
         * @param <T> The action type.</T>
         * @return The [BraroRa].
         */
        fun <T> createNoOp(): BraroRa<T> =
            NoOpBraroRa()

        /**
         * A no-op implementation of [BraroRa].
         *
         * @param <T> The action type.</T>
         */
        private class NoOpBraroRa<T> : BraroRa<T> {

            // Discards every action; nothing is stored or forwarded.
            override fun push(action: T) {
                // Intentionally left blank.
            }
        }
    }
}
