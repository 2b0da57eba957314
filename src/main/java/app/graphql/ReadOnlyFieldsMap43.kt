/*
 * Presents a field-value map as a read-only Map; all members forward to the stored map, and get
 * and containsKey call getField and hasField.
 */
package app.graphql

class ReadOnlyFieldsMap43(
  __fields: Map<String, Any?>,
) : Map<String, Any?> {
  private val fields: Map<String, Any?> = __fields

  fun hasField(key: String): Boolean = fields.containsKey(key)

  /**
   * A missing key and a key whose value is null both produce null here; hasField distinguishes the
   * two cases.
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
