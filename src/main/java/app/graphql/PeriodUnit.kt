/*
 * Defines the known period units and maps raw strings onto them, with UNKNOWN__ taking any value
 * outside the list.
 */
package app.graphql

enum class PeriodUnit(
  val rawValue: String
) {
  DAY("DAY"),
  WEEK("WEEK"),
  MONTH("MONTH"),
  YEAR("YEAR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: pb.k0_2 = pb.k0_2("PeriodUnit",
        listOf("DAY",
        "WEEK",
        "MONTH",
        "YEAR")
        )

    /**
     * The match is exact and case-sensitive, so "week" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PeriodUnit = entries.firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
