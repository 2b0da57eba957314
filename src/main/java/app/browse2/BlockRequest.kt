/*
 * Holds the block id, the item count and the personalization flag that the block fetchers receive.
 */
package app.browse2

data class BlockRequest(
  val blockId: String,
  val itemCount: Int,
  val isPersonalized: Boolean,
) {
  companion object
}
