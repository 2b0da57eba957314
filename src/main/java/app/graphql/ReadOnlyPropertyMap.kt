/*
 * Wraps a Map<String, Any?> and answers each Map member by delegating to it, most through named
 * helpers such as hasField; no copy is made here.
 */
package app.graphql

// Read-only map view over the fields collected by a builder.
public class ReadOnlyPropertyMap(
  private val `fields`: Map<String, Any?>,
) : Map<String, Any?> {
  public fun hasField(`key`: String): Boolean = fields.containsKey(key)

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

  /**
   * Returns null both for a missing key and for a key mapped to null; hasField tells them apart,
   * e.g. with {"a" to null}, hasField("a") is true while hasField("b") is false.
   */
  public override operator fun `get`(`key`: String): Any? = getField(key)

  public override fun isEmpty(): Boolean = fields.isEmpty()
}
