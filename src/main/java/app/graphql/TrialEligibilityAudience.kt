/*
 * Maps raw trial-eligibility strings to enum constants; type names only the two real values, and
 * fromRawValue falls back to UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2

public enum class TrialEligibilityAudience(
  public val rawValue: String,
) {
  ELIGIBLE_FOR_TRIAL("ELIGIBLE_FOR_TRIAL"),
  NOT_ELIGIBLE_FOR_TRIAL("NOT_ELIGIBLE_FOR_TRIAL"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: k0_2 = k0_2("TrialEligibilityAudience",
        listOf("ELIGIBLE_FOR_TRIAL", "NOT_ELIGIBLE_FOR_TRIAL"))

    /**
     * The comparison is exact and case-sensitive, so "eligible_for_trial" yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): TrialEligibilityAudience = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
