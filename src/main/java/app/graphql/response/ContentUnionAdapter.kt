/*
 * Reads and writes ExtraParentOnAssetFragment.Parent, whose contents depend on its __typename.
 * fromJson first reads __typename and then tests it in turn against Episode, Movie, Compilation,
 * SportsMatch, Season and Series. For each passing test, the matching adapter reads that inline
 * fragment from the same reader. Each test is a separate if and not an else branch, so every test
 * that passes fills its own field and the others stay null. toJson writes __typename and then asks
 * each adapter whose field is non-null to write into the same writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.g_2

public object ContentUnionAdapter : a_2<ExtraParentOnAssetFragment.Parent> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
      ExtraParentOnAssetFragment.Parent {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the single-fragment adapters, a missing __typename stops parsing here with an
    // IllegalStateException, before any fragment is read, because every test below needs the name.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // reader.z() is called inside each passing branch, just before that branch's adapter. If two
    // tests pass, it is called twice, once per fragment read.
    var onEpisode: ExtraParentOnAssetFragment.OnEpisode? = null
    if (
        n_2.c(
          n_2.h("Episode"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        )) {
      reader.z()
      onEpisode = SeriesDataAdapter.fromJson(reader, customScalarAdapters)
    }

    var onMovie: ExtraParentOnAssetFragment.OnMovie? = null
    if (
        n_2.c(
          n_2.h("Movie"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        )) {
      reader.z()
      onMovie = WatchNextDataAdapter3.fromJson(reader, customScalarAdapters)
    }

    var onCompilation: ExtraParentOnAssetFragment.OnCompilation? = null
    if (
        n_2.c(
          n_2.h("Compilation"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        )) {
      reader.z()
      onCompilation = WatchNextAdapter12.fromJson(reader, customScalarAdapters)
    }

    var onSportsMatch: ExtraParentOnAssetFragment.OnSportsMatch? = null
    if (
        n_2.c(
          n_2.h("SportsMatch"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        )) {
      reader.z()
      onSportsMatch = WatchNextDataAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSeason: ExtraParentOnAssetFragment.OnSeason? = null
    if (
        n_2.c(
          n_2.h("Season"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        )) {
      reader.z()
      onSeason = SeriesRootAdapter.fromJson(reader, customScalarAdapters)
    }

    var onSeries: ExtraParentOnAssetFragment.OnSeries? = null
    if (
        n_2.c(
          n_2.h("Series"),
          customScalarAdapters.c,
          typename,
          customScalarAdapters.d,
          null
        )) {
      reader.z()
      onSeries = OnSeriesAdapter.fromJson(reader, customScalarAdapters)
    }

    return ExtraParentOnAssetFragment.Parent(
      __typename = typename,
      onEpisode = onEpisode,
      onMovie = onMovie,
      onCompilation = onCompilation,
      onSportsMatch = onSportsMatch,
      onSeason = onSeason,
      onSeries = onSeries
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: ExtraParentOnAssetFragment.Parent
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    // Fragments are written in the order they are read, from Episode through Series, and a null
    // field adds nothing after __typename.
    if (value.onEpisode != null) {
      SeriesDataAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }

    if (value.onMovie != null) {
      WatchNextDataAdapter3.toJson(writer, customScalarAdapters, value.onMovie)
    }

    if (value.onCompilation != null) {
      WatchNextAdapter12.toJson(writer, customScalarAdapters, value.onCompilation)
    }

    if (value.onSportsMatch != null) {
      WatchNextDataAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
    }

    if (value.onSeason != null) {
      SeriesRootAdapter.toJson(writer, customScalarAdapters, value.onSeason)
    }

    if (value.onSeries != null) {
      OnSeriesAdapter.toJson(writer, customScalarAdapters, value.onSeries)
    }
  }
}
