/*
 * Gives read-only Map access to a wrapped field map and adds hasField and getField. Every query
 * and view forwards to that map, so results change whenever its contents do.
 */
package app.graphql

public class ReadOnlyFieldMap110(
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

    /**
     * Routes through hasField. A key stored with a null value therefore reports true here, while
     * get still returns null.
     */
    public override fun containsKey(key: String): Boolean = hasField(key)

    public override fun containsValue(`value`: Any?): Boolean = __fields.containsValue(value)
    public override fun get(key: String): Any? = getField(key)
    public override fun isEmpty(): Boolean = __fields.isEmpty()
}
