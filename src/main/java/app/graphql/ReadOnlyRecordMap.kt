/*
 * Public read-only Map wrapper: each member delegates to the stored map, so later changes to a
 * mutable map passed in show through here.
 */
package app.graphql

class ReadOnlyRecordMap : Map<String, Any?> {
  private val fields: Map<String, Any?>

  constructor(__fields: Map<String, Any?>) {
    fields = __fields
  }

  override fun containsKey(key: String): Boolean {
    return fields.containsKey(key)
  }

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  /**
   * Entries, keys and values come straight from the wrapped map; this class makes no copies of
   * them.
   */
  override val entries: Set<Map.Entry<String, Any?>>
      get() = fields.entries

  override val keys: Set<String>
      get() = fields.keys

  override fun get(key: String): Any? {
    return fields[key]
  }

  override fun isEmpty(): Boolean = fields.isEmpty()

  override val size: Int
      get() = fields.size

  override val values: Collection<Any?>
      get() = fields.values
}
