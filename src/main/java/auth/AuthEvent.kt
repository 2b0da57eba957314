/*
 * Base type for named auth events that carry a property map and compare by value.
 */
package auth

sealed class AuthEvent(
    val name: String,
    val properties: Map<String, Any>
) {
    /**
     * Both sides must be the same concrete subclass, so two subclasses with equal name and
     * properties stay unequal.
     */
    override fun equals(other: Any?) =
        other is AuthEvent && this::class == other::class && name == other.name && properties == other.properties

    override fun hashCode() = name.hashCode() + properties.hashCode()
}
