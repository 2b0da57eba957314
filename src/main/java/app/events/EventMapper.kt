/*
 * Contract for transforming an event, where returning null drops it.
 */
package app.events

interface EventMapper<T : Any> {
    fun map(event: T): T?
}
