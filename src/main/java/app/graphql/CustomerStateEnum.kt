/*
 * Enum of the CustomerState schema values, each paired with the raw string it matches.
 */
package app.graphql

import apollo.api.k0_2

enum class CustomerStateEnum(
  val rawValue: String,
) {
  NOT_EXISTING(rawValue = "NOT_EXISTING"),
  COMPLETE(rawValue = "COMPLETE"),
  INCOMPLETE(rawValue = "INCOMPLETE"),
  UNKNOWN__(rawValue = "UNKNOWN__")
  ;

  companion object {
    fun fromRawValue(rawValue: String): CustomerStateEnum = entries.find{it.rawValue == rawValue} ?: UNKNOWN__

    /**
     * Lists only the first three constants; UNKNOWN__ exists here only as the fallback returned by
     * fromRawValue.
     */
    val type: k0_2 = k0_2("CustomerState", listOf("NOT_EXISTING",
        "COMPLETE", "INCOMPLETE"))
  }
}
