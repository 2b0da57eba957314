package app.graphql

/**
 * Keeps the given map itself, not a copy, so later changes to a mutable source map show through
 * this read-only view.
 */
class ReadOnlyFieldMap(__fields: Map<String, Any?>) : Map<String, Any?> {
    private val fields: Map<String, Any?> = __fields

    fun hasField(key: String): Boolean = fields.containsKey(key)

    fun containsField(key: String): Boolean = fields.containsKey(key)

    /**
     * getField returns null both for a missing key and for a key stored with a null value. Use
     * hasField (or containsField) to tell the two apart.
     */
    fun getField(key: String): Any? = fields[key]

    fun getFieldEntries(): Set<Map.Entry<String, Any?>> = fields.entries

    fun getFieldNames(): Set<String> = fields.keys

    fun getFieldCount(): Int = fields.size

    /** The wrapped map's values; Kotlin callers of the former fieldValues property call this. */
    fun getFieldValues(): Collection<Any?> = fields.values

    val count: Int
        get() = fields.size

    override val entries: Set<Map.Entry<String, Any?>>
        get() = fields.entries

    override val keys: Set<String>
        get() = fields.keys

    /**
     * Same value as count; both read the wrapped map's size.
     */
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
