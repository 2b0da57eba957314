/*
 * Writes the arguments of a SingleBlockQuery as named JSON entries, each key followed at once by
 * its value. Every argument is written unconditionally except supportedPlaylistItemTypes. That one
 * is written when present, replaced by a fixed default list when withDefaultValues is true, and
 * otherwise left out with no key at all.
 */
package app.graphql.adapter

import adapters.PlaylistItemTypeAdapter as StringScalarAdapter07
import app.graphql.query.SingleBlockQuery

object BlockVariablesAdapter {
  fun writeVariables(
    writer: tb.g_2,
    `value`: SingleBlockQuery,
    customScalarAdapters: pb.e0_2,
    withDefaultValues: Boolean
  ) {
    writer.G("blockId")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)
    writer.G("offset")
    // offset and first share the pb.b_2.b adapter, while each include flag uses pb.b_2.f.
    pb.b_2.b.toJson(writer, customScalarAdapters, value.offset)
    writer.G("first")
    pb.b_2.b.toJson(writer, customScalarAdapters, value.first)
    writer.G("includeResumePosition")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
    writer.G("includeWatchNext")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.G("includeLivestreamInEpgFragment")
    pb.b_2.f.toJson(writer, customScalarAdapters,
        value.includeLivestreamInEpgFragment)
    writer.G("includeAgeRating")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeAgeRating)
    writer.G("includeBookmark")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeBookmark)
    if (value.supportedPlaylistItemTypes is com.apollographql.apollo3.api.Optional.Present) {
      writer.G("supportedPlaylistItemTypes")
      pb.b_2.e(pb.b_2.a(pb.b_2.b(StringScalarAdapter07))).toJson(writer,
          customScalarAdapters, value.supportedPlaylistItemTypes)
    } else if (withDefaultValues) {
      // Absent argument: write its default value instead
      writer.G("supportedPlaylistItemTypes")
      // Example: with the argument absent and withDefaultValues true, the entry is
      // supportedPlaylistItemTypes with EXTRA and COMPILATION_ITEM. With withDefaultValues false,
      // nothing is written for it.
      pb.b_2.m.toJson(writer, customScalarAdapters, listOf("EXTRA",
          "COMPILATION_ITEM"))
    }
    writer.G("includeClipsAssets")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.includeClipsAssets)
  }
}
