package app.graphql

// Read-only map view over the fields collected by a builder.
public class ReadOnlyValueMap(
  private val `fields`: Map<String, Any?>,
) : Map<String, Any?> {
  /**
   * equals and hashCode are not overridden, so two instances compare by identity even when they
   * hold the same fields.
   */
  public fun hasField(`key`: String): Boolean = fields.containsKey(key)

  /**
   * A null result does not mean the key is absent, because a stored null looks the same. Check
   * hasField first.
   */
  public fun getField(`key`: String): Any? = fields[key]

  public override fun containsKey(`key`: String): Boolean = hasField(key)

  public override fun containsValue(`value`: Any?): Boolean = fields.containsValue(value)

  public fun getFieldEntries(): Set<Map.Entry<String, Any?>> = fields.entries

  public override val entries: Set<Map.Entry<String, Any?>>
    get() = getFieldEntries()

  public fun getFieldNames(): Set<String> = fields.keys

  public override val keys: Set<String>
    get() = getFieldNames()

  public fun getFieldCount(): Int = fields.size

  public override val size: Int
    get() = getFieldCount()

  public fun getFieldValues(): Collection<Any?> = fields.values

  public override val values: Collection<Any?>
    get() = getFieldValues()

  public override operator fun `get`(`key`: String): Any? = getField(key)

  public override fun isEmpty(): Boolean = fields.isEmpty()
}
