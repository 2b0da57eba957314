package app.graphql

/**
 * Keeps the given map itself, not a copy, so later changes to a mutable source map show through
 * this read-only view.
 */
class ReadOnlyFieldMap(__fields: Map<String, Any?>) : Map<String, Any?> {
    private val fields: Map<String, Any?> = __fields

    override val entries: Set<Map.Entry<String, Any?>>
        get() = fields.entries

    override val keys: Set<String>
        get() = fields.keys

    override val size: Int
        get() = fields.size

    override val values: Collection<Any?>
        get() = fields.values

    override fun containsKey(key: String): Boolean {
        return fields.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return fields.containsValue(value)
    }

    override fun get(key: String): Any? {
        return fields[key]
    }

    override fun isEmpty(): Boolean {
        return fields.isEmpty()
    }
}
