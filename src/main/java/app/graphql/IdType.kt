/*
 * Declares the ID scalar descriptor and pairs it with kotlin.String in its companion.
 */
package app.graphql

import apollo.api.f0_2

class IdType {
  companion object {
    val type: f0_2 = f0_2("ID", "kotlin.String")
  }
}
