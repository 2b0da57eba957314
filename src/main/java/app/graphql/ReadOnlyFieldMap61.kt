/*
 * Exposes a String-keyed map as a read-only Map by forwarding every member to the wrapped fields;
 * containsKey and get go through hasKey and getValue.
 */
package app.graphql

import kotlin.collections.Map.Entry

class ReadOnlyFieldMap61(
  private val fields: Map<String, Any?>,
) : Map<String, Any?> {
  fun hasKey(key: String): Boolean = key in fields

  /**
   * A missing key and a key stored with a null value both return null, so use hasKey to tell them
   * apart.
   */
  fun getValue(key: String): Any? = fields[key]

  override val entries: Set<Entry<String, Any?>>
    get() = fields.entries

  override val keys: Set<String>
    get() = fields.keys

  override val size: Int
    get() = fields.size

  override val values: Collection<Any?>
    get() = fields.values

  override fun containsKey(key: String): Boolean = hasKey(key)

  override fun containsValue(value: Any?): Boolean = fields.containsValue(value)

  override fun get(key: String): Any? = getValue(key)

  override fun isEmpty(): Boolean = fields.isEmpty()
}
