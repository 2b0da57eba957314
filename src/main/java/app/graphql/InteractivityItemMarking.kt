/*
 * Enum of item markings with their raw strings, plus a descriptor listing the six known values
 * without UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class InteractivityItemMarking(
  val rawValue: String,
) {
  LIVE("LIVE"),
  HD("HD"),
  KOSTENLOS("KOSTENLOS"),
  PREMIUM("PREMIUM"),
  PLUS("PLUS"),
  JOYN_ORIGINAL("JOYN_ORIGINAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Type for InteractivityItemMarking
     */
    val type: k0_2 = k0_2("InteractivityItemMarking", listOf("LIVE", "HD", "KOSTENLOS",
        "PREMIUM", "PLUS", "JOYN_ORIGINAL"))

    /**
     * Scans the entries in order with an exact, case-sensitive match; a string that matches none
     * of them, such as "hd", yields UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): InteractivityItemMarking = entries.firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
