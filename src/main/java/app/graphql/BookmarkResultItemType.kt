package app.graphql

class BookmarkResultItemType {
  companion object : pb.o_2<BookmarkResultItem> {
    /**
     * The member types are read from other companions when this companion first initialises.
     */
    val type: pb.k1_2 = pb.k1_2(
        "BookmarkResultItem",
        MovieType.factory.returnFallbackType,
        SeriesQuery.seriesType,
        CompilationAdapter.compilation,
    )

    override fun a(customScalarAdapters: pb.e0_2):
        BookmarkResultItem = BookmarkResultItem(customScalarAdapters)
  }
}
