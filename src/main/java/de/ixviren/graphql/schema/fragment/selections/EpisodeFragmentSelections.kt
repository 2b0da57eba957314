/*
 * Describes, as compiled GraphQL selections, the fields the full episode fragment reads and the
 * type and nullability expected for each. __root is the entry point. Its object fields reference
 * the private lists declared above it, and those lists embed smaller ones, so every child list is
 * declared before the list that uses it and is ready when the parent is initialized in order.
 * Compared with the cover selections, it adds episode images, airdate, episode-level brands and a
 * livestream on series brands, and it requests resumePosition without a condition. Age rating and
 * tracking are delegated to the __root lists of AgeRatingFragmentSelections and
 * TrackingFragmentSelections.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledField
import apollo.api.CompiledFragment
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.AgeRatingType as AgeRating
import app.graphql.BrandType as Brand
import app.graphql.GenreType as Genre
import app.graphql.BooleanType as GraphQLBoolean
import app.graphql.IdType as GraphQLID
import app.graphql.IntType as GraphQLInt
import app.graphql.StringScalar as GraphQLString
import app.graphql.HexColorCodeType as HexColorCode
import app.graphql.ImageAdapter as Image
import app.graphql.ImageType
import app.graphql.LicenseType2 as License
import app.graphql.LicenseType
import app.graphql.LivestreamAdapter as Livestream
import app.graphql.MarkerType as Marker
import app.graphql.MarkerType2
import app.graphql.MarkingType as Marking
import app.graphql.ResumePositionType as ResumePosition
import app.graphql.SeasonQuery as Season
import app.graphql.SeriesQuery as Series
import app.graphql.TimestampType as Timestamp
import app.graphql.VideoTypeCondition as Video
import app.graphql.VideoQuality
import types.VideoTracking

/**
 * Compiled selection sets of the episode fragment.
 */
public object EpisodeFragmentSelections {
  /**
   * Reads the same position field as the cover's resumePosition. Here the parent field has no
   * condition, so it is requested by every query that uses this fragment.
   */
  private val __resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type.notNull())
    .build()
  )

  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "copyright",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = ImageType.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "accentColor",
      type = HexColorCode.type.notNull())
    .alias("lightAccentColor")
    .arguments(listOf(
      CompiledArgument.Builder(Image.accentColorTypeArgument)
        .value("VIBRANT")
        .build()))
    .build(),
    CompiledField.Builder(
      name = "accentColor",
      type = HexColorCode.type.notNull())
    .alias("darkAccentColor")
    .arguments(listOf(
      CompiledArgument.Builder(Image.accentColorTypeArgument)
        .value("DARK_VIBRANT")
        .build()))
    .build()
  )

  /**
   * Episode-level brands read only id, title and path, without the logo and livestream data used
   * for series brands.
   */
  private val __brands: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Entries of video.licenses. All three fields are nullable.
   */
  private val __licenses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startDate",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = LicenseType.type
    ).build()
  )

  /**
   * Entries of video.markers. start and end are nullable integers, so a marker may arrive without
   * a complete range.
   */
  private val __markers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = MarkerType2.type
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Video selection. Unlike the cover version, it reads no quality. licenses and markers are
   * nullable lists with nullable entries, each built from one of the lists just above.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "licenses",
      type = License.type.list()
    )
    .selections(__licenses)
    .build(),
    CompiledField.Builder(
      name = "markers",
      type = Marker.type.list()
    )
    .selections(__markers)
    .build()
  )

  /**
   * The season number is nullable while id is notNull, so a returned season always needs an id
   * even when its number is missing.
   */
  private val __season: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build()
  )

  /**
   * __typename is selected alongside the fragment so the parser can match the returned type
   * against the AgeRating condition before applying AgeRatingFragmentSelections.__root.
   */
  private val __ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "AgeRating",
      possibleTypes = listOf("AgeRating")
    )
    .selections(AgeRatingFragmentSelections.__root)
    .build()
  )

  /**
   * Series images read a single accentColor with no argument or alias. The episode images need
   * aliases only because they read that field twice.
   */
  private val __seriesImages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = ImageType.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "accentColor",
      type = HexColorCode.type.notNull())
    .build()
  )

  /**
   * Logos of series brands need only their URL.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull())
    .build()
  )

  /**
   * Livestream of a series brand. The field is nullable in __seriesBrands, so a brand without a
   * livestream returns null there instead of this object.
   */
  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "agofCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "quality",
      type = VideoQuality.type
    ).build()
  )

  /**
   * Series brand fields. logo is notNull and must hold a url, while livestream is optional.
   */
  private val __seriesBrands: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = Image.type.notNull()
    )
    .selections(__logo)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "livestream",
      type = Livestream.type
    )
    .selections(__livestream)
    .build(),
    CompiledField.Builder(
      name = "logoOpacity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Series genres read name and type. The content matches __genres below, but it is kept as a
   * separate list.
   */
  private val __seriesGenres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Series fields. images, licenseTypes, brands and genres are list().notNull(): an empty list is
   * valid but a missing list is not, and entries may still be null. licenseTypes has no
   * sub-selection because its entries are leaf values.
   */
  private val __series: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "images",
      type = Image.type.list().notNull()
      )
    .selections(__seriesImages)
    .build(),
    CompiledField.Builder(
      name = "licenseTypes",
      type = LicenseType.type.list().notNull()
      )
    .build(),
    CompiledField.Builder(
      name = "tagline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "brands",
      type = Brand.type.list().notNull()
      )
    .selections(__seriesBrands)
    .build(),
    CompiledField.Builder(
      name = "genres",
      type = Genre.type.list().notNull()
      )
    .selections(__seriesGenres)
    .build()
  )

  /**
   * Root-level genres, with the same fields as __seriesGenres.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename lets the parser decide whether the VideoTracking fragment from
   * TrackingFragmentSelections applies to the returned object.
   */
  private val __tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTracking",
      possibleTypes = listOf("VideoTracking")
    )
    .selections(TrackingFragmentSelections.__root)
    .build()
  )

  /**
   * Top-level selection of the fragment. Only id, title, images, brands, genres and licenseTypes
   * are notNull. A null video, season, ageRating, series or tracking yields no sub-object, so
   * readers must handle each of these being absent.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "markings",
      type = Marking.type.list()
    ).build(),
    CompiledField.Builder(
      name = "resumePosition",
      type = ResumePosition.type
    )
    .selections(__resumePosition)
    .build(),
    CompiledField.Builder(
      name = "images",
      type = Image.type.list().notNull()
      )
    .selections(__images)
    .build(),
    CompiledField.Builder(
      name = "endsAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "airdate",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "brands",
      type = Brand.type.list().notNull()
      )
    .selections(__brands)
    .build(),
    CompiledField.Builder(
      name = "video",
      type = Video.type
    )
    .selections(__video)
    .build(),
    CompiledField.Builder(
      name = "season",
      type = Season.type
    )
    .selections(__season)
    .build(),
    CompiledField.Builder(
      name = "ageRating",
      type = AgeRating.type
    )
    .selections(__ageRating)
    .build(),
    CompiledField.Builder(
      name = "series",
      type = Series.type
    )
    .selections(__series)
    .build(),
    CompiledField.Builder(
      name = "genres",
      type = Genre.type.list().notNull()
      )
    .selections(__genres)
    .build(),
    CompiledField.Builder(
      name = "licenseTypes",
      type = LicenseType.type.list().notNull()
      )
    .build(),
    CompiledField.Builder(
      name = "tracking",
      type = VideoTracking.type
    )
    .selections(__tracking)
    .build(),
    CompiledField.Builder(
      name = "productPlacement",
      type = GraphQLBoolean.type
    ).build()
  )
}
