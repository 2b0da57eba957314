package app.graphql

/**
 * The schema's DurationUnit enum: the unit of a quantified duration such as a free trial.
 */
enum class DurationUnit2(
  val rawValue: String
) {
  DAY("DAY"),
  WEEK("WEEK"),
  MONTH("MONTH"),
  YEAR("YEAR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: pb.k0_2 = pb.k0_2("DurationUnit", listOf("DAY", "WEEK", "MONTH", "YEAR"))

    /**
     * A raw value that matches no entry gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DurationUnit2 = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
