/*
 * Writes the variables of GetPlayableAssetByIdQuery. assetId and the two include flags are always
 * written, and includeBookmark is written only in the two cases handled below.
 */
package app.graphql.adapter

import app.graphql.query.GetPlayableAssetByIdQuery
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.f1_2
import tb.g_2

object VariablesAdapter2 {
   fun writeVariables(
      writer: g_2,
      value: GetPlayableAssetByIdQuery,
      customScalarAdapters: e0_2,
      withDefaultValues: Boolean,
   ) {
      writer.G("assetId")
      b_2.a.toJson(writer, customScalarAdapters, value.assetId)
      writer.G("includeWatchNext")
      b_2.f.toJson(writer, customScalarAdapters, value.includeWatchNext)
      writer.G("includeResumePosition")
      b_2.f.toJson(writer, customScalarAdapters, value.includeResumePosition)
      // When includeBookmark is an f1_2.c_2, it is written through b_2.e wrapped around b_2.f.
      // Otherwise the key is written with the literal false only when withDefaultValues is true,
      // and it is left out entirely when withDefaultValues is false.
      if (value.includeBookmark is f1_2.c_2<*>) {
         writer.G("includeBookmark")
         b_2.e(b_2.f).toJson(writer, customScalarAdapters, value.includeBookmark as f1_2.c_2<Boolean>)
      } else if (withDefaultValues) {
         writer.G("includeBookmark")
         b_2.m.toJson(writer, customScalarAdapters, false)
      }
   }
}
