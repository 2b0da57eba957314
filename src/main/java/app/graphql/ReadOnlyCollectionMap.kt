/*
 * Presents a key-value map through the read-only Map interface; every member simply forwards to
 * the wrapped map.
 */
package app.graphql

class ReadOnlyCollectionMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> {
  /**
   * The reference is stored as is, not copied, so any writes made through the caller's mutable map
   * remain visible through this wrapper.
   */
  private val fields: Map<String, Any?> = __fields

  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int
    get() = fields.size

  override val values: Collection<Any?>
    get() = fields.values

  override fun get(key: String): Any? = fields.get(key)

  override fun isEmpty(): Boolean = fields.isEmpty()
}
