/*
 * Describes the selection tree for a brand cover as Apollo compiled selections. The public root
 * list holds the brand's own fields, and three of them (logo, livestream, audioStreams) point
 * through selections() to private sub-lists. Kotlin initialises object properties top to bottom,
 * so each sub-list must be declared above the list that nests it. notNull() marks fields the
 * schema guarantees, and list() marks array-typed fields.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import schema.AccentColorType
import schema.AudioStreamType
import schema.BooleanType
import schema.IdType
import schema.ImageType
import schema.LiveStreamType
import schema.LogoType
import schema.QualityType
import schema.StringType

object BrandCoverFragmentSelections {
  /**
   * The accentColor argument is a CompiledVariable, so its value comes from the operation's
   * accentColorType variable when the operation runs, not from a constant here.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("accentColor",
        AccentColorType.type.notNull()).arguments(listOf(CompiledArgument.Builder("type",
        CompiledVariable("accentColorType")).build())).build(),
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * Unlike the EPG brand's livestream, this one asks only for the stream id and its nullable
   * quality.
   */
  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("quality", QualityType.type).build()
  )

  /**
   * Each audio stream contributes only its url, and the url may be null even when the list itself
   * is present.
   */
  private val __audioStreams: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringType.type).build()
  )

  /**
   * Built last because it refers to __logo, __livestream and __audioStreams. Moving it above them
   * would hand null sub-selections to the builders during object initialisation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("path", StringType.type).build(),
    CompiledField.Builder("logo", LogoType.type.notNull()).selections(__logo).build(),
    CompiledField.Builder("livestream", LiveStreamType.type).selections(__livestream).build(),
    CompiledField.Builder("isRadio", BooleanType.type).build(),
    CompiledField.Builder("audioStreams", AudioStreamType.type.list()).selections(__audioStreams).build()
  )
}
