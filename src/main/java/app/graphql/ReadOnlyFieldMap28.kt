/*
 * Presents a read-only Map view by forwarding each query to the map it was built with.
 */
package app.graphql

/**
 * Stores the map reference as given, so a mutable map changed elsewhere changes what this view
 * reports.
 */
class ReadOnlyFieldMap28(private val __fields: Map<String, Any?>) : Map<String, Any?> {
  override val keys: Set<String>
    get() = __fields.keys

  override val size: Int
    get() = __fields.size

  override val values: Collection<Any?>
    get() = __fields.values

  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

  override fun isEmpty(): Boolean = __fields.isEmpty()

  override fun get(key: String): Any? = __fields[key]
}
