/*
 * Wraps an existing map behind the read-only Map interface, and forwards every query and view
 * straight to it.
 */
package app.graphql

// Read-only map view over the given fields.
class FieldsMap(
    __fields: Map<String, Any?>,
) : Map<String, Any?> {
    /**
     * Keeps the caller's map by reference, not as a copy, so changes made through another
     * reference to that map show up here.
     */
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
