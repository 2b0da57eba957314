/*
 * Defines a GraphQL query with no variables that asks for the ten most-watched live brands, each
 * with the first EPG event of its livestream, together with Kotlin data classes that mirror the
 * response shape. The query text comes from the companion's document(). The response is read
 * through LiveBrandsAdapter into Data, whose nested classes follow the selection sets level by
 * level.
 */
package app.blocks

import app.graphql.BrandMarking
import app.graphql.EnumValueTen as LanguageCode
import app.graphql.LivestreamType
import app.graphql.adapters2.LiveBrandsAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

class Top10BlockAssetsQuery() : j1_2<Top10BlockAssetsQuery.Data> {
  override fun b(): String = Companion.document()

  override fun name(): String = "Top10BlockAssetsQuery"

  override fun a(): String =
      "297bf74c346609857f817297a0b0d7287042268b235ca6600ade176a2455fa3d"

  override fun adapter(): a_2<Data> = b_2.d(LiveBrandsAdapter, false)

  /**
   * The query declares no variables, so nothing is written here.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The class has no fields, so any two instances of exactly this class are equal, and hashCode
   * hashes the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == Top10BlockAssetsQuery::class

  override fun hashCode(): Int = Top10BlockAssetsQuery::class.hashCode()

  data class Data(
    val mostWatchedLiveBrands: List<MostWatchedLiveBrand?>?,
  ) : d1_2.a_2

   data class MostWatchedLiveBrand(
    val livestream: Livestream?,
  )

   data class Livestream(
    val epgEvents: List<EpgEvent?>,
  )

   data class EpgEvent(
    val program: Program?,
  )

   /**
    * onEpgEntry holds the fields of the inline fragment on EpgEntry, which the query selects
    * alongside __typename.
    */
   data class Program(
    val __typename: String,
    val onEpgEntry: OnEpgEntry?,
  )

   data class OnEpgEntry(
    val title: String,
    val genres: List<Genre>?,
    val images: List<Image?>,
    val startDate: Long,
    val endDate: Long,
    val livestream: Livestream1?,
  )

   data class Genre(
    val names: List<Name?>,
  )

   data class Name(
    val text: String?,
    val language: Language?,
  )

   data class Language(
    val code: LanguageCode?,
  )

   data class Image(
    val url: String,
  )

   /**
    * This is separate from Livestream because this nested livestream selects id, type and brand
    * rather than epgEvents.
    */
   data class Livestream1(
    val id: String,
    val type: LivestreamType?,
    val brand: Brand?,
  )

   data class Brand(
    val id: String,
    val logo: Logo,
    val markings: List<BrandMarking?>?,
  )

   /**
    * vibrantColor and darkVibrantColor are aliases in the query for accentColor with the VIBRANT
    * and DARK_VIBRANT types.
    */
   data class Logo(
    val url: String,
    val vibrantColor: String,
    val darkVibrantColor: String,
  )

  companion object {
    /**
     * limit: 10 requests ten brands, and first: 1 requests one EPG event per livestream.
     */
    fun document(): String = "query Top10BlockAssetsQuery { mostWatchedLiveBrands(limit: 10) { livestream { epgEvents(first: 1) { program { __typename ... on EpgEntry { title genres { names { text language { code } } } images { url } startDate endDate livestream { id type brand { id logo { url vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) } markings } } } } } } } }"
  }
}
