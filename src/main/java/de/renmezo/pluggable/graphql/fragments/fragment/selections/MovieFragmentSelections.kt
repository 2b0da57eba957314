/*
 * Holds the compiled selection tree of the movie fragment. Compared with the cover selection, it
 * adds licenses, production data, brand livestreams and a watch-next entry, and it has no
 * conditional isBookmarked field. The private lists are the nested levels, each declared above the
 * list that references it, and __root is the top level. watchNext.asset reuses
 * MovieWatchNextFragmentSelections.__root through a type-conditioned spread, and ageRating reuses
 * AgeRatingFragmentSelections.__root. Kotlin initializes each of those objects on first access, so
 * both are ready when these lists are built.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import types.AccentColorType
import types.AssetType
import types.BooleanType
import types.EasyTracker2
import types.EpgNowIntent
import types.HeroNavigator
import types.IdType
import types.ImageRefType
import types.ImageType
import types.LanguageType
import types.LicenseItemType
import types.LicenseType
import types.LiveLaneBinding
import types.LivestreamType
import types.MarkerListType
import types.MarkerType
import types.MarkingType
import types.NumberType
import types.QualityType
import types.StringType
import types.TrackingType
import types.TrailerType
import types.VideoRefType
import types.WatchNextType

object MovieFragmentSelections {
  /**
   * Unlike the cover selection, genres here picks both type and name, and both are nullable.
   */
  private val genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", StringType.type())
          .build(),
    CompiledField.Builder("name", StringType.type())
          .build()
  )

  /**
   * These are the same fields as the cover's images, in another order. accentColor again takes the
   * accentColorType variable, so any operation using this fragment must declare it.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringType.type().notNull())
          .build(),
    CompiledField.Builder("type", ImageType.Value.type().notNull())
          .build(),
    CompiledField.Builder("accentColor", AccentColorType.type().notNull()).arguments(listOf(
              CompiledArgument.Builder("type", CompiledVariable("accentColorType")).build())
          )
          .build()
  )

  /**
   * License dates use the LiveLaneBinding type. startDate, endDate and type may each be null.
   */
  private val licenses: List<CompiledSelection> = listOf(
    CompiledField.Builder("startDate", LiveLaneBinding.type())
          .build(),
    CompiledField.Builder("endDate", LiveLaneBinding.type())
          .build(),
    CompiledField.Builder("type", LicenseType.Value.type())
          .build()
  )

  /**
   * These lists are not shared between objects, so a change to the marker fields must be made in
   * each selection object separately.
   */
  private val markers: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", MarkerType.Value.type())
          .build(),
    CompiledField.Builder("end", NumberType.type())
          .build(),
    CompiledField.Builder("start", NumberType.type())
          .build(),
    CompiledField.Builder("source", StringType.type())
          .build()
  )

  /**
   * The video adds a nullable licenses list to id, duration and markers. Each license uses the
   * selection above.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("duration", NumberType.type())
          .build(),
    CompiledField.Builder("licenses", LicenseItemType.type().list()).selections(licenses)
          .build(),
    CompiledField.Builder("markers", MarkerListType.type().list()).selections(markers)
          .build()
  )

  /**
   * The brand logo here also picks id and accentColor. This accentColor has no arguments, so it is
   * cached under a different key than the argument-bearing accentColor inside images.
   */
  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("url", StringType.type().notNull())
          .build(),
    CompiledField.Builder("accentColor", AccentColorType.type().notNull())
          .build()
  )

  /**
   * A brand's livestream is nullable. Once it is present, id and title are required, while
   * agofCode and quality may be null.
   */
  private val livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("agofCode", StringType.type())
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("quality", QualityType.Value.type())
          .build()
  )

  /**
   * Each brand links the logo and livestream lists. Only logoOpacity and livestream may be null.
   */
  private val brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("logo", ImageRefType.type().notNull()).selections(logo)
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("livestream", LivestreamType.type()).selections(livestream)
          .build(),
    CompiledField.Builder("logoOpacity", NumberType.type())
          .build()
  )

  /**
   * This AgeRating spread is guarded by __typename. For any other concrete type, only the typename
   * is kept.
   */
  private val ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type().notNull())
          .build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating")).selections(AgeRatingFragmentSelections.__root)
          .build()
  )

  /**
   * All three tracking strings are optional.
   */
  private val tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", StringType.type())
          .build(),
    CompiledField.Builder("externalAssetId", StringType.type())
          .build(),
    CompiledField.Builder("brand", StringType.type())
          .build()
  )

  /**
   * The asset spread applies the watch-next movie fields only when __typename is Movie. Any other
   * asset type yields just __typename.
   */
  private val asset: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type().notNull())
          .build(),
    CompiledFragment.Builder("Movie", listOf("Movie")).selections(MovieWatchNextFragmentSelections.__root)
          .build()
  )

  /**
   * watchNext itself is nullable, and every field inside it, including asset, may be null.
   */
  private val watchNext: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", StringType.type())
          .build(),
    CompiledField.Builder("isSubscriptionRequired", BooleanType.type())
          .build(),
    CompiledField.Builder("isRegistrationRequired", BooleanType.type())
          .build(),
    CompiledField.Builder("asset", AssetType.type()).selections(asset)
          .build()
  )

  /**
   * The trailer prefix keeps the trailer's images and video apart from the top-level images and
   * video lists declared above, which select more fields.
   */
  private val trailerImages: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("url", StringType.type().notNull())
          .build()
  )

  private val trailerVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("duration", NumberType.type())
          .build()
  )

  private val trailer: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("images", ImageRefType.type().list().notNull()).selections(trailerImages)
          .build(),
    CompiledField.Builder("video", VideoRefType.type()).selections(trailerVideo)
          .build()
  )

  private val languages: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringType.type())
          .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("markings", MarkingType.Value.type().list())
          .build(),
    CompiledField.Builder("description", StringType.type())
          .build(),
    CompiledField.Builder("keywords", StringType.type().list().notNull())
          .build(),
    CompiledField.Builder("genres", HeroNavigator.type().list().notNull()).selections(genres)
          .build(),
    CompiledField.Builder("images", ImageRefType.type().list().notNull()).selections(images)
          .build(),
    CompiledField.Builder("licenseTypes", LicenseType.Value.type().list().notNull())
          .build(),
    CompiledField.Builder("productionYear", StringType.type())
          .build(),
    CompiledField.Builder("productionCountries", StringType.type().list().notNull())
          .build(),
    CompiledField.Builder("video", VideoRefType.type()).selections(video)
          .build(),
    CompiledField.Builder("brands", EasyTracker2.type().list().notNull()).selections(brands)
          .build(),
    CompiledField.Builder("ageRating", EpgNowIntent.type()).selections(ageRating)
          .build(),
    CompiledField.Builder("copyrights", StringType.type().list().notNull())
          .build(),
    CompiledField.Builder("tagline", StringType.type())
          .build(),
    CompiledField.Builder("tracking", TrackingType.type()).selections(tracking)
          .build(),
    CompiledField.Builder("watchNext", WatchNextType.type()).selections(watchNext)
          .build(),
    CompiledField.Builder("productPlacement", BooleanType.type())
          .build(),
    CompiledField.Builder("trailer", TrailerType.type()).selections(trailer)
          .build(),
    CompiledField.Builder("path", StringType.type())
          .build(),
    CompiledField.Builder("languages", LanguageType.type().list().notNull()).selections(languages)
          .build()
  )
}
