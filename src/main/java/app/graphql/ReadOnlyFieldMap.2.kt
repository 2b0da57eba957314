package app.graphql

// Read-only map view over the fields collected by a builder.
public class ReadOnlyFieldMap(
  private val `fields`: Map<String, Any?>,
) : Map<String, Any?> {
  public fun hasField(`key`: String): Boolean = fields.containsKey(key)

  /**
   * getField returns null both for a missing key and for a key stored with a null value. Use
   * hasField to tell the two apart.
   */
  public fun getField(`key`: String): Any? = fields[key]

  public override fun containsKey(`key`: String): Boolean = hasField(key)

  public override fun containsValue(`value`: Any?): Boolean = fields.containsValue(value)

  public fun getFieldEntries(): Set<Map.Entry<String, Any?>> = fields.entries

  public fun getFieldNames(): Set<String> = fields.keys

  /**
   * entries, keys and values are the wrapped map's own views and are not copied. Later changes to
   * that map show through.
   */
  public override val entries: Set<Map.Entry<String, Any?>>
    get() = getFieldEntries()

  public fun getFieldCount(): Int = fields.size

  public fun getFieldValues(): Collection<Any?> = fields.values

  public override operator fun `get`(`key`: String): Any? = getField(key)

  public override fun isEmpty(): Boolean = fields.isEmpty()

  public override val keys: Set<String>
    get() = getFieldNames()

  public override val size: Int
    get() = getFieldCount()

  public override val values: Collection<Any?>
    get() = getFieldValues()
}
