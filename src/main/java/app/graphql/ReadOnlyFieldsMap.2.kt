package app.graphql

/**
 * Holds the given map without copying it, so later changes through another reference show here.
 */
class ReadOnlyFieldsMap(private val fields: Map<String, Any?>) : Map<String, Any?> {
    fun hasField(key: String): Boolean = fields.containsKey(key)

    fun getField(key: String): Any? = fields[key]

    fun getEntryView(): Set<Map.Entry<String, Any?>> = fields.entries

    fun getKeyView(): Set<String> = fields.keys

    fun getCount(): Int = fields.size

    fun getValueView(): Collection<Any?> = fields.values

    override val entries: Set<Map.Entry<String, Any?>>
        get() = getEntryView()
    override val keys: Set<String>
        get() = getKeyView()
    override val size: Int
        get() = getCount()
    override val values: Collection<Any?>
        get() = getValueView()

    override fun containsKey(key: String): Boolean = hasField(key)

    override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

    /**
     * Returns null for a missing key and for a null value alike; containsKey tells them apart.
     */
    override fun get(key: String): Any? = getField(key)

    override fun isEmpty(): Boolean = fields.isEmpty()
}
