/*
 * Enum of the EPISODES and CLIPS focus values; fromRawValue checks the entries in order with an
 * exact, case-sensitive match and returns UNKNOWN__ when nothing matches, as for "episodes".
 */
package app.graphql

import apollo.api.k0_2

enum class Focus(
  val rawValue: String,
) {
  EPISODES("EPISODES"),
  CLIPS("CLIPS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: k0_2 = k0_2("Focus", listOf("EPISODES", "CLIPS"))

    fun fromRawValue(rawValue: String): Focus = entries.firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
