package app.graphql

import apollo.api.EnumType

/**
 * Describes how the schema type references relation to other types in the schema.
 */
public enum class TypeKind(
  private val rawValue: String,
) {
  SCALAR("SCALAR"),
  OBJECT("OBJECT"),
  INTERFACE("INTERFACE"),
  UNION("UNION"),
  ENUM("ENUM"),
  INPUT_OBJECT("INPUT_OBJECT"),
  LIST("LIST"),
  NON_NULL("NON_NULL"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public fun getRawValue(): String = rawValue

  public companion object {
    /**
     * Lists every constant except UNKNOWN__, which has no schema value.
     */
    public val type: EnumType = EnumType(
      name = "__TypeKind",
      values = listOf(
        "SCALAR",
        "OBJECT",
        "INTERFACE",
        "UNION",
        "ENUM",
        "INPUT_OBJECT",
        "LIST",
        "NON_NULL",
      )
    )

    /**
     * Any raw value not listed maps to UNKNOWN__ instead of throwing; matching is exact and
     * case-sensitive.
     */
    public fun safeValueOf(rawValue: String): TypeKind = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
