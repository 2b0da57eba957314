/*
 * Value pairing a block id with the single Teaser it holds.
 */
package app.browse2

data class SolreTraBlock(
  val id: String,
  val item: Teaser,
)
