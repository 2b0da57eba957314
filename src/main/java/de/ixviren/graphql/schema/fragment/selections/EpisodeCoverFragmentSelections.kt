/*
 * Describes, as a tree of compiled GraphQL selections, which fields the episode cover fragment
 * reads and the type and nullability expected for each. The public __root list is the entry point.
 * Each object-typed field in it points through selections at one of the private lists above it,
 * and those lists may nest further, so the tree is walked from __root downward. Every nested list
 * is declared before the list that embeds it, so it is already built when its parent is
 * initialized in textual order. Age rating and tracking data come from the __root lists of other
 * fragment objects instead of being repeated here.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledCondition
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
 * Compiled selection sets of the episode cover fragment.
 */
public object EpisodeCoverFragmentSelections {
  /**
   * Sub-selection of resumePosition. The resumePosition object itself is nullable in __root, but
   * position is notNull, so once the object is present its position must be present too.
   */
  private val __resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type.notNull())
    .build()
  )

  /**
   * Covers read only the season number, and that number may be null.
   */
  private val __season: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Entries of video.licenses. All three fields are nullable, so any of them can be missing from a
   * license entry.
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
   * Entries of video.markers. start and end are nullable integers, so code that reads a marker
   * cannot assume it has a complete range.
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
   * Video selection, in which only id is notNull. licenses and markers are built with list() and
   * no notNull, so either the list or any entry in it may be null; each of them embeds one of the
   * lists declared above.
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
      name = "quality",
      type = VideoQuality.type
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
   * The same accentColor field is selected twice with different argument values, and GraphQL
   * allows that only under distinct aliases. The response therefore carries lightAccentColor
   * (VIBRANT) and darkAccentColor (DARK_VIBRANT) as separate keys; removing either alias would
   * make the two selections conflict.
   */
  private val __images: List<CompiledSelection> = listOf(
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
    .build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "type",
      type = ImageType.type.notNull())
    .build()
  )

  /**
   * Brand logos need only their URL.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull())
    .build()
  )

  /**
   * Brand fields. logo is notNull, so each brand entry must carry a logo object that holds a url.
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
      name = "logo",
      type = Image.type.notNull()
    )
    .selections(__logo)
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
   * Series genres in the cover read only name. The root-level genres use __genres1, which also
   * reads type, so the two lists are kept apart.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Series selection. images, brands, genres and licenseTypes are built as list().notNull(): the
   * list itself must be present but its entries may be null, so an empty list is valid while a
   * missing list is not. licenseTypes has no sub-selection because its entries are leaf values.
   */
  private val __series: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "images",
      type = Image.type.list().notNull()
      )
    .selections(__images)
    .build(),
    CompiledField.Builder(
      name = "brands",
      type = Brand.type.list().notNull()
      )
    .selections(__brands)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "tagline",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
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
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is requested alongside the fragment so the parser can match the returned object's
   * type against the AgeRating condition before applying AgeRatingFragmentSelections.__root;
   * possibleTypes lists only AgeRating.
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
   * Root-level genres read both name and type, unlike the name-only series genres in __genres.
   */
  private val __genres1: List<CompiledSelection> = listOf(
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
   * Follows the same pattern as __ageRating: __typename decides whether the VideoTracking fragment
   * from TrackingFragmentSelections applies to the returned object.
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
   * Top-level selection of the fragment. resumePosition carries a condition on the variable
   * includeResumePosition with inverted set to false, so that field is requested only when the
   * variable is true. Only id, title, genres and licenseTypes are notNull here; a null season,
   * video, series, ageRating or tracking yields no sub-object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "endsAt",
      type = Timestamp.type
    ).build(),
    CompiledField.Builder(
      name = "markings",
      type = Marking.type.list()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "resumePosition",
      type = ResumePosition.type
    )
    .condition(listOf(CompiledCondition("includeResumePosition", false)))
    .selections(__resumePosition)
    .build(),
    CompiledField.Builder(
      name = "season",
      type = Season.type
    )
    .selections(__season)
    .build(),
    CompiledField.Builder(
      name = "video",
      type = Video.type
    )
    .selections(__video)
    .build(),
    CompiledField.Builder(
      name = "series",
      type = Series.type
    )
    .selections(__series)
    .build(),
    CompiledField.Builder(
      name = "ageRating",
      type = AgeRating.type
    )
    .selections(__ageRating)
    .build(),
    CompiledField.Builder(
      name = "genres",
      type = Genre.type.list().notNull()
      )
    .selections(__genres1)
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
