package app.graphql

/**
 * Read only map for easier access of raw object values.
 * Read-only view that keeps a reference to __fields and takes no copy, so later changes to that
 * map appear here. equals and hashCode are not overridden, so two instances compare by identity
 * even when they hold the same fields.
 */
class ReadOnlyValueMap(private val __fields: Map<String, Any?>) : Map<String, Any?> {
    fun hasKey(key: String): Boolean {
        return __fields.containsKey(key)
    }

    fun getByKey(key: String): Any? {
        return __fields[key]
    }

    fun hasField(key: String): Boolean = __fields.containsKey(key)

    fun containsField(key: String): Boolean = __fields.containsKey(key)

    /**
     * A null result does not mean the key is absent, because a stored null looks the same. Check
     * hasField first.
     */
    fun getField(key: String): Any? = __fields[key]

    fun getFieldEntries(): Set<Map.Entry<String, Any?>> = __fields.entries

    fun getFieldNames(): Set<String> = __fields.keys

    fun getFieldCount(): Int = __fields.size

    fun getFieldValues(): Collection<Any?> = __fields.values

    override fun containsKey(key: String): Boolean {
        return this.hasKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return __fields.containsValue(value)
    }

    fun entryItems(): Set<Map.Entry<String, Any?>> {
        return __fields.entries
    }

    fun keyItems(): Set<String> {
        return __fields.keys
    }

    override val entries: Set<Map.Entry<String, Any?>>
        get() = this.entryItems()

    fun count(): Int {
        return __fields.size
    }

    fun valueItems(): Collection<Any?> {
        return __fields.values
    }

    /**
     * Returns null both for a missing key and for a key mapped to null; use containsKey to tell
     * them apart.
     */
    override fun get(key: String): Any? {
        return this.getByKey(key)
    }

    override fun isEmpty(): Boolean {
        return __fields.isEmpty()
    }

    override val keys: Set<String>
        get() = this.keyItems()

    override val size: Int
        get() = this.count()

    override val values: Collection<Any?>
        get() = this.valueItems()
}
