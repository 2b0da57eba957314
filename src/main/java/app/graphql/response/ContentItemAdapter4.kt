/*
 * Converts the polymorphic ResumePosition.Asset to and from JSON. fromJson first reads __typename,
 * then tests it against six type conditions in a fixed order: Clip, CompilationItem, Episode,
 * Extra, Movie, SportsMatch. For each condition that BooleanExpressions.evaluate accepts, it calls
 * reader.z() and hands the reader to that type's fragment adapter, storing the result in the
 * matching holder. toJson mirrors this by writing __typename first and then each non-null holder
 * through the same adapter that reads it, in the same order.
 */
package app.graphql.response

import app.graphql.response.ResumePosition.Asset
import app.graphql.response.ResumePosition.OnClip
import app.graphql.response.ResumePosition.OnCompilationItem
import app.graphql.response.ResumePosition.OnEpisode
import app.graphql.response.ResumePosition.OnExtra
import app.graphql.response.ResumePosition.OnMovie
import app.graphql.response.ResumePosition.OnSportsMatch
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ContentItemAdapter4 : Adapter<ResumePosition.Asset> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        // Any selectName result other than 0 ends the loop, and a repeated __typename key
        // overwrites the earlier value.
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename stops parsing with an IllegalStateException, because every type check
    // below needs it.
    typename ?: throw IllegalStateException("__typename was not found")

    var holder_onClip: OnClip? = null
    // The checks are independent, so more than one holder can be filled, and the result also
    // depends on customScalarAdapters.c and .d, not on typename alone. Example: if only the Movie
    // check passes, the Asset has onMovie set and the other five holders null.
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Clip"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // reader.z() precedes each matched fragment read, and the checks run in this order, so
      // reordering them changes which adapter reads first.
      reader.z()
      holder_onClip = VideoWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onCompilationItem: OnCompilationItem? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("CompilationItem"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onCompilationItem = VideoHolderAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onEpisode: OnEpisode? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Episode"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onEpisode = VideoWrapperAdapter2.fromJson(reader, customScalarAdapters)
    }
    var holder_onExtra: OnExtra? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Extra"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onExtra = VideoDataAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onMovie: OnMovie? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Movie"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onMovie = VideoFieldAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onSportsMatch: OnSportsMatch? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("SportsMatch"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onSportsMatch = VideoAdapter2.fromJson(reader, customScalarAdapters)
    }
    return Asset(
      __typename = typename,
      onClip = holder_onClip,
      onCompilationItem = holder_onCompilationItem,
      onEpisode = holder_onEpisode,
      onExtra = holder_onExtra,
      onMovie = holder_onMovie,
      onSportsMatch = holder_onSportsMatch
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Asset) {
    // __typename goes out before any fragment, matching the order in which fromJson reads it.
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    // Null holders are skipped, so only the fragments present in value are written after
    // __typename.
    value.onClip
      ?.let { VideoWrapperAdapter.toJson(writer, customScalarAdapters, it) }

    value.onCompilationItem
      ?.let { VideoHolderAdapter.toJson(writer, customScalarAdapters, it) }

    value.onEpisode
      ?.let { VideoWrapperAdapter2.toJson(writer, customScalarAdapters, it) }

    value.onExtra
      ?.let { VideoDataAdapter.toJson(writer, customScalarAdapters, it) }

    value.onMovie
      ?.let { VideoFieldAdapter.toJson(writer, customScalarAdapters, it) }

    value.onSportsMatch
      ?.let { VideoAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
