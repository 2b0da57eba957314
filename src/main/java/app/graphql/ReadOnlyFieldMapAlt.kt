/*
 * Wraps a field map as a read-only Map and forwards each query to it. The overrides for size,
 * keys, values, entries, get and containsKey go through the field helpers; containsValue and
 * isEmpty go straight to the wrapped map.
 */
package app.graphql

class ReadOnlyFieldMapAlt(private val fields: Map<String, Any?>) : Map<String, Any?> {
  fun containsField(key: String): Boolean = fields.containsKey(key)

  fun getField(key: String): Any? = fields[key]

  fun fieldEntries(): Set<Map.Entry<String, Any?>> = fields.entries

  fun fieldKeys(): Set<String> = fields.keys

  fun fieldCount(): Int = fields.size

  fun fieldValues(): Collection<Any?> = fields.values

  /**
   * entries, keys and values return the wrapped map's own views, so they show whatever that map
   * holds when they are read.
   */
  override val entries: Set<Map.Entry<String, Any?>>
    get() = fieldEntries()

  override val keys: Set<String>
    get() = fieldKeys()

  override val size: Int
    get() = fieldCount()

  override val values: Collection<Any?>
    get() = fieldValues()

  override fun containsKey(key: String): Boolean = containsField(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  override fun get(key: String): Any? = getField(key)

  override fun isEmpty(): Boolean = fields.isEmpty()
}
