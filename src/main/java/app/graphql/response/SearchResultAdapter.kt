/*
 * Reads and writes AssetParentFragment, which has three shared fields plus one optional sub-object
 * per concrete type. fromJson first reads __typename, id and title. It then tests typename with
 * pb.n_2 against five type names: Series, Episode, Movie, Compilation and CompilationItem. On each
 * match it calls reader.z and hands the reader to that type's adapter. toJson writes the three
 * shared fields, then lets each non-null sub-object write into the same output.
 */
package app.graphql.response

public object SearchResultAdapter : pb.a_2<AssetParentFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AssetParentFragment {
    var onCompilationItem: AssetParentFragment.OnCompilationItem? = null
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    while (true) {
      // Unlike the other adapters here, this loop leaves with break instead of returning, because
      // the type-dependent reads must follow it.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every type test below needs typename, so a missing value fails at once with
    // IllegalStateException before any sub-adapter runs.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each matching type condition rewinds the reader and reads the same object again
    var onSeries: AssetParentFragment.OnSeries? = null
    // The tests are separate ifs, not an else chain, so more than one sub-object is filled if more
    // than one condition holds for typename.
    if (pb.n_2.c(pb.n_2.h("Series"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      onSeries = GenreListAdapter.fromJson(reader, customScalarAdapters)
    }

    var onEpisode: AssetParentFragment.OnEpisode? = null
    if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      onEpisode = GenresListAdapter.fromJson(reader, customScalarAdapters)
    }

    var onMovie: AssetParentFragment.OnMovie? = null
    if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      onMovie = GenresAdapter3.fromJson(reader, customScalarAdapters)
    }

    var onCompilation: AssetParentFragment.OnCompilation? = null
    if (pb.n_2.c(pb.n_2.h("Compilation"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      onCompilation = GenresAdapter.fromJson(reader, customScalarAdapters)
    }

    if (pb.n_2.c(pb.n_2.h("CompilationItem"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)) {
      reader.z()
      onCompilationItem = GenresAdapter2.fromJson(reader, customScalarAdapters)
    }

    // id and title are checked only after all the sub-adapters have run.
    if (id == null) {
      pb.f_2.a(reader, "id")
    }

    if (title == null) {
      pb.f_2.a(reader, "title")
    }

    return AssetParentFragment(
        __typename = typename,
        id = id,
        title = title,
        onSeries = onSeries,
        onEpisode = onEpisode,
        onMovie = onMovie,
        onCompilation = onCompilation,
        onCompilationItem = onCompilationItem
    )
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: AssetParentFragment,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
    // No name is written before a sub-object, so its output follows title directly.
    value.onSeries?.let { GenreListAdapter.toJson(writer, customScalarAdapters, it) }

    value.onEpisode?.let { GenresListAdapter.toJson(writer, customScalarAdapters, it) }

    value.onMovie?.let { GenresAdapter3.toJson(writer, customScalarAdapters, it) }

    value.onCompilation?.let { GenresAdapter.toJson(writer, customScalarAdapters, it) }

    value.onCompilationItem?.let { GenresAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
