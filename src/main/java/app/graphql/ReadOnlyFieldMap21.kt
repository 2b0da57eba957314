/*
 * Wraps a string-keyed map and exposes it through the Map interface, forwarding each member to the
 * wrapped map; it declares no members that change entries.
 */
package app.graphql

class ReadOnlyFieldMap21(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
  override val size: Int
    get() = __fields.size

  override fun isEmpty(): Boolean {
    return __fields.isEmpty()
  }

  fun hasField(key: String): Boolean {
    return __fields.containsKey(key)
  }

  /**
   * containsKey goes through hasField, so a key stored with a null value returns true here even
   * though get returns null for it.
   */
  override fun containsKey(key: String): Boolean {
    return hasField(key)
  }

  override fun containsValue(value: Any?): Boolean {
    return __fields.containsValue(value)
  }

  fun getField(key: String): Any? = __fields[key]

  override operator fun get(key: String): Any? = getField(key)

  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val values: Collection<Any?>
    get() = __fields.values
}
