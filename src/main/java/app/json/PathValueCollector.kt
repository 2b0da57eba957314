/*
 * Builds a path list from the first stackSize entries of the scope stack, in stack order, mixing
 * String names and Int indices.
 */
package app.json

internal object PathValueCollector {
  fun collectPathValues(
    stackSize: Int,
    stack: IntArray,
    pathNames: Array<String?>,
    pathIndices: IntArray,
  ): List<Any> {
    val result = mutableListOf<Any>()
    for (index in 0 until stackSize) {
      // Scopes 3 to 5 contribute their name, scopes 1 and 2 their index.
      when (stack[index]) {
        // A null name is skipped, so the result can be shorter than stackSize, and unlisted scope
        // codes add nothing.
        3,
        4,
        5,
        -> pathNames[index]?.let(result::add)

        1,
        2,
        -> result += pathIndices[index]
      }
    }
    return result
  }
}
