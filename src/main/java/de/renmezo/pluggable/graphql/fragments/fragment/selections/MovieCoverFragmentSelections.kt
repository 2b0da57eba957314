/*
 * Describes the movie cover fragment to the Apollo runtime as nested lists of compiled selections.
 * Each field entry carries the response name, the GraphQL type with its list and non-null
 * wrappers, and any arguments or conditions. For object types it also carries the nested list
 * picked inside that object. The private lists are the inner levels, and __root joins them into
 * the top level. Apollo walks this tree when it writes responses to the normalized cache and reads
 * them back.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import types.AccentColorType
import types.BooleanType
import types.EasyTracker2
import types.EpgNowIntent
import types.HeroNavigator
import types.IdType
import types.ImageRefType
import types.ImageType
import types.LanguageType
import types.LicenseType
import types.MarkerListType
import types.MarkerType
import types.MarkingType
import types.NumberType
import types.StringType
import types.TrackingType
import types.TrailerType
import types.VideoRefType

/**
 * Properties initialize top to bottom, so every inner list sits above the list that uses it. A
 * parent list reads its children's values at the moment it is built.
 */
object MovieCoverFragmentSelections {
  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringType.type().notNull())
          .build()
  )

  /**
   * Used for each brand. id, title and logo are required, while logoOpacity may be null.
   */
  private val brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("logo", ImageRefType.type().notNull()).selections(logo)
          .build(),
    CompiledField.Builder("logoOpacity", NumberType.type())
          .build()
  )

  /**
   * The accentColor argument is bound to the operation variable accentColorType, not a literal, so
   * any operation using this fragment must declare that variable. The argument value also becomes
   * part of the field's cache key.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", AccentColorType.type().notNull()).arguments(listOf(
              CompiledArgument.Builder("type", CompiledVariable("accentColorType")).build())
          )
          .build(),
    CompiledField.Builder("type", ImageType.Value.type().notNull())
          .build(),
    CompiledField.Builder("url", StringType.type().notNull())
          .build()
  )

  /**
   * All marker fields are nullable. The markers list in video and each of its elements may be null
   * too.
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

  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("duration", NumberType.type())
          .build(),
    CompiledField.Builder("markers", MarkerListType.type().list()).selections(markers)
          .build()
  )

  private val genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringType.type())
          .build()
  )

  /**
   * __typename is selected next to the spread so the runtime can match it against the possible
   * types list. The AgeRating fields apply only when the typename is AgeRating.
   */
  private val ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type().notNull())
          .build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating")).selections(AgeRatingFragmentSelections.__root)
          .build()
  )

  private val tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", StringType.type())
          .build(),
    CompiledField.Builder("externalAssetId", StringType.type())
          .build(),
    CompiledField.Builder("brand", StringType.type())
          .build()
  )

  /**
   * The trailer prefix keeps the trailer's inner images and video apart from the top-level images
   * and video lists, which pick different fields.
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

  /**
   * The trailer's images list is non-null, but its elements and the trailer's video may be null.
   */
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

  /**
   * Wrappers read inside out: StringType.type().list().notNull() is a non-null list of nullable
   * strings, while MarkingType.Value.type().list() lets the whole list be null. isBookmarked
   * carries a CompiledCondition with false, which marks an include rather than a skip. So that
   * field is requested only when the includeBookmark variable is true.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("markings", MarkingType.Value.type().list())
          .build(),
    CompiledField.Builder("keywords", StringType.type().list().notNull())
          .build(),
    CompiledField.Builder("brands", EasyTracker2.type().list().notNull()).selections(brands)
          .build(),
    CompiledField.Builder("images", ImageRefType.type().list().notNull()).selections(images)
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("tagline", StringType.type())
          .build(),
    CompiledField.Builder("video", VideoRefType.type()).selections(video)
          .build(),
    CompiledField.Builder("description", StringType.type())
          .build(),
    CompiledField.Builder("genres", HeroNavigator.type().list().notNull()).selections(genres)
          .build(),
    CompiledField.Builder("keywords", StringType.type().list().notNull())
          .build(),
    CompiledField.Builder("licenseTypes", LicenseType.Value.type().list().notNull())
          .build(),
    CompiledField.Builder("ageRating", EpgNowIntent.type()).selections(ageRating)
          .build(),
    CompiledField.Builder("tracking", TrackingType.type()).selections(tracking)
          .build(),
    CompiledField.Builder("productPlacement", BooleanType.type())
          .build(),
    CompiledField.Builder("trailer", TrailerType.type()).selections(trailer)
          .build(),
    CompiledField.Builder("path", StringType.type())
          .build(),
    CompiledField.Builder("languages", LanguageType.type().list().notNull()).selections(languages)
          .build(),
    CompiledField.Builder("isBookmarked", BooleanType.type()).condition(listOf(
              CompiledCondition("includeBookmark", false))
          )
          .build()
  )
}
