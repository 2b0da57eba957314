/*
 * Holds the two color strings of an accent color with value equality: two instances match only
 * when both strings match, and hashCode and toString use the same two fields.
 */
package app.graphql.response

@Suppress("NAME_SHADOWING")
class AccentColorFragment(
  val vibrantColor: String,
  val darkVibrantColor: String,
): pb.t0_2 {
  override fun equals(other: Any?) = when {
    this === other -> true
    other !is AccentColorFragment -> false
    this.vibrantColor != other.vibrantColor -> false
    this.darkVibrantColor != other.darkVibrantColor -> false
    else -> true
  }
  /**
   * For example, field hashes 2 and 5 give 2*31+5 = 67; larger results wrap around as Int.
   */
  override fun hashCode(): Int =
    vibrantColor.hashCode() *31 +
  darkVibrantColor.hashCode()
  override fun toString(): String =
    "_AccentColorFragment(vibrantColor=$vibrantColor, darkVibrantColor=$darkVibrantColor)"
}
