/*
 * Converts a FullFeaturedViewState Movie with an id and two lists. Items of extraContent go
 * through TypenameAdapter3 and items of recommendedAssets go through TypenameAdapter, each inside
 * a chain of b_2 wrappers that fromJson and toJson repeat exactly. ExtraContent and Typename are
 * import aliases for ExtraContent1 and RecommendedAsset1.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState.ExtraContent1 as ExtraContent
import app.graphql.query.FullFeaturedViewState.Movie
import app.graphql.query.FullFeaturedViewState.RecommendedAsset1 as Typename
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object RecommendationAdapter : a_2<Movie> {
  private val RESPONSE_NAMES = listOf("id", "extraContent", "recommendedAssets")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Movie {
    var id: String? = null
    var extraContent: List<ExtraContent?>? = null
    var recommendedAssets: List<Typename?>? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        // This chain has one more b_2.b around it than the recommendedAssets chain, and its type,
        // List<ExtraContent?>?, lets the whole list be null.
        1 -> extraContent = b_2.b(b_2.a(b_2.b(b_2.c(TypenameAdapter3, false)))).fromJson(reader, customScalarAdapters)
        2 -> recommendedAssets = b_2.a(b_2.b(b_2.c(TypenameAdapter, false))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // extraContent stays null when absent, while id and recommendedAssets go to pb.f_2.a.
    return Movie(
      id = id ?: pb.f_2.a(reader, "id"),
      extraContent = extraContent,
      recommendedAssets = recommendedAssets ?: pb.f_2.a(reader, "recommendedAssets")
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Movie,
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("extraContent")
    b_2.b(b_2.a(b_2.b(b_2.c(TypenameAdapter3, false)))).toJson(writer, customScalarAdapters, value.extraContent)
    writer.G("recommendedAssets")
    b_2.a(b_2.b(b_2.c(TypenameAdapter, false))).toJson(writer, customScalarAdapters, value.recommendedAssets)
  }
}
