/*
 * Wraps an existing string-keyed map and forwards every Map query to it, so callers can read
 * fields but have no methods for changing them.
 */
package app.graphql

/**
 * Read-only map view over the given field values.
 */
class ReadOnlyFieldMap13(
  __fields: Map<String, Any?>,
) : Map<String, Any?> {
  /**
   * Keeps the caller's map by reference rather than copying it, so if that map is mutable, later
   * changes to it show up through this view.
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

  override fun isEmpty(): Boolean = fields.isEmpty()

  override fun get(key: String): Any? = fields[key]
}
