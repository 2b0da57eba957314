/*
 * Wraps a base BlockRequest and adds a separate program count.
 */
package app.browse2

data class LiveBlockRequest(
  val block: BlockRequest,
  val programCount: Int,
)
