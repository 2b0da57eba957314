package ads.player

/**
 * Generic error handling policy that uses a list of strategies to decide whether to retry.
 *
 * @property strategies The list of error handling strategies to consider.
 */
class ErrorRetryLimiter(
    private val strategies: List<ErrorHandler>
) {

    /**
     * Keyed by strategy class name, so two instances of the same class share one count.
     */
    private val errorCounts = mutableMapOf<String, Int>()

    private fun strategyName(strategy: ErrorHandler): String = strategy::class.java.name

    /**
     * Clears all counts, giving every strategy its full retry allowance again.
     */
    fun reset() = errorCounts.clear()


    fun shouldRetry(
        errorContext: PlaybackErrorContext
    ): Boolean {
        // With no matching strategy there is no retry, and no count changes.
        val strategy = strategies.firstOrNull { it.shouldHandle(errorContext) }
            ?: return false

        // The strategy's priority caps how many retries it may trigger.
        val currentPriority = strategy.priority
        val name = strategyName(strategy)
        val count = errorCounts.getOrDefault(name, 0)
        // Example: priority 2 returns true on the first and second match and false from the third
        // on, until reset. A priority of 0 or less never retries.
        return if (count < currentPriority) {
            errorCounts[name] = count + 1
            true
        } else {
            false
        }
    }
}
