/*
 * Holds the compiled selection tree for a movie shown as a watch-next entry.
 * MovieFragmentSelections reaches it through the asset spread on type Movie. It picks a smaller
 * field set than the other movie selections and adds resumePosition, endsAt and video quality. The
 * inner lists are declared before __root, which links them.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import types.BooleanType
import types.EasyTracker2
import types.EpgNowIntent
import types.HeroNavigator
import types.IdType
import types.ImageRefType
import types.LicenseType
import types.LiveLaneBinding
import types.MarkerListType
import types.MarkerType
import types.NumberType
import types.QualityType
import types.ResumePositionType
import types.StringType
import types.TrackingType
import types.TrailerType
import types.VideoRefType

object MovieWatchNextFragmentSelections {
  /**
   * resumePosition is nullable, but once it is present its position number is required.
   */
  private val resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", NumberType.type().notNull())
          .build()
  )

  /**
   * Brands pick only id and title here, with no logo or livestream.
   */
  private val brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build()
  )

  /**
   * Reuses AgeRatingFragmentSelections.__root, like the other movie selections, behind a
   * __typename check.
   */
  private val ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type().notNull())
          .build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating")).selections(AgeRatingFragmentSelections.__root)
          .build()
  )

  /**
   * All four marker fields stay nullable, matching the marker lists in the other movie selections.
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
   * The video adds a nullable quality value but has no licenses.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("duration", NumberType.type())
          .build(),
    CompiledField.Builder("quality", QualityType.Value.type())
          .build(),
    CompiledField.Builder("markers", MarkerListType.type().list()).selections(markers)
          .build()
  )

  /**
   * Genres pick name and type, and both are nullable.
   */
  private val genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringType.type())
          .build(),
    CompiledField.Builder("type", StringType.type())
          .build()
  )

  /**
   * Tracking keeps the same three nullable strings.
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
   * This images list serves only the trailer, since __root has no images field. It carries no
   * accentColor argument, so this selection needs no accentColorType variable.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("url", StringType.type().notNull())
          .build()
  )

  /**
   * The trailer video keeps just id and duration.
   */
  private val trailerVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("duration", NumberType.type())
          .build()
  )

  /**
   * The trailer's images list is non-null, while its video, built from trailerVideo, is nullable.
   */
  private val trailer: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("images", ImageRefType.type().list().notNull()).selections(images)
          .build(),
    CompiledField.Builder("video", VideoRefType.type()).selections(trailerVideo)
          .build()
  )

  /**
   * id and title are required, and keywords, brands, genres and licenseTypes are non-null lists.
   * endsAt uses the LiveLaneBinding type, and every other field here may be null. No field carries
   * a condition or an argument.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type().notNull())
          .build(),
    CompiledField.Builder("keywords", StringType.type().list().notNull())
          .build(),
    CompiledField.Builder("resumePosition", ResumePositionType.type()).selections(resumePosition)
          .build(),
    CompiledField.Builder("brands", EasyTracker2.type().list().notNull()).selections(brands)
          .build(),
    CompiledField.Builder("ageRating", EpgNowIntent.type()).selections(ageRating)
          .build(),
    CompiledField.Builder("video", VideoRefType.type()).selections(video)
          .build(),
    CompiledField.Builder("title", StringType.type().notNull())
          .build(),
    CompiledField.Builder("endsAt", LiveLaneBinding.type())
          .build(),
    CompiledField.Builder("genres", HeroNavigator.type().list().notNull()).selections(genres)
          .build(),
    CompiledField.Builder("licenseTypes", LicenseType.Value.type().list().notNull())
          .build(),
    CompiledField.Builder("tracking", TrackingType.type()).selections(tracking)
          .build(),
    CompiledField.Builder("productPlacement", BooleanType.type())
          .build(),
    CompiledField.Builder("trailer", TrailerType.type()).selections(trailer)
          .build()
  )
}
