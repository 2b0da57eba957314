/*
 * Apollo compiled selection tree for the extra fragment, with `__root` at the end referencing the
 * nested lists declared above it. Under parent the tree goes three levels deep: parent applies
 * onSportsMatch only to SportsMatch objects, which in turn select sportsCompetition. The age
 * rating branch is gated by the includeAgeRating variable, so the same fragment yields different
 * field sets depending on the operation's variables. No field in this tree takes the
 * accentColorType variable.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import types.AccentColor
import types.AudioLanguage
import types.ContentType
import types.EasyTracker2
import types.EpgNowIntent
import types.IdScalar
import types.Image
import types.Marker
import types.MarkerType
import types.NumberScalar
import types.Parent
import types.SportsCompetition
import types.TextScalar
import types.Tracking
import types.Video

object ExtraFragmentSelections {
  private val sportsCompetition: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("description", TextScalar.type).build()
  )

  /**
   * Applied only when the parent's `__typename` is SportsMatch. sportsCompetition inside it is
   * nullable, and when present it adds id, title and an optional description.
   */
  private val onSportsMatch: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("sportsCompetition", SportsCompetition.type).selections(sportsCompetition)
        .build()
  )

  /**
   * Only one concrete type is covered. A parent with any other `__typename`, for example Movie,
   * contributes just `__typename` and nothing from onSportsMatch.
   */
  private val parent: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", TextScalar.type.notNull()).build(),
    CompiledFragment.Builder("SportsMatch", listOf("SportsMatch")).selections(onSportsMatch)
        .build()
  )

  private val audioLanguages: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", TextScalar.type).build()
  )

  private val markers: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", MarkerType.type).build(),
    CompiledField.Builder("end", NumberScalar.type).build(),
    CompiledField.Builder("start", NumberScalar.type).build(),
    CompiledField.Builder("source", TextScalar.type).build()
  )

  /**
   * Unlike the cover fragment's video, this one selects audioLanguages (name only) instead of
   * licenses. Both audioLanguages and markers are nullable lists.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("duration", NumberScalar.type).build(),
    CompiledField.Builder("audioLanguages",
        AudioLanguage.type.list()).selections(audioLanguages).build(),
    CompiledField.Builder("markers",
        Marker.type.list()).selections(markers).build()
  )

  /**
   * accentColor here has no argument, so this logo needs no operation variable.
   */
  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("url", TextScalar.type.notNull()).build(),
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).build()
  )

  /**
   * Brand logo is non-null and uses the three-field logo list above; logoOpacity may be null.
   */
  private val brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("logo", Image.type.notNull()).selections(logo).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("logoOpacity", NumberScalar.type).build()
  )

  private val tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", TextScalar.type).build(),
    CompiledField.Builder("externalAssetId", TextScalar.type).build(),
    CompiledField.Builder("brand", TextScalar.type).build()
  )

  private val ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", TextScalar.type.notNull()).build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating"))
        .selections(AgeRatingFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("parent", Parent.type).selections(parent).build(),
    CompiledField.Builder("type", ContentType.type).build(),
    CompiledField.Builder("video", Video.type).selections(video).build(),
    CompiledField.Builder("brands",
        EasyTracker2.type.list().notNull()).selections(brands).build(),
    CompiledField.Builder("tracking", Tracking.type).selections(tracking).build(),
    // only selected when the includeAgeRating variable is true
    CompiledField.Builder("ageRating", EpgNowIntent.type)
        .condition(listOf(
            CompiledCondition(
                "includeAgeRating",
                false
            ))).selections(ageRating).build()
  )
}
