package app.graphql

/**
 * Keeps the given map without copying it and forwards every read to it, so later changes made
 * through another reference to that map show up here.
 */
class ReadOnlyFieldsMap(__fields: Map<String, Any?>) : Map<String, Any?> {
    private val fields = __fields

    override val entries: Set<Map.Entry<String, Any?>>
        get() {
            return fields.entries
        }
    override val keys: Set<String>
        get() {
            return fields.keys
        }
    override val size: Int
        get() {
            return fields.size
        }
    override val values: Collection<Any?>
        get() {
            return fields.values
        }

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
