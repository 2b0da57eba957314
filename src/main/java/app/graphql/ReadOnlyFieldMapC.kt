/*
 * Wraps a caller-supplied map and forwards every read to it. Only Map's members are exposed, so
 * nothing is written through this class, but later changes to the wrapped map show through.
 */
package app.graphql

// Read-only view over a built field map.
class ReadOnlyFieldMapC(private val fields: Map<String, Any?>) : Map<String, Any?> {
    override val entries: kotlin.collections.Set<kotlin.collections.Map.Entry<kotlin.String, kotlin.Any?>>
        get() = fields.entries

    override val keys: kotlin.collections.Set<kotlin.String>
        get() = fields.keys

    override val size: kotlin.Int
        get() = fields.size

    override val values: kotlin.collections.Collection<kotlin.Any?>
        get() = fields.values

    override fun containsKey(key: kotlin.String): kotlin.Boolean = fields.containsKey(key)

    override fun containsValue(value: kotlin.Any?): kotlin.Boolean = fields.containsValue(value)

    /**
     * Returns null both for a missing key and for a key stored with null; use containsKey to tell
     * these apart.
     */
    override fun get(key: kotlin.String): kotlin.Any? = fields[key]

    override fun isEmpty(): kotlin.Boolean = fields.isEmpty()
}
