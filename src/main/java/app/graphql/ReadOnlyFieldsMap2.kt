/*
 * Wraps a map as a read-only Map, answering each member by delegating straight to the stored
 * fields.
 */
package app.graphql

class ReadOnlyFieldsMap2(__fields: Map<String, Any?>) : Map<String, Any?> {
    /**
     * The map is kept without copying, so lookups and views follow later changes to the passed
     * map.
     */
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
        // Gives null both for a missing key and for a key mapped to null, and containsKey is what
        // tells these apart.
        return fields[key]
    }

    override fun isEmpty(): Boolean {
        return fields.isEmpty()
    }
}
