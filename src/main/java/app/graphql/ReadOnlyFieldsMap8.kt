/*
 * Wraps field values in a read-only Map view in which every member forwards to the stored map,
 * with get and containsKey delegating to getField and hasField.
 */
package app.graphql

class ReadOnlyFieldsMap8(
  __fields: Map<String, Any?>,
) : Map<String, Any?> {
  private val fields: Map<String, Any?> = __fields

  fun hasField(key: String): Boolean = fields.containsKey(key)

  /**
   * Yields null for an absent key as well as for a key stored with null; call hasField to tell
   * them apart.
   */
  fun getField(key: String): Any? = fields[key]

  override fun get(key: String): Any? = getField(key)

  override fun containsKey(key: String): Boolean = hasField(key)

  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int
    get() = fields.size

  override val values: Collection<Any?>
    get() = fields.values

  override fun isEmpty(): Boolean = fields.isEmpty()

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)
}
