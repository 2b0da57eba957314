package app.pool2

import androidx.core.util.Pools

/**
 * An object pool: acquire hands out a pooled instance or null when the pool is empty, release puts an
 * instance back and tells whether the pool kept it. It is the androidx pool under this package's name.
 */
interface Pool<T : Any> : Pools.Pool<T>
