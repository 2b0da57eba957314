/*
 * Presents the constructor's map as a plain read-only Map, delegating every member it overrides to
 * that map.
 */
package app.graphql

/**
 * Equality and hash code come from Any, so two wrappers of equal maps compare unequal.
 */
class ReadOnlyResultMap(private val __fields: Map<String, Any?>) : Map<String, Any?> {
  override fun get(key: String) = __fields[key]

  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val size: Int
    get() = __fields.size

  override val values: Collection<Any?>
    get() = __fields.values

  override fun containsKey(key: String) = __fields.containsKey(key)

  override fun containsValue(value: Any?) = __fields.containsValue(value)

  override fun isEmpty() = __fields.isEmpty()
}
