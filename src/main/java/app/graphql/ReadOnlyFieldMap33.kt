/*
 * Answers every Map query by delegating to the wrapped map, so later changes made to that map
 * through another reference show here. equals and hashCode are not overridden, so wrappers over
 * equal maps compare unequal.
 */
package app.graphql

// Read-only map view over the given fields.
class ReadOnlyFieldMap33(
    private val fields: Map<String, Any?>
) : Map<String, Any?> {
    override val entries: Set<Map.Entry<String, Any?>>
        get() = fields.entries

    override val keys: Set<String>
        get() = fields.keys

    override val size: Int
        get() = fields.size

    override val values: Collection<Any?>
        get() = fields.values

    override fun containsKey(key: String): Boolean = fields.containsKey(key)

    override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

    override fun get(key: String): Any? = fields[key]

    override fun isEmpty(): Boolean = fields.isEmpty()
}
