/*
 * Declares a registry of callbacks of type T that can be added, removed, cleared and visited.
 */
package app.model

internal interface CallbackRegistry<out T> {
    fun add(callback: @UnsafeVariance T)

    fun addFirst(callback: @UnsafeVariance T)

    /**
     * Visits only the registered callbacks that are instances of filter, passing each one already
     * cast to R.
     */
    fun <R : @UnsafeVariance T> forEachOfType(filter: Class<R>, action: (R) -> Unit)

    fun clear()

    fun forEach(action: (@UnsafeVariance T) -> Unit)

    fun remove(callback: @UnsafeVariance T)
}
