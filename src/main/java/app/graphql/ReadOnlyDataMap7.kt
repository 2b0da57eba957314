/*
 * A read-only Map over fields, and every call is delegated, including the two explicit overrides.
 */
package app.graphql

class ReadOnlyDataMap7(
  private val fields: Map<String, Any?>,
) : Map<String, Any?> by fields {
  override fun containsKey(key: String): Boolean = fields.containsKey(key)

  override fun get(key: String): Any? = fields[key]
}
