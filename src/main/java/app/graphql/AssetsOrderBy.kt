/*
 * Lists asset orderings by their raw strings and shares one type descriptor, named
 * AssetsOrderByArgs, whose list holds only MOST_WATCHED and leaves out UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2
import kotlin.collections.listOf

public enum class AssetsOrderBy(
  public val rawValue: String,
) {
  MOST_WATCHED("MOST_WATCHED"),
  UNKNOWN__("UNKNOWN__");

  public companion object Factory {
    private val compiledType: k0_2 = k0_2("AssetsOrderByArgs", listOf(
      "MOST_WATCHED"
    ))

    public val type: k0_2
      get() = Factory.compiledType
  }
}
