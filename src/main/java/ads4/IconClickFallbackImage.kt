/*
 * Describes a fallback image. height and width are held as strings, and only altText may be null.
 */
package ads4

data class IconClickFallbackImage(
  val altText: String?,
  val height: String,
  val sourceUrl: String,
  val width: String,
)
