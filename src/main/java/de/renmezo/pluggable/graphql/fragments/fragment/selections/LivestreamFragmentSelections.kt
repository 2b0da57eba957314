/*
 * Apollo compiled selections for the livestream fragment. The stream's own fields are followed by
 * an aliased logo and a nullable brand with its own logo, and each nested list is declared above
 * the list that reads it.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import types.AccentColor
import types.EasyTracker2
import types.IdScalar
import types.Image
import types.ImageType
import types.NumberScalar
import types.Quality
import types.SettingsAdapter
import types.TextScalar

object LivestreamFragmentSelections {
  /**
   * logo serves the stream's own logo and selects only url. logo1 serves the brand's logo and adds
   * type and accentColor, without an accentColorType argument.
   */
  private val logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", TextScalar.type.notNull()).build()
  )

  private val logo1: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", TextScalar.type.notNull()).build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).build()
  )

  private val brand: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("logo", Image.type.notNull()).selections(logo1).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("logoOpacity", NumberScalar.type).build()
  )

  /**
   * The schema field logo is returned under the alias liveStreamLogo, so the response key differs
   * from the field name. Apollo's normalized cache still keys it by the field name logo. markings
   * is a nullable list, and brand is nullable, so its sub-selection applies only when a brand
   * comes back.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("markings", SettingsAdapter.type.list()).build(),
    CompiledField.Builder("quality", Quality.type).build(),
    CompiledField.Builder("logo", Image.type.notNull()).alias("liveStreamLogo").selections(logo)
        .build(),
    CompiledField.Builder("brand", EasyTracker2.type).selections(brand).build(),
    CompiledField.Builder("gracenoteId", TextScalar.type).build()
  )
}
