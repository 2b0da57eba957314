package app.graphql

/**
 * Read only map for easier access of raw object values
 */
class ReadOnlyValueMap(
  private val __fields: Map<String,Any?>,
) : Map<String,Any?> {
  public fun containsField(key: String): Boolean = __fields.containsKey(key)

  public fun getField(key: String): Any? = __fields[key]

  override fun containsKey(key: String): Boolean = containsField(key)

  /**
   * A missing key and a key mapped to null both give null; use containsField to tell them apart.
   */
  override fun `get`(key: String): Any? = getField(key)

  override fun containsValue(`value`: Any?): Boolean = __fields.containsValue(value)

  /**
   * Entries, keys and values are the wrapped map's own views, not copies.
   */
  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val size: Int
    get() = __fields.size

  override val `values`: Collection<Any?>
    get() = __fields.values

  override fun isEmpty(): Boolean = __fields.isEmpty()
}
