/*
 * Collects the fields of a BookmarkLane object and turns them into BookmarkLaneData. Each property
 * delegates to the inherited __fields, which build() passes whole to BookmarkLaneData.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

public class BookmarkLaneQuery2(customScalarAdapters: CustomScalarAdapters) :
    ObjectBuilder<BookmarkLaneData>(customScalarAdapters) {
  public var id: String? by __fields

  public var anchorId: String? by __fields

  public var assets: List<Any?>? by __fields

  public var blockGroupId: String? by __fields

  public var headline: String? by __fields

  public var isPersonalized: Boolean? by __fields

  init {
    // Set on construction, so the type name is present even if no other property is ever assigned.
    __typename = "BookmarkLane"
  }

  public override fun build(): BookmarkLaneData = BookmarkLaneData(__fields)
}
