/*
 * Lists HERO and MAIN by raw string, plus UNKNOWN__. It shares one descriptor whose name,
 * MultiLanguageFieldType, differs from this class's name, and whose list leaves out UNKNOWN__.
 */
package app.graphql

import apollo.api.k0_2
import kotlin.collections.listOf

public enum class MultiLanguageFieldType2(
  public val rawValue: String,
) {
  HERO("HERO"),
  MAIN("MAIN"),
  UNKNOWN__("UNKNOWN__");

  public companion object Factory {
    private val compiledType: k0_2 = k0_2("MultiLanguageFieldType", listOf("HERO", "MAIN"))

    public val type: k0_2
      get() = Factory.compiledType
  }
}
