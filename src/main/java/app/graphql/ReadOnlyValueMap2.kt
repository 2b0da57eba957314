/*
 * Presents a string-keyed map through the Map interface by forwarding size, lookups and the entry,
 * key and value views to the wrapped map, without adding any members that change it.
 */
package app.graphql

class ReadOnlyValueMap2(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
  override val size: Int
    get() = __fields.size

  override fun isEmpty(): Boolean {
    return __fields.isEmpty()
  }

  fun hasField(key: String): Boolean {
    return __fields.containsKey(key)
  }

  override fun containsKey(key: String): Boolean {
    return hasField(key)
  }

  override fun containsValue(value: Any?): Boolean {
    return __fields.containsValue(value)
  }

  fun getField(key: String): Any? = __fields[key]

  /**
   * get returns null both for a missing key and for a key stored with null; hasField tells the two
   * cases apart.
   */
  override operator fun get(key: String): Any? = getField(key)

  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val values: Collection<Any?>
    get() = __fields.values
}
