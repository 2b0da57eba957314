/*
 * Sort directions, each carrying its raw string.
 */
package app.graphql

import apollo.api.EnumType

enum class SortOrder(
  val rawValue: String,
) {
  ASC("ASC"),
  DESC("DESC"),
  /**
   * Not listed in the SortArgs EnumType below, which holds only ASC and DESC.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    public val type: EnumType = EnumType("SortArgs", listOf(
        "ASC",
        "DESC"))
  }
}
