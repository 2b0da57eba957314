/*
 * Wraps a field map as a read-only Map: every override calls a helper such as getField or
 * fieldCount, which reads __fields. The reference is stored as passed, so changes made through it
 * elsewhere appear here.
 */
package app.graphql

class ReadOnlyFieldMap34(
    private val __fields: Map<String, Any?>
) : Map<String, Any?> {
    fun containsField(key: String): Boolean = __fields.containsKey(key)

    /**
     * Null here is ambiguous: {"k" to null} gives null for "k" and for an absent key, but
     * containsField("k") returns true only for the first.
     */
    fun getField(key: String): Any? = __fields[key]

    override fun containsKey(key: String): Boolean = containsField(key)

    override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

    fun fieldEntries(): Set<Map.Entry<String, Any?>> = __fields.entries

    fun fieldKeys(): Set<String> = __fields.keys

    override val entries: Set<Map.Entry<String, Any?>> get() = fieldEntries()

    fun fieldCount(): Int = __fields.size

    fun fieldValues(): Collection<Any?> = __fields.values

    override fun get(key: String): Any? = getField(key)

    override fun isEmpty(): Boolean = __fields.isEmpty()

    override val keys: Set<String> get() = fieldKeys()

    override val size: Int get() = fieldCount()

    override val values: Collection<Any?> get() = fieldValues()
}
