/*
 * Holds one HexColorCode descriptor, paired with the name kotlin.String and built once.
 */
package app.graphql

import apollo.api.f0_2

class HexColorCodeType {
  public companion object Factory {
    private val compiledType: f0_2 = f0_2("HexColorCode", "kotlin.String")

    public val type: f0_2
      get() = Factory.compiledType
  }
}
