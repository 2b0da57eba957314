/*
 * Single-method abstraction for running a no-argument block; how it runs is left to
 * implementations.
 */
package app.coroutines

interface Runner {
    fun runBlock(block: () -> Unit)
}
