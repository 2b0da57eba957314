/*
 * Exposes a given map through the read-only Map interface, forwarding every call to it. The map is
 * stored by reference, so changes made to it later appear here.
 */
package app.graphql

class ReadOnlyFieldMap40(
	private val fields: Map<String, Any?>
) : Map<String, Any?> {
	fun hasField(key: String): Boolean = fields.containsKey(key)

  /**
   * Returns null for an absent key as well as for a stored null; hasField distinguishes them.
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
