/*
 * Reads and writes OnDemandPlaybackContentFragment, whose JSON is one object holding __typename,
 * any type-specific fields and the shared content fields. fromJson first reads __typename. For
 * each of CompilationItem, SportsMatch, Movie and Episode whose type condition matches, it rewinds
 * and parses the same object again with that type's adapter. It then rewinds once more so
 * ContentItemAdapter2 can parse the shared part. toJson does the reverse, writing __typename, each
 * non-null type part and the shared part in that order.
 */
package app.graphql.adapters

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import app.graphql.response.ContentItemAdapter2
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object OnDemandPlaybackContentAdapter : Adapter<OnDemandPlaybackContentFragment> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")



  @Throws(IOException::class)
  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnDemandPlaybackContentFragment {
    // Filled only from the __typename key; when it stays null, the check below throws
    // IllegalStateException with "__typename was not found".
    var typename: String? = null;
    while(true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }
    // Example: with typename "Movie" only the Movie condition holds, so onMovie is read and the
    // other three type parts stay null; falseVariables and the deferred fragment identifiers are
    // passed along to each evaluation as well.
    val onCompilationItem: OnDemandPlaybackContentFragment.OnCompilationItem?
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("CompilationItem"),
            customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Each rewind is needed because the previous read has already consumed this object's fields;
      // without it a sub-adapter would start past the keys it needs.
      jsonReader.rewind()
      onCompilationItem = OnCompilationItemAdapter.fromJson(jsonReader, customScalarAdapters)
    } else {
      onCompilationItem = null
    }
    val onSportsMatch: OnDemandPlaybackContentFragment.OnSportsMatch?
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("SportsMatch"),
            customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      jsonReader.rewind()
      onSportsMatch = OnSportsMatchAdapter.fromJson(jsonReader, customScalarAdapters)
    } else {
      onSportsMatch = null
    }
    val onMovie: OnDemandPlaybackContentFragment.OnMovie?
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("Movie"),
            customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      jsonReader.rewind()
      onMovie = OnMovieAdapter.fromJson(jsonReader, customScalarAdapters)
    } else {
      onMovie = null
    }
    val onEpisode: OnDemandPlaybackContentFragment.OnEpisode?
            if (TypeConditions.evaluate(TypeConditions.possibleTypes("Episode"),
            customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      jsonReader.rewind()
      onEpisode = OnEpisodeAdapter.fromJson(jsonReader, customScalarAdapters)
    } else {
      onEpisode = null
    }
    // The shared part is read whatever the typename, so playableVodAssetFragment is always set.
    jsonReader.rewind()
    val playableVodAssetFragment = ContentItemAdapter2.fromJson(jsonReader,
            customScalarAdapters)
    return OnDemandPlaybackContentFragment(
      __typename = typename,
      onCompilationItem = onCompilationItem,
      onSportsMatch = onSportsMatch,
      onMovie = onMovie,
      onEpisode = onEpisode,
      playableVodAssetFragment = playableVodAssetFragment
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    jsonWriter: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    value: OnDemandPlaybackContentFragment,
  ) {
    jsonWriter.name("__typename");
    Adapters.StringAdapter.toJson(jsonWriter, customScalarAdapters, value.__typename)
    // Only the type parts that were set are written, each adding its own keys after __typename.
    if (value.onCompilationItem != null) {
      OnCompilationItemAdapter.toJson(jsonWriter, customScalarAdapters, value.onCompilationItem)
    }
    if (value.onSportsMatch != null) {
      OnSportsMatchAdapter.toJson(jsonWriter, customScalarAdapters, value.onSportsMatch)
    }
    if (value.onMovie != null) {
      OnMovieAdapter.toJson(jsonWriter, customScalarAdapters, value.onMovie)
    }
    if (value.onEpisode != null) {
      OnEpisodeAdapter.toJson(jsonWriter, customScalarAdapters, value.onEpisode)
    }
    ContentItemAdapter2.toJson(jsonWriter, customScalarAdapters,
        value.playableVodAssetFragment)
  }
}
