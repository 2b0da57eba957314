/*
 * Presents a string-keyed map of field values as a read-only Map. Each Map member is served by the
 * wrapped map, some through named helpers like getField and fieldCount, so the Map view and the
 * helpers always agree.
 */
package app.graphql

class NewsletterPreferenceFields(__fields: Map<String, Any?>) : Map<String, Any?> {
    private val fields: Map<String, Any?>

    init {
        // Holds the caller's own map, not a copy, so later changes to a mutable source map appear
        // through this object.
        this.fields = __fields
    }

    public fun hasField(key: String): Boolean {
        return fields.containsKey(key)
    }

    public fun getField(key: String): Any? {
        // Gives null for an absent key and for a key stored with null alike; hasField is the way
        // to distinguish them.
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
