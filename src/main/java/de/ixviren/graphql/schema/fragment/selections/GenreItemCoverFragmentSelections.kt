/*
 * Declares the field selections for a genre item: id, title, a non-null accentColor, an optional
 * image and a path, with the image expanded through the private image list that __root nests under
 * it.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.Field
import apollo.api.Selection
import apollo.api.TypeWrapper
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.StringScalar

object GenreItemCoverFragmentSelections {
  /**
   * Has the same four fields as a cover image. accentColor is asked for with VIBRANT and with
   * DARK_VIBRANT, and the two are aliased so both results fit in one image object.
   */
  private val image: List<Selection> = listOf(
    Field.FieldBuilder("accentColor",
        TypeWrapper.nonNull(HexColorCodeType.type)).alias("lightAccentColor").arguments(
        listOf(
            CompiledArgument.Builder(ImageAdapter.typeField).value("VIBRANT").build()
        )).build(),
    Field.FieldBuilder("accentColor",
        TypeWrapper.nonNull(HexColorCodeType.type)).alias("darkAccentColor").arguments(
        listOf(
            CompiledArgument.Builder(ImageAdapter.typeField).value(
                "DARK_VIBRANT").build()
        )).build(),
    Field.FieldBuilder("type", TypeWrapper.nonNull(ImageType.type)).build(),
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build()
  )
  /**
   * The top-level accentColor takes no argument and no alias, and it does not clash with the
   * aliased ones because those sit one level deeper, under image. image is a single nullable
   * object, not a list.
   */
  val __root: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("accentColor", TypeWrapper.nonNull(HexColorCodeType.type)).build(),
    Field.FieldBuilder("image", ImageAdapter.type).selections(image).build(),
    Field.FieldBuilder("path", StringScalar.type).build()
  )
}
