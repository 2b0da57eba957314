/*
 * The id is private but still takes part in equals, hashCode and toString.
 */
package app.browse2

data class LiveBlock(
  private val id: String,
  val headline: String,
  val items: List<LiveBlockAsset>,
)
