/*
 * Presents a string-keyed map of field values as a read-only Map; FeaturedUpcomingLaneQuery keeps
 * its assets as a list of these. Each Map member forwards to the wrapped map, directly or through
 * helpers such as getField and fieldCount.
 */
package app.graphql

class ReadOnlyFieldMap18(__fields: Map<String, Any?>) : Map<String, Any?> {
    private val fields: Map<String, Any?>

    init {
        // Keeps the given map itself, not a copy, so later changes to a mutable source map show
        // through.
        this.fields = __fields
    }

    public fun hasField(key: String): Boolean {
        return fields.containsKey(key)
    }

    public fun getField(key: String): Any? {
        // Null means either no such key or a key stored with null; hasField separates the two
        // cases.
        return fields[key]
    }

    override public fun containsKey(key: String): Boolean {
        return hasField(key)
    }

    override public fun containsValue(value: Any?): Boolean {
        return fields.containsValue(value)
    }

    public fun fieldEntries(): Set<Map.Entry<String, Any?>> {
        return fields.entries
    }

    public fun fieldNames(): Set<String> {
        return fields.keys
    }

    override public val entries: Set<Map.Entry<String, Any?>>
        get() = fieldEntries()

    public fun fieldCount(): Int {
        return fields.size
    }

    public fun fieldValues(): Collection<Any?> {
        return fields.values
    }

    override public fun get(key: String): Any? {
        return getField(key)
    }

    override public fun isEmpty(): Boolean {
        return fields.isEmpty()
    }

    override public val keys: Set<String>
        get() = fieldNames()

    override public val size: Int
        get() = fieldCount()

    override public val values: Collection<Any?>
        get() = fieldValues()
}
