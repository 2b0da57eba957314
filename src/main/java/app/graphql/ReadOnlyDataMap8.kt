/*
 * Wraps a Map<String, Any?> without copying it and forwards every read-only Map member to it, so
 * later changes made through another reference to that map show up here.
 */
package app.graphql

class ReadOnlyDataMap8(
  private val fields: Map<String, Any?>,
) : Map<String, Any?> {
  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int
    get() = fields.size

  override val values: Collection<Any?>
    get() = fields.values

  override fun isEmpty(): Boolean = fields.isEmpty()

  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  /**
   * Returns null both for a missing key and for a key mapped to null; containsKey tells them
   * apart.
   */
  override operator fun `get`(key: String): Any? = fields[key]

}
