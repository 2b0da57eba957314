/*
 * Builds, once when the object initializes, the fixed tree of GraphQL fields requested for a
 * movie, as lists of b0_2 entries. __root is the only public list. Every other list is private and
 * is passed under one of the root's fields or under another nested field, so the tree is read
 * starting from __root. Kotlin runs an object's property initializers in declaration order, so
 * each nested list sits above the list that uses it. Four lists draw on __root of other selection
 * objects, so edits there change this tree too.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.u_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.ExtraSelections
import app.graphql.GenreType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LanguageType
import app.graphql.LicenseType
import app.graphql.LicenseType2
import app.graphql.LivestreamAdapter
import app.graphql.MarkerType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.PlayableAssetType
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import app.graphql.WatchNextQuery

public object MovieFragmentSelections {
  /**
   * Requested under genres as type then name; the watch-next selections list the same two fields
   * in the opposite order.
   */
  private val __genres: List<b0_2> = listOf(
      v_2.a_2(
          "type",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "name",
          StringScalar.type
      ).c()
  )

  /**
   * The schema field accentColor is listed twice, once with the argument value VIBRANT and once
   * with DARK_VIBRANT. GraphQL allows one field twice with different arguments only under distinct
   * response names, and lightAccentColor and darkAccentColor supply those names, so each image
   * returns both colors. Giving both entries the same name would make them clash.
   */
  private val __images: List<b0_2> = listOf(
      v_2.a_2(
          "url",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "type",
          x_2.b(ImageType.type)
      ).c(),
      v_2.a_2(
          "accentColor",
          x_2.b(HexColorCodeType.type)
      ).a("lightAccentColor").b(
          listOf(
              s_2.a_2(ImageAdapter.accentColorTypeArgument).b("VIBRANT").a()
          )
      ).c(),
      v_2.a_2(
          "accentColor",
          x_2.b(HexColorCodeType.type)
      ).a("darkAccentColor").b(
          listOf(
              s_2.a_2(ImageAdapter.accentColorTypeArgument).b("DARK_VIBRANT").a()
          )
      ).c()
  )

  /**
   * Passed under video.licenses, so each license carries its start date, end date and type;
   * neither watch-next video list asks for licenses.
   */
  private val __licenses: List<b0_2> = listOf(
      v_2.a_2(
          "startDate",
          TimestampType.type
      ).c(),
      v_2.a_2(
          "endDate",
          TimestampType.type
      ).c(),
      v_2.a_2(
          "type",
          LicenseType.descriptor
      ).c()
  )

  /**
   * Passed under video.markers. It is identical to the markers list in
   * MovieWatchNextFragmentSelections, but the two are separate lists, so a change to one does not
   * reach the other.
   */
  private val __markers: List<b0_2> = listOf(
      v_2.a_2(
          "type",
          MarkerType2.type
      ).c(),
      v_2.a_2(
          "end",
          IntType.type
      ).c(),
      v_2.a_2(
          "start",
          IntType.type
      ).c(),
      v_2.a_2(
          "source",
          StringScalar.type
      ).c()
  )

  /**
   * Video fields for the full movie: it asks for licenses and markers but not quality, whereas the
   * watch-next video lists ask for quality and no licenses.
   */
  private val __video: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "duration",
          IntType.type
      ).c(),
      v_2.a_2(
          "licenses",
          x_2.a(LicenseType2.type)
      ).e(__licenses).c(),
      v_2.a_2(
          "markers",
          x_2.a(MarkerType.type)
      ).e(__markers).c()
  )

  /**
   * Logo fields for each brand; unlike the images list, it takes a single accentColor with no
   * argument.
   */
  private val __logo: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "url",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "accentColor",
          x_2.b(HexColorCodeType.type)
      ).c()
  )

  private val __livestream: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "agofCode",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "title",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "quality",
          VideoQuality.type
      ).c()
  )

  /**
   * Brand fields for the full movie, with logo and livestream nested below;
   * MovieWatchNextFragmentSelections keeps only id, title and path for brands.
   */
  private val __brands: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "logo",
          x_2.b(ImageAdapter.type)
      ).e(__logo).c(),
      v_2.a_2(
          "title",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "livestream",
          LivestreamAdapter.type
      ).e(__livestream).c(),
      v_2.a_2(
          "logoOpacity",
          IntType.type
      ).c(),
      v_2.a_2(
          "path",
          StringScalar.type
      ).c()
  )

  /**
   * "__typename" is the GraphQL field that names an object's concrete type. It is paired with an
   * entry keyed by "AgeRating" whose fields come from AgeRatingFragmentSelections.__root.
   * __tracking, __asset and __trailer follow the same shape with "JalveRix", "Movie" and
   * "Extra".
   */
  private val __ageRating: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "AgeRating",
          listOf(
              "AgeRating"
          )
      ).b(AgeRatingFragmentSelections.__root).a()
  )

  private val __tracking: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "JalveRix",
          listOf(
              "JalveRix"
          )
      ).b(TrackingFragmentSelections.__root).a()
  )

  /**
   * Reuses MovieWatchNextFragmentSelections.__root as the Movie branch of watchNext.asset, so
   * fields added there appear here too. MovieWatchNextHeroFragmentSelections builds its own Movie
   * branch instead.
   */
  private val __asset: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "Movie",
          listOf(
              "Movie"
          )
      ).b(MovieWatchNextFragmentSelections.__root).a()
  )

  /**
   * Passed under watchNext; the hero selection asks for the same four fields but with its own
   * asset list.
   */
  private val __watchNext: List<b0_2> = listOf(
      v_2.a_2(
          "label",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "isSubscriptionRequired",
          BooleanType.type
      ).c(),
      v_2.a_2(
          "isRegistrationRequired",
          BooleanType.type
      ).c(),
      v_2.a_2(
          "asset",
          PlayableAssetType.type
      ).e(__asset).c()
  )

  private val __trailer: List<b0_2> = listOf(
      v_2.a_2(
          "__typename",
          x_2.b(StringScalar.type)
      ).c(),
      w_2.a_2(
          "Extra",
          listOf(
              "Extra"
          )
      ).b(TrailerFragmentSelections.__root).a()
  )

  /**
   * Only each language's name is requested.
   */
  private val __languages: List<b0_2> = listOf(
      v_2.a_2(
          "name",
          StringScalar.type
      ).c()
  )

  /**
   * Holds 21 top-level fields. Scalar and enum fields such as title, markings or licenseTypes
   * stand alone, while object fields such as genres, video, brands and watchNext are given one of
   * the private lists above. trailer is the only entry that is also given a u_2 list.
   */
  public val __root: List<b0_2> = listOf(
      v_2.a_2(
          "id",
          x_2.b(IdType.type)
      ).c(),
      v_2.a_2(
          "title",
          x_2.b(StringScalar.type)
      ).c(),
      v_2.a_2(
          "markings",
          x_2.a(MarkingType.type)
      ).c(),
      v_2.a_2(
          "description",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "keywords",
          x_2.b(x_2.a(StringScalar.type))
      ).c(),
      v_2.a_2(
          "genres",
          x_2.b(x_2.a(GenreType.rootField))
      ).e(__genres).c(),
      v_2.a_2(
          "images",
          x_2.b(x_2.a(ImageAdapter.type))
      ).e(__images).c(),
      v_2.a_2(
          "licenseTypes",
          x_2.b(x_2.a(LicenseType.descriptor))
      ).c(),
      v_2.a_2(
          "productionYear",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "productionCountries",
          x_2.b(x_2.a(StringScalar.type))
      ).c(),
      v_2.a_2(
          "video",
          VideoTypeCondition.type
      ).e(__video).c(),
      v_2.a_2(
          "brands",
          x_2.b(x_2.a(BrandType.brandType))
      ).e(__brands).c(),
      v_2.a_2(
          "ageRating",
          AgeRatingType.type
      ).e(__ageRating).c(),
      v_2.a_2(
          "copyrights",
          x_2.b(x_2.a(StringScalar.type))
      ).c(),
      v_2.a_2(
          "tagline",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "tracking",
          JalveRixType.type
      ).e(__tracking).c(),
      v_2.a_2(
          "watchNext",
          WatchNextQuery.type
      ).e(__watchNext).c(),
      v_2.a_2(
          "productPlacement",
          BooleanType.type
      ).c(),
      // selected depending on the "includeTrailer" variable
      v_2.a_2(
          "trailer",
          ExtraSelections.type
      ).d(
          listOf(
              u_2("includeTrailer", false)
          )
      ).e(__trailer).c(),
      v_2.a_2(
          "path",
          StringScalar.type
      ).c(),
      v_2.a_2(
          "languages",
          x_2.b(x_2.a(LanguageType.rootField()))
      ).e(__languages).c()
  )
}
