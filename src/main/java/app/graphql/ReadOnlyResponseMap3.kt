/*
 * Has the same shape as ReadOnlyDataMap7: all Map calls, including containsKey and get, go to
 * fields.
 */
package app.graphql

class ReadOnlyResponseMap3(
  private val fields: Map<String, Any?>,
) : Map<String, Any?> by fields {
  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun get(key: String): Any? = fields[key]
}
