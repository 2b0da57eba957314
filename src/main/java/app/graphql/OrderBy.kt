/*
 * Sort keys NUMBER and TITLE, with UNKNOWN__ left out of the schema type named OrderByArgs.
 */
package app.graphql

import apollo.api.EnumType

public enum class OrderBy(
  public val rawValue: String,
) {
  NUMBER("NUMBER"),
  TITLE("TITLE"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "OrderByArgs",
      values = listOf("NUMBER", "TITLE")
    )
  }
}
