/*
 * Presents a field map through the read-only Map interface and answers every call from the map
 * passed in, which it keeps by reference, so later changes to that map show through.
 */
package app.graphql

class ReadOnlyDataMap(
  __fields: Map<String, kotlin.Any?>
) : Map<String, Any?> {

  private val fields: Map<String, kotlin.Any?> = __fields

  public fun hasField(key: String): Boolean = fields.containsKey(key)

  /**
   * Returns null both for a missing key and for a key stored with null; use hasField to tell the
   * two apart.
   */
  public fun getField(key: String): Any? = fields[key]

  public val count: Int
    get() = fields.size

  public val fieldValues: Collection<Any?>
    get() = fields.values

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
