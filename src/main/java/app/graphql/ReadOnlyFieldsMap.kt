/*
 * Presents a given map as a read-only Map by forwarding every query to the wrapped fields, with no
 * state of its own. The named helpers, such as hasField, getField and getCount, return the same
 * results as the matching Map members.
 */
package app.graphql

class ReadOnlyFieldsMap(__fields: Map<String, Any?>) : Map<String, Any?> {
    /**
     * The map is stored by reference and not copied, so later changes by its owner show up here.
     */
    private val fields = __fields

    fun hasField(key: String): Boolean = fields.containsKey(key)

    fun getField(key: String): Any? = fields[key]

    /**
     * Returns the wrapped map's own entry set, which follows its current contents.
     */
    fun getEntryView(): Set<Map.Entry<String, Any?>> = fields.entries

    fun getKeyView(): Set<String> = fields.keys

    fun getCount(): Int = fields.size

    fun getValueView(): Collection<Any?> = fields.values

    override val entries: Set<Map.Entry<String, Any?>>
        get() {
            return fields.entries
        }
    override val keys: Set<String>
        get() {
            return fields.keys
        }
    override val size: Int
        get() {
            return fields.size
        }
    override val values: Collection<Any?>
        get() {
            return fields.values
        }

    override fun containsKey(key: String): Boolean {
        return fields.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return fields.containsValue(value)
    }

    override fun get(key: String): Any? {
        return fields[key]
    }

    override fun isEmpty(): Boolean {
        return fields.isEmpty()
    }
}
