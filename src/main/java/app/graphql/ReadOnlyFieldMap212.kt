/*
 * Read-only Map view that forwards every member to the given map. That map is kept by reference,
 * so later changes to it show through.
 */
package app.graphql

class ReadOnlyFieldMap212(
	private val fields: Map<String, Any?>
) : Map<String, Any?> {
	fun hasField(key: String): Boolean = fields.containsKey(key)

  /**
   * Gives null for a missing key and for a stored null alike; hasField separates the two cases.
   */
  fun getField(key: String): Any? = fields[key]

  override fun containsKey(key: String) = hasField(key)

  override fun containsValue(`value`: Any?): Boolean = fields.containsValue(value)

  override fun `get`(key: String): Any? = getField(key)

  override fun isEmpty(): Boolean = fields.isEmpty()

  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int
    get() = fields.size

  override val values: Collection<Any?>
    get() = fields.values
}
