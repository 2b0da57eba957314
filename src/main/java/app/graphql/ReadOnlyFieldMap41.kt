/*
 * Read-only Map that forwards each query to the wrapped map; entries, keys and values return that
 * map's own collections, not copies.
 */
package app.graphql

class ReadOnlyFieldMap41(
  private val fields: Map<String, Any?>,
) : Map<String, Any?> {
  fun containsField(key: String): Boolean = fields.containsKey(key)

  /**
   * Returns null both for an absent key and for a key mapped to null; containsField tells the two
   * apart.
   */
  fun getValue(key: String): Any? = fields.get(key)

  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int
    get() = fields.size

  override val values: Collection<Any?>
    get() = fields.values

  override fun containsKey(key: String): Boolean = containsField(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  override fun get(key: String): Any? = getValue(key)

  override fun isEmpty(): Boolean = fields.isEmpty()
}
