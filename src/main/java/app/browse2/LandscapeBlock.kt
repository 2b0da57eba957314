/*
 * Value holding a block's id, headline and its ResumeTarget items.
 */
package app.browse2

data class LandscapeBlock(
  val id: String,
  val headline: String,
  val items: List<ResumeTarget>,
)
