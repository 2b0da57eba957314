package di

/** Hands out its instance only when get() is first called, so the caller pays for it on demand. */
fun interface LazyProvider<T> {
    fun get(): T
}
