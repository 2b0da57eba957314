/*
 * Apollo compiled selections for the genre item cover fragment: five top-level fields, with the
 * nullable image object nested through the image list declared above `__root`.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import types.AccentColor
import types.IdScalar
import types.Image
import types.ImageType
import types.TextScalar

object GenreItemCoverFragmentSelections {
  /**
   * The nested image's accentColor takes its type from the accentColorType operation variable,
   * whereas the item's own top-level accentColor takes no argument. Both are non-null.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("type", CompiledVariable("accentColorType")).build()))
        .build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", TextScalar.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("title", TextScalar.type.notNull()).build(),
    CompiledField.Builder("accentColor", AccentColor.type.notNull()).build(),
    CompiledField.Builder("image", Image.type).selections(image).build(),
    CompiledField.Builder("path", TextScalar.type).build()
  )
}
