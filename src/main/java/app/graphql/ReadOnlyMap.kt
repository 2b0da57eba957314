/*
 * Forwards every Map member to the wrapped map without copying it, so every read sees that map's
 * current content.
 */
package app.graphql

// Read-only view over the fields of a built object.
class ReadOnlyMap(private val __fields: Map<String, Any?>) : Map<String, Any?> {
  override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

  /**
   * Returns null both for an absent key and for a key mapped to null, so use containsKey to tell
   * the two apart.
   */
  override fun get(key: String): Any? = __fields[key]

  override val entries: Set<Map.Entry<String, Any?>>
      get() = __fields.entries

  override val keys: Set<String>
      get() = __fields.keys

  override val size: Int
      get() = __fields.size

  override fun isEmpty(): Boolean = __fields.isEmpty()

  override val values: Collection<Any?>
      get() = __fields.values
}
