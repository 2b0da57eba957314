/*
 * Presents field values as a read-only Map by forwarding each member to the wrapped map. The
 * reference is kept as passed, with no copy taken, so edits made to that map through another
 * handle appear here.
 */
package app.graphql

class ReadOnlyFieldMapD4(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries
  override val keys: Set<String>
    get() = __fields.keys
  override val size: Int
    get() = __fields.size
  override val values: Collection<Any?>
    get() = __fields.values

  override fun containsKey(key: String): Boolean {
    return __fields.containsKey(key)
  }

  override fun containsValue(value: Any?): Boolean {
    return __fields.containsValue(value)
  }

  /**
   * Gives null for an absent key and for a key stored with null alike; use containsKey to separate
   * them.
   */
  override fun get(key: String): Any? {
    return __fields[key]
  }

  override fun isEmpty(): Boolean {
    return __fields.isEmpty()
  }
}
