package app.graphql

/**
 * Read-only view over the given map. The reference is stored without copying, so later changes to
 * the source map show through here.
 */
class ReadOnlyFieldMap : Map<String, Any?> {
  private val fields: Map<String, Any?>

  constructor(__fields: Map<String, Any?>) : super() {
    this.fields = __fields
  }

  public fun hasField(key: String): Boolean = fields.containsKey(key)

  public fun getField(key: String): Any? = fields[key]

  override val entries: Set<Map.Entry<String, Any?>>
    get() = fields.entries


  override val keys: Set<String>
    get() = fields.keys


  override val values: Collection<Any?>
    get() = fields.values

  public val count: Int
    get() = fields.size

  /**
   * Same value as count; both read the wrapped map's size.
   */
  override val size: Int
    get() = count

  public val fieldValues: Collection<Any?>
    get() = fields.values

  override fun containsKey(key: String): Boolean = hasField(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value = value)

  override fun get(key: String): Any? = getField(key)

  override fun isEmpty(): Boolean = fields.isEmpty()
}
