/*
 * Builds a BookmarkItem: id and asset are nullable properties delegated to b(), and a() returns a
 * ReadOnlyFieldsMap6 built from b().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class BookmarkItemBuilder(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMap6>(customScalarAdapters) {
  init {
    c("BookmarkItem")
  }

  public var id: String? by b()

  public var asset: BookmarkItemAssetMap? by b()

  public override fun `a`(): ReadOnlyFieldsMap6 = ReadOnlyFieldsMap6(
    b()
  )
}
