/*
 * Exposes a field map through the read-only Map interface, forwarding every member to __fields,
 * with containsKey and get routed through hasField and getFieldValue.
 */
package app.graphql

class ReadOnlyFieldMap50(
    private val __fields: Map<String, Any?>,
) : Map<String, Any?> {

    fun hasField(key: String): Boolean = __fields.containsKey(key)

    /**
     * Returns null both for a missing key and for a key stored with null, and only hasField tells
     * the two apart. For example, with {"a": null}, getFieldValue("a") and getFieldValue("b") are
     * both null, but only hasField("a") is true.
     */
    fun getFieldValue(key: String): Any? = __fields[key]

    override val entries: Set<Map.Entry<String, Any?>>
        get() = __fields.entries

    override val keys: Set<String>
        get() = __fields.keys

    override val size: Int
        get() = __fields.size

    override val values: Collection<Any?>
        get() = __fields.values

    override fun isEmpty(): Boolean = __fields.isEmpty()

    override fun containsKey(key: String): Boolean = hasField(key)

    override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

    override operator fun get(key: String): Any? = getFieldValue(key)
}
