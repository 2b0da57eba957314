/*
 * Returns every event unchanged. All instances compare equal whatever their type parameter.
 */
package app.events

class IdentityEventMapper<T : Any> : EventMapper<T> {
    override fun map(event: T): T {
        return event
    }

    override fun equals(other: Any?): Boolean = other is IdentityEventMapper<*>

    override fun hashCode(): Int = 0
}
