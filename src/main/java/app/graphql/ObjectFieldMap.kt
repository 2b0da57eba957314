/*
 * Presents a map of field names to values as a read-only Map, delegating each member to the
 * wrapped map without copying it.
 */
package app.graphql

/**
 * Equality stays that of the object itself, so equal contents do not make two instances equal.
 */
class ObjectFieldMap(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val size: Int
    get() = __fields.size

  override val values: Collection<Any?>
    get() = __fields.values

  override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  override fun containsValue(value: Any?): Boolean = __fields.containsValue(value)

  override fun get(key: String): Any? = __fields[key]

  override fun isEmpty(): Boolean = __fields.isEmpty()
}
