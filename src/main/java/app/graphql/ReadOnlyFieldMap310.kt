/*
 * Read-only Map wrapper whose members all forward to the map it holds. The map is held by
 * reference, not copied, so its later changes are visible here.
 */
package app.graphql

class ReadOnlyFieldMap310(
	private val fields: Map<String, Any?>
) : Map<String, Any?> {
	fun hasField(key: String): Boolean = fields.containsKey(key)

  /**
   * A missing key and a key mapped to null both give null; use hasField to tell them apart.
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
