/*
 * Exposes a string-keyed field map through the read-only Map interface, answering every query by
 * delegating to the wrapped map.
 */
package app.graphql

/**
 * Only code in this module can construct it. Changes made to the wrapped map through another
 * reference show through here.
 */
public class ReadOnlyFieldMap44 internal constructor(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
  override val size: Int
    get() = __fields.size

  override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  override fun containsValue(`value`: Any?): Boolean = __fields.containsValue(value)

  override fun get(key: String): Any? = __fields[key]

  override fun isEmpty(): Boolean = __fields.isEmpty()

  override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  override val keys: Set<String>
    get() = __fields.keys

  override val values: Collection<Any?>
    get() = __fields.values
}
