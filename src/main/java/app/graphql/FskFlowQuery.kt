/*
 * Holds a single fskVersion argument map. The init block passes "FSKFlow" to c, and a() wraps b()
 * in ReadOnlyMap2.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class FskFlowQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyMap2>(customScalarAdapters) {
  private val fskVersionArguments: MutableMap<String, Any?> = b()

  init {
    c("FSKFlow")
  }

  public override fun a(): ReadOnlyMap2 = ReadOnlyMap2(b())
}
