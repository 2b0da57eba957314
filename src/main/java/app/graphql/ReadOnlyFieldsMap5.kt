/*
 * Delegates each Map query to the string-keyed map given at construction; since only the reference
 * is kept, any later change to that map is reflected by this wrapper.
 */
package app.graphql

class ReadOnlyFieldsMap5(__fields: Map<String, Any?>) : Map<String, Any?> {
  private val variables: Map<String, Any?>

  init {
    this.variables = __fields
  }

  override fun containsKey(key: String): Boolean {
    return variables.containsKey(key)
  }

  override fun containsValue(value: Any?): Boolean {
    return variables.containsValue(value)
  }

  override val entries: Set<Map.Entry<String, Any?>>
    get() = variables.entries

  override val keys: Set<String>
    get() = variables.keys

  override val size: Int
    get() = variables.size

  override val values: Collection<Any?>
    get() = variables.values

  /**
   * A missing key and a key mapped to null both give null here; containsKey is the way to tell
   * them apart.
   */
  override fun get(key: String): Any? {
    return variables.get(key)
  }

  override fun isEmpty(): Boolean {
    return variables.isEmpty()
  }
}
