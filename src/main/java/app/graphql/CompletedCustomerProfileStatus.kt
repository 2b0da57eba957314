/*
 * Parses a customer profile completion state (not existing, incomplete or complete) from its
 * string, using UNKNOWN__ for any other input.
 */
package app.graphql

import apollo.api.k0_2

public enum class CompletedCustomerProfileStatus(
  public val `rawValue`: String,
) {
  NOT_EXISTING("NOT_EXISTING"),
  INCOMPLETE("INCOMPLETE"),
  COMPLETE("COMPLETE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val `typeInfo`: k0_2 = k0_2(
      "CompletedCustomerProfile",
      listOf(
        "NOT_EXISTING",
        "INCOMPLETE",
        "COMPLETE",
      )
    )

    /**
     * "COMPLETE" yields COMPLETE, while "Complete" or "PARTIAL" yields UNKNOWN__, because the scan
     * compares exactly.
     */
    public fun `fromRawValue`(rawValue: String): CompletedCustomerProfileStatus = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
