/*
 * Presents a field map as a read-only Map with hasField and getField helpers. Lookups, size and
 * views all come straight from the wrapped map.
 */
package app.graphql

public class ReadOnlyFieldMap39(
    private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
    public fun hasField(key: String): Boolean = __fields.containsKey(key)

    public fun getField(key: String): Any? = __fields.get(key)

    public override val entries: Set<Map.Entry<String, Any?>>
        get() = __fields.entries

    public override val keys: Set<String>
        get() = __fields.keys

    public override val size: Int
        get() = __fields.size

    public override val values: Collection<Any?>
        get() = __fields.values

    public override fun containsKey(key: String): Boolean = hasField(key)

    /**
     * Scans the wrapped map's values. Unlike containsKey, this does not go through a helper.
     */
    public override fun containsValue(`value`: Any?): Boolean = __fields.containsValue(value)
    public override fun get(key: String): Any? = getField(key)
    public override fun isEmpty(): Boolean = __fields.isEmpty()
}
