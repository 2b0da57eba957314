/*
 * Keeps up to maxPoolSize released instances in a fixed array and hands them back last in, first
 * out, with no locking; slots below poolSize hold instances and every slot above is null.
 */
package app.pool2

/**
 * Simple (non synchronized) implementation of [Pool].
 *
 * @param maxPoolSize The size of the pool.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    private val pool: Array<Any?>
    private var poolSize: Int = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return if (poolSize > 0) {
            val lastIndex = poolSize - 1
            val instance = pool[lastIndex] as T
            pool[lastIndex] = null
            poolSize--
            instance
        } else null
    }

    override fun release(instance: T): Boolean {
        // Identity scan, so releasing the same object twice throws; with max 2, releasing a then b
        // returns true twice, a third release returns false, and acquire then yields b.
        if (containsInstance(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
            return true
        }
        return false
    }

    private fun containsInstance(instance: T): Boolean {
        for (i in 0 until poolSize) {
            if (pool[i] === instance) return true
        }
        return false
    }

}
