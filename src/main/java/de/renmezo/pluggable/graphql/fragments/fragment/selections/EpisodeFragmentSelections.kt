/*
 * Apollo compiled selections describing the full field tree of the episode fragment. `__root`
 * lists the top-level fields, and each private list is the sub-selection of one object-typed
 * field, nested through `selections(...)`. Apollo's runtime reads this tree, not query text, when
 * it needs the fragment's shape, for example in the normalized cache. The lists are immutable and
 * built once when the object initializes. The age rating branch delegates to
 * AgeRatingFragmentSelections.__root.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import types.AccentColor
import types.EpgNowIntent
import types.EasyTracker2
import types.HeroNavigator
import types.IdScalar
import types.Image
import types.ImageType
import types.Injector
import types.License
import types.LicenseType
import types.LiveLaneBinding
import types.Livestream
import types.Marker
import types.MarkerType
import types.Marking
import types.NumberScalar
import types.Quality
import types.ResumePosition
import types.Season
import types.Series
import types.TextScalar
import types.Tracking
import types.Video

/**
 * Holds only vals, which Kotlin initializes top to bottom. Each sub-list is therefore declared
 * above the list that nests it, and `__root` comes last.
 */
object EpisodeFragmentSelections {
  /**
   * Sub-selection for resumePosition. position is non-null, but only when the resumePosition
   * object is itself present, because the parent field is nullable.
   */
  private val resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", NumberScalar.type.notNull()).build()
  )

  /**
   * Used under the top-level images field. accentColor's type argument is resolved at runtime from
   * the accentColorType variable of whichever operation spreads this fragment, so that operation
   * has to supply it.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("copyright", TextScalar.type).build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", TextScalar.type.notNull()).build(),
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("type", CompiledVariable("accentColorType")).build()))
        .build()
  )

  private val brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build()
  )

  /**
   * All three license fields are nullable. The licenses list that uses them in video is
   * `[License]`, so the list itself may also be null rather than empty.
   */
  private val licenses: List<CompiledSelection> = listOf(
    CompiledField.Builder("startDate", LiveLaneBinding.type).build(),
    CompiledField.Builder("endDate", LiveLaneBinding.type).build(),
    CompiledField.Builder("type", LicenseType.type).build()
  )

  /**
   * Marker positions end and start are nullable numbers, as are type and source.
   */
  private val markers: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", MarkerType.type).build(),
    CompiledField.Builder("end", NumberScalar.type).build(),
    CompiledField.Builder("start", NumberScalar.type).build(),
    CompiledField.Builder("source", TextScalar.type).build()
  )

  /**
   * Nests licenses and markers, both declared just above so they are initialized before this list
   * reads them. duration is nullable while id is required.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("duration", NumberScalar.type).build(),
    CompiledField.Builder("licenses",
        License.type.list()).selections(licenses).build(),
    CompiledField.Builder("markers",
        Marker.type.list()).selections(markers).build()
  )

  private val season: List<CompiledSelection> = listOf(
    CompiledField.Builder("number", NumberScalar.type).build(),
    CompiledField.Builder("id", IdScalar.type.notNull()).build()
  )

  /**
   * `__typename` is selected so the runtime can tell which type came back. A typename of AgeRating
   * merges the fields of AgeRatingFragmentSelections.__root; any other typename leaves only
   * `__typename`.
   */
  private val ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", TextScalar.type.notNull()).build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating"))
        .selections(AgeRatingFragmentSelections.__root).build()
  )

  private val images1: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", TextScalar.type.notNull()).build(),
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).build()
  )

  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", TextScalar.type.notNull()).build()
  )

  private val livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("agofCode", TextScalar.type).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("quality", Quality.type).build()
  )

  /**
   * Brand selection for series.brands, richer than brands above. It adds a non-null logo (url
   * only) and a nullable livestream with its own four fields.
   */
  private val brands1: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("logo", Image.type.notNull()).selections(logo).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("livestream", Livestream.type).selections(livestream).build(),
    CompiledField.Builder("logoOpacity", NumberScalar.type).build()
  )

  private val genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", TextScalar.type).build(),
    CompiledField.Builder("type", TextScalar.type).build()
  )

  /**
   * Series sub-selection. images, licenseTypes, brands and genres are non-null lists, while
   * tagline may be null.
   */
  private val series: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("images",
        Image.type.list().notNull()).selections(images1).build(),
    CompiledField.Builder("licenseTypes", LicenseType.type.list().notNull()).build(),
    CompiledField.Builder("tagline", TextScalar.type).build(),
    CompiledField.Builder("brands", EasyTracker2.type.list().notNull()).selections(brands1)
        .build(),
    CompiledField.Builder("genres", HeroNavigator.type.list().notNull()).selections(genres)
        .build()
  )

  /**
   * Selects the same two nullable fields as genres. genres is nested under series, while this list
   * is used by the top-level genres field.
   */
  private val genres1: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", TextScalar.type).build(),
    CompiledField.Builder("type", TextScalar.type).build()
  )

  private val tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", TextScalar.type).build(),
    CompiledField.Builder("externalAssetId", TextScalar.type).build(),
    CompiledField.Builder("brand", TextScalar.type).build()
  )

  /**
   * Top-level selection. Wrappers set nullability: `Image.type.list().notNull()` is `[Image]!`, a
   * list that is always present but whose items may be null, while `Marking.type.list()` is
   * `[Marking]`, where the list itself may be null. video, season, ageRating, series and tracking
   * are nullable objects, so their sub-selections only apply when a value is returned.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("number", NumberScalar.type).build(),
    CompiledField.Builder("markings",
        Marking.type.list()).build(),
    CompiledField.Builder("resumePosition", ResumePosition.type).selections(resumePosition).build(),
    CompiledField.Builder("images",
        Image.type.list().notNull())
        .selections(images).build(),
    CompiledField.Builder("endsAt", LiveLaneBinding.type).build(),
    CompiledField.Builder("airdate", LiveLaneBinding.type).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("brands",
        EasyTracker2.type.list().notNull()).selections(brands).build(),
    CompiledField.Builder("video", Video.type).selections(video).build(),
    CompiledField.Builder("season", Season.type).selections(season).build(),
    CompiledField.Builder("ageRating", EpgNowIntent.type).selections(ageRating).build(),
    CompiledField.Builder("series", Series.type).selections(series).build(),
    CompiledField.Builder("genres",
        HeroNavigator.type.list().notNull()).selections(genres1)
        .build(),
    CompiledField.Builder("licenseTypes", LicenseType.type.list().notNull()).build(),
    CompiledField.Builder("tracking", Tracking.type).selections(tracking).build(),
    CompiledField.Builder("productPlacement", Injector.type).build()
  )
}
