/*
 * Companion describes "BookmarkResultItem" as a type made of three member types and makes a
 * BookmarkResultItem from the adapters it is given.
 */
package app.graphql

class BookmarkResultItemType {
  companion object : pb.o_2<BookmarkResultItem> {
    /**
     * Member types come from MovieType, SeriesQuery and CompilationAdapter, in that order.
     */
    val type: pb.k1_2 = pb.k1_2(
        "BookmarkResultItem",
        MovieType.getType(),
        SeriesQuery.seriesType,
        CompilationAdapter.type,
    )

    override fun a(customScalarAdapters: pb.e0_2):
        BookmarkResultItem = BookmarkResultItem(customScalarAdapters)
  }
}
