/*
 * Forwards every Map query to the wrapped map, giving a view with no mutating methods of its own.
 */
package app.graphql

class ReadOnlyFieldMap9(
  __fields: Map<String, Any?>,
) : Map<String, Any?> {
  private val `fields`: Map<String, Any?> = __fields

  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  /**
   * Returns null both for an absent key and for a key mapped to null; containsKey tells the two
   * apart.
   */
  override fun get(key: String): Any? = fields[key]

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
