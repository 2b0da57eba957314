/*
 * Exposes the passed map through the read-only Map interface, with each member forwarding directly
 * to fields.
 */
package app.graphql

class ReadOnlyFieldsMap3(__fields: Map<String, Any?>) : Map<String, Any?> {
    /**
     * The same map instance is held and not copied, so the size, views and lookups reflect its
     * current state.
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
        return fields[key]
    }

    override fun isEmpty(): Boolean {
        // True exactly when the wrapped map has no entries, which is also when size reports 0.
        return fields.isEmpty()
    }
}
