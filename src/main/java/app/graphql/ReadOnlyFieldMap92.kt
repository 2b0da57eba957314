/*
 * Every Map member forwards unchanged to the wrapped map, which is stored by reference, so its
 * contents are not duplicated.
 */
package app.graphql

class ReadOnlyFieldMap92(__fields: Map<String, Any?>) : Map<String, Any?> {
  private val fields: Map<String, Any?> = __fields

  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int get() = fields.size

  override fun isEmpty(): Boolean = fields.isEmpty()

  /**
   * Returns null both for missing keys and for keys holding null, and containsKey separates these
   * cases.
   */
  override fun get(key: String): Any? = fields[key]

  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun containsValue(value: Any?) = fields.containsValue(value)

  override val values: Collection<Any?>
    get() = fields.values
}
