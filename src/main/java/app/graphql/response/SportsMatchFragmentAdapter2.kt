/*
 * Converts between JSON and an AssetRestrictionFragmentOnAsset by reading __typename first and
 * then letting one sub-adapter per asset kind parse the same object again. fromJson collects
 * __typename and tests nine type conditions against it. Before each match it rewinds the reader,
 * and it keeps each sub-adapter's result in its on* slot, leaving the others null. toJson mirrors
 * this: it writes __typename and then passes the writer to each sub-adapter whose slot is filled,
 * in the same order.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.evaluate
import tb.JsonReader
import tb.JsonWriter
import apollo.api.possibleTypes

public object SportsMatchFragmentAdapter2 : Adapter<AssetRestrictionFragmentOnAsset> {
  /**
   * The only name the first loop looks for; selectName yields 0 when the current name is
   * __typename.
   */
  private val typenameKeys: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssetRestrictionFragmentOnAsset {
    var __typename: String? = null
    // __typename decides which type conditions apply; the reader is rewound for each matching one
    while (true) {
      // Any result other than 0 ends the loop, so only a __typename met before the first other
      // name is taken here.
      when(reader.selectName(typenameKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException with this message when no __typename was read. An object
    // that lacks it, or names another field first, therefore fails before any sub-adapter runs.
    check(__typename != null) {
      "__typename was not found"
    }

    // Besides __typename, the condition gets falseVariables and deferredFragmentIdentifiers from
    // customScalarAdapters, so its outcome depends on those as well.
    var series: AssetRestrictionFragmentOnAsset.OnSeries? = null
    if (possibleTypes("Series").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The loop above, or an earlier sub-adapter, has already moved the reader; rewinding lets
      // this adapter start from the beginning of the object.
      reader.rewind()
      series = WatchNextAdapter4.fromJson(reader, customScalarAdapters)
    }

    var episode: AssetRestrictionFragmentOnAsset.OnEpisode? = null
    if (possibleTypes("Episode").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // Each slot uses the same adapter in fromJson and toJson; changing it on one side only makes
      // reading and writing disagree.
      episode = SeriesFieldAdapter.fromJson(reader, customScalarAdapters)
    }

    var movie: AssetRestrictionFragmentOnAsset.OnMovie? = null
    if (possibleTypes("Movie").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      movie = WatchNextDataAdapter2.fromJson(reader, customScalarAdapters)
    }

    var compilation: AssetRestrictionFragmentOnAsset.OnCompilation? = null
    if (possibleTypes("Compilation").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      compilation = WatchNextAdapter11.fromJson(reader, customScalarAdapters)
    }

    var compilationItem: AssetRestrictionFragmentOnAsset.OnCompilationItem? = null
    if (possibleTypes("CompilationItem").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      compilationItem = CompilationWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    var sportsMatch: AssetRestrictionFragmentOnAsset.OnSportsMatch? = null
    if (possibleTypes("SportsMatch").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      sportsMatch = WatchNextAdapter6.fromJson(reader, customScalarAdapters)
    }

    var season: AssetRestrictionFragmentOnAsset.OnSeason? = null
    if (possibleTypes("Season").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      season = SeriesAdapter.fromJson(reader, customScalarAdapters)
    }

    var playlist: AssetRestrictionFragmentOnAsset.OnPlaylist? = null
    if (possibleTypes("Playlist").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      playlist = CurrentPlaylistItemAdapter.fromJson(reader, customScalarAdapters)
    }

    var extra: AssetRestrictionFragmentOnAsset.OnExtra1? = null
    if (possibleTypes("Extra").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      extra = ItemWrapperAdapter2.fromJson(reader, customScalarAdapters)
    }

    // Slots whose condition did not hold stay null; several can be set when several conditions
    // held.
    return AssetRestrictionFragmentOnAsset(
      __typename = __typename,
      onSeries = series,
      onEpisode = episode,
      onMovie = movie,
      onCompilation = compilation,
      onCompilationItem = compilationItem,
      onSportsMatch = sportsMatch,
      onSeason = season,
      onPlaylist = playlist,
      onExtra = extra,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssetRestrictionFragmentOnAsset,
  ) {
    // __typename is written first, so the fromJson loop above meets it before any other name when
    // reading this output.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Slots are written in the order fromJson fills them, and null slots write nothing. This
    // method opens no object itself, so the caller must already have begun one.
    if (value.onSeries != null) {
      WatchNextAdapter4.toJson(writer, customScalarAdapters, value.onSeries)
    }
    if (value.onEpisode != null) {
      SeriesFieldAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }
    if (value.onMovie != null) {
      WatchNextDataAdapter2.toJson(writer, customScalarAdapters, value.onMovie)
    }
    if (value.onCompilation != null) {
      WatchNextAdapter11.toJson(writer, customScalarAdapters, value.onCompilation)
    }
    if (value.onCompilationItem != null) {
      CompilationWrapperAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
    }
    if (value.onSportsMatch != null) {
      WatchNextAdapter6.toJson(writer, customScalarAdapters, value.onSportsMatch)
    }
    if (value.onSeason != null) {
      SeriesAdapter.toJson(writer, customScalarAdapters, value.onSeason)
    }
    if (value.onPlaylist != null) {
      CurrentPlaylistItemAdapter.toJson(writer, customScalarAdapters, value.onPlaylist)
    }
    if (value.onExtra != null) {
      ItemWrapperAdapter2.toJson(writer, customScalarAdapters, value.onExtra)
    }
  }
}
