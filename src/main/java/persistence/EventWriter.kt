package persistence

/** Stores one event. */
interface EventWriter<T : Any> {
    fun write(element: T)
}
