/*
 * Read-only Map view over __fields, forwarding every lookup, size and view member to it. The map
 * is kept by reference, not copied, so later changes to it show through this view.
 */
package app.graphql

public class ReadOnlyDataMap5(
  private val __fields: Map<String, Any?>,
) : Map<String, Any?> {
  public override fun containsKey(key: String): Boolean = __fields.containsKey(key)

  public override operator fun `get`(key: String): Any? = __fields.`get`(key)

  public override fun containsValue(`value`: Any?): Boolean = __fields.containsValue(value)

  public override val entries: Set<Map.Entry<String, Any?>>
    get() = __fields.entries

  public override val keys: Set<String>
    get() = __fields.keys

  public override val size: Int
    get() = __fields.size

  public override val values: Collection<Any?>
    get() = __fields.values

  public override fun isEmpty(): Boolean = __fields.isEmpty()
}
