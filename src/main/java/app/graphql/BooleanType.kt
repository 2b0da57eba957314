package app.graphql

import apollo.api.f0_2

/**
 * Scalar type "Boolean", mapped to kotlin.Boolean.
 */
class BooleanType {
  companion object {
    /**
     * Both names are plain strings, so a typo is not caught when compiling.
     */
    val type = f0_2(
        "Boolean",
        "kotlin.Boolean")
  }
}
