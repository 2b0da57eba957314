/*
 * Exposes a stored map only through the read-only Map interface. Each member passes straight
 * through to it, and no copy is taken.
 */
package app.graphql

class ReadOnlyFieldMap29(private val __fields: Map<String, Any?>) : Map<String, Any?> {
  override fun get(key: String) = __fields[key]

  override fun containsKey(key: String) = __fields.containsKey(key)

  /**
   * keys, values and entries are all the wrapped map's own views.
   */
  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val size: Int
    get() = __fields.size

  override val values: Collection<Any?>
    get() = __fields.values

  override fun isEmpty() = __fields.isEmpty()

  override fun containsValue(value: Any?) = __fields.containsValue(value)
}
