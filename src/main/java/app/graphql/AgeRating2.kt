/*
 * Maps the raw strings of the schema type "AgeRatingType" to enum constants. Any string not listed
 * falls back to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

enum class AgeRating2(val rawValue: String) {
  FSK0("FSK0"),
  FSK6("FSK6"),
  FSK12("FSK12"),
  FSK16("FSK16"),
  FSK18("FSK18"),
  FSKNE("FSKNE"),
  FSF0("FSF0"),
  FSF6("FSF6"),
  FSF12("FSF12"),
  FSF16("FSF16"),
  FSF18("FSF18"),
  I0("I0"),
  I6("I6"),
  I12("I12"),
  I16("I16"),
  I18("I18"),
  JUSCHG14("JUSCHG14"),
  FSKKJF("FSKKJF"),
  JMK0("JMK0"),
  JMK6("JMK6"),
  JMK8("JMK8"),
  JMK10("JMK10"),
  JMK12("JMK12"),
  JMK14("JMK14"),
  JMK16("JMK16"),
  JMK18("JMK18"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists the 26 known raw values in declaration order. UNKNOWN__ is left out because it is only
     * a local fallback.
     */
    val typeInfo: k0_2 = k0_2(
      "AgeRatingType",
      listOf(
        "FSK0",
        "FSK6",
        "FSK12",
        "FSK16",
        "FSK18",
        "FSKNE",
        "FSF0",
        "FSF6",
        "FSF12",
        "FSF16",
        "FSF18",
        "I0",
        "I6",
        "I12",
        "I16",
        "I18",
        "JUSCHG14",
        "FSKKJF",
        "JMK0",
        "JMK6",
        "JMK8",
        "JMK10",
        "JMK12",
        "JMK14",
        "JMK16",
        "JMK18"
      )
    )

    /**
     * Scans the entries for an exact, case-sensitive match, so "FSK12" gives FSK12 while "fsk12"
     * or an empty string gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): AgeRating2 = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
