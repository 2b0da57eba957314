/*
 * Exposes the given field map as a read-only Map by passing each member through to it; keys,
 * values and entries hand back the underlying map's own views, and get returns null for absent
 * keys.
 */
package app.graphql

class ReadOnlyObjectMap(
  __fields: Map<String, kotlin.Any?>
) : Map<String, Any?> {

  private val fields: Map<String, kotlin.Any?> = __fields

  override val size: Int
    get() = fields.size

  override fun isEmpty(): Boolean = fields.isEmpty()

  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun containsValue(value: kotlin.Any?): Boolean  = fields.containsValue(value)

  override fun get(key: String): kotlin.Any? = fields[key]

  override val keys: Set<String>
    get() = fields.keys

  override val values: Collection<Any?>
    get() = fields.values

  override val entries: Set<Map.Entry<String, kotlin.Any?>>
    get() = fields.entries
}
