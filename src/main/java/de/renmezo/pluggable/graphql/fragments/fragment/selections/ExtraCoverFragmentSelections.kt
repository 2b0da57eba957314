/*
 * Apollo compiled selection tree for the extra cover fragment. `__root` lists the top-level
 * fields, and the private lists give the nested sub-selections. The parent field is polymorphic:
 * its list pairs `__typename` with one inline fragment per concrete type, each delegating to
 * another fragment's `__root`, and the runtime picks the entry matching the returned type. Lists
 * are built once, top to bottom, when the object initializes; reading them also initializes every
 * selections object they reference.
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
import types.ContentType
import types.EasyTracker2
import types.EpgNowIntent
import types.IdScalar
import types.Image
import types.ImageType
import types.License
import types.LicenseType
import types.LiveLaneBinding
import types.Marker
import types.MarkerType
import types.NumberScalar
import types.Parent
import types.TextScalar
import types.Tracking
import types.Video

object ExtraCoverFragmentSelections {
  /**
   * accentColor's type argument comes from the accentColorType variable of the operation that uses
   * this fragment. It is not fixed here, so each operation spreading the fragment must provide
   * that variable.
   */
  private val images: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("type", CompiledVariable("accentColorType")).build()))
        .build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", TextScalar.type.notNull()).build()
  )

  /**
   * Each CompiledFragment pairs a type condition with its possible types, which the runtime
   * matches against `__typename`. For example, a parent with `__typename` Season merges
   * SeasonCoverFragmentSelections.__root, and a typename absent from all eight entries yields only
   * `__typename`. The SportsCompetition entry uses SportsCompetitionFragmentSelections rather than
   * a cover variant.
   */
  private val parent: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", TextScalar.type.notNull()).build(),
    CompiledFragment.Builder("Episode", listOf("Episode"))
        .selections(EpisodeCoverFragmentSelections.__root).build(),
    CompiledFragment.Builder("Movie", listOf("Movie"))
        .selections(MovieCoverFragmentSelections.__root).build(),
    CompiledFragment.Builder("Series", listOf("Series"))
        .selections(SeriesCoverFragmentSelections.__root).build(),
    CompiledFragment.Builder("Compilation", listOf("Compilation"))
        .selections(CompilationCoverFragmentSelections.__root).build(),
    CompiledFragment.Builder("SportsMatch", listOf("SportsMatch"))
        .selections(SportsMatchCoverFragmentSelections.__root).build(),
    CompiledFragment.Builder("SportsCompetition", listOf("SportsCompetition"))
        .selections(SportsCompetitionFragmentSelections.__root).build(),
    CompiledFragment.Builder("SportsStage", listOf("SportsStage"))
        .selections(SportsStageCoverFragmentSelections.__root).build(),
    CompiledFragment.Builder("Season", listOf("Season"))
        .selections(SeasonCoverFragmentSelections.__root).build()
  )

  /**
   * Tracking fields are all nullable text, identical to the tracking selection in the episode
   * fragment.
   */
  private val tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", TextScalar.type).build(),
    CompiledField.Builder("externalAssetId", TextScalar.type).build(),
    CompiledField.Builder("brand", TextScalar.type).build()
  )

  /**
   * Same three nullable license fields as in the episode fragment, listed in a different order.
   */
  private val licenses: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", LicenseType.type).build(),
    CompiledField.Builder("startDate", LiveLaneBinding.type).build(),
    CompiledField.Builder("endDate", LiveLaneBinding.type).build()
  )

  private val markers: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", MarkerType.type).build(),
    CompiledField.Builder("end", NumberScalar.type).build(),
    CompiledField.Builder("start", NumberScalar.type).build(),
    CompiledField.Builder("source", TextScalar.type).build()
  )

  /**
   * licenses and markers are both nullable lists, so a returned video may carry null for either
   * while still having a required id.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("licenses",
        License.type.list()).selections(licenses).build(),
    CompiledField.Builder("markers",
        Marker.type.list()).selections(markers).build(),
    CompiledField.Builder("duration", NumberScalar.type).build()
  )

  /**
   * The fields of AgeRatingFragmentSelections.__root apply only when `__typename` is AgeRating.
   */
  private val ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", TextScalar.type.notNull()).build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating"))
        .selections(AgeRatingFragmentSelections.__root).build()
  )

  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", TextScalar.type.notNull()).build()
  )

  /**
   * Selects a non-null logo through the url-only logo list, plus id, title and a nullable
   * logoOpacity. There is no livestream here, unlike the episode fragment's series brands.
   */
  private val brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("logo", Image.type.notNull()).selections(logo).build(),
    CompiledField.Builder("logoOpacity", NumberScalar.type).build()
  )

  /**
   * The non-null members are id, title, images and brands; images and brands are non-null lists of
   * nullable items. parent, video, ageRating, tracking and the scalar fields may be null, and a
   * null object skips its sub-selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("images",
        Image.type.list().notNull())
        .selections(images).build(),
    CompiledField.Builder("parent", Parent.type).selections(parent).build(),
    CompiledField.Builder("path", TextScalar.type).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("tracking", Tracking.type).selections(tracking).build(),
    CompiledField.Builder("type", ContentType.type).build(),
    CompiledField.Builder("video", Video.type).selections(video).build(),
    CompiledField.Builder("ageRating", EpgNowIntent.type).selections(ageRating).build(),
    CompiledField.Builder("brands",
        EasyTracker2.type.list().notNull()).selections(brands).build(),
    CompiledField.Builder("description", TextScalar.type).build(),
    CompiledField.Builder("endsAt", LiveLaneBinding.type).build()
  )
}
