/*
 * Holds argument maps for id, name, title and type. The init block passes "Genre" to c before any
 * call to a().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class GenreQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap24>(customScalarAdapters) {
  private val idArguments: MutableMap<String, Any?> = b()

  private val nameArguments: MutableMap<String, Any?> = b()

  private val titleArguments: MutableMap<String, Any?> = b()

  private val typeArguments: MutableMap<String, Any?> = b()

  init {
    c("Genre")
  }

  /**
   * A new ReadOnlyFieldMap24 is created around b() on every call.
   */
  public override fun a(): ReadOnlyFieldMap24 = ReadOnlyFieldMap24(b())
}
