/*
 * Forwards every Map member to the wrapped map and adds no mutators. The map is held by reference
 * rather than copied, so later changes to a mutable source show through.
 */
package app.graphql

// Read-only view over the given fields
class ReadOnlyMapTwo(private val __fields: Map<String, Any?>): Map<String, Any?> {
    override val entries: Set<Map.Entry<String, Any?>>
        get() = __fields.entries
    override val keys: Set<String>
        get() = __fields.keys
    override val size: Int
        get() = __fields.size
    override val values: Collection<Any?>
        get() = __fields.values

    override fun isEmpty(): Boolean = __fields.isEmpty()

    /**
     * Tells an absent key apart from a key mapped to null, which get alone cannot do.
     */
    override fun containsKey(key: String): Boolean {
        return __fields.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

    override operator fun get(key: String): Any? {
        return __fields[key]
    }
}
