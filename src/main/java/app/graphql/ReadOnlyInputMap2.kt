/*
 * A read-only Map view over the given field map. Each lookup, size check and view is delegated to
 * the map held in __fields.
 */
package app.graphql

class ReadOnlyInputMap2(private val __fields: Map<String, Any?>) : Map<String, Any?> {
  /**
   * A missing key and a key stored with a null value both return null here.
   */
  override fun get(key: String) = __fields[key]

  override fun containsKey(key: String) = __fields.containsKey(key)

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
