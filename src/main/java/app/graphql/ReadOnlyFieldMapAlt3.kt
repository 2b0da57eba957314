/*
 * Forwards every Map member to the wrapped map and adds no member that changes it. The constructor
 * keeps the reference itself, so later changes to the underlying map show through.
 */
package app.graphql

/**
 * Vista de solo lectura sobre el mapa de campos recibido.
 */
class ReadOnlyFieldMapAlt3(
    private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
    override val entries: Set<Map.Entry<String, Any?>>
        get() = __fields.entries
    override val keys: Set<String>
        get() = __fields.keys
    override val size: Int
        get() = __fields.size
    override val values: Collection<Any?>
        get() = __fields.values

    override fun containsKey(key: String) = __fields.containsKey(key)

    override fun containsValue(value: Any?) = __fields.containsValue(value)

    /**
     * Null here can mean either a missing key or a stored null.
     */
    override fun get(key: String) = __fields[key]

    override fun isEmpty(): Boolean = __fields.isEmpty()
}
