/*
 * Exposes a supplied map only through the read-only Map interface, delegating every member to it.
 */
package app.graphql

/**
 * Nothing is copied at construction, so the view follows later changes made to the underlying map
 * through other references.
 */
class ReadOnlyValueMap3(private val __fields: Map<String, Any?>) : Map<String, Any?> {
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
