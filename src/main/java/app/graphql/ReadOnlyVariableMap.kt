/*
 * Wraps a map behind the read-only Map interface; each property and method below reads the wrapped
 * map directly when called.
 */
package app.graphql

class ReadOnlyVariableMap(private val __fields: Map<String, Any?>) : Map<String, Any?> {

  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val size: Int
    get() = __fields.size

  override val values: Collection<Any?>
    get() = __fields.values

  override fun containsKey(key: String) = __fields.containsKey(key)

  override fun containsValue(value: Any?) = __fields.containsValue(value)

  /**
   * Returns null for missing keys and for null values alike.
   */
  override fun get(key: String) = __fields[key]

  override fun isEmpty() = __fields.isEmpty()
}
