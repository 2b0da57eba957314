/*
 * Declares the field selections for a livestream: id, markings, quality, a logo, the brand behind
 * it and a gracenoteId. __root nests logo under the stream's own logo field and logoDetailed under
 * brand.logo, so the two logos are read with different detail. The lists are built once, top to
 * bottom, on first access.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.Field
import apollo.api.Selection
import apollo.api.TypeWrapper
import app.graphql.BrandType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.StringScalar
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality

object LivestreamFragmentSelections {
  /**
   * Only the url is read for the stream's own logo.
   */
  private val logo: List<Selection> = listOf(
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build()
  )
  /**
   * A brand logo also gets type and an accentColor without an argument, so no alias is needed.
   */
  private val logoDetailed: List<Selection> = listOf(
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("type", TypeWrapper.nonNull(ImageType.type)).build(),
    Field.FieldBuilder("accentColor", TypeWrapper.nonNull(HexColorCodeType.type)).build()
  )
  /**
   * id, logo and title are non-null; logoOpacity and path may be null.
   */
  private val brand: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("logo", TypeWrapper.nonNull(ImageAdapter.type)).selections(logoDetailed).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("logoOpacity", IntType.type).build(),
    Field.FieldBuilder("path", StringScalar.type).build()
  )
  /**
   * The logo field is aliased liveStreamLogo, so its value comes back under that key rather than
   * under logo. markings is typed with SubscriptionTier here, not MarkingType as in the extra and
   * movie selections. brand is nullable, and a null brand skips its whole nested list.
   */
  val __root: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("markings", TypeWrapper.list(SubscriptionTier.type)).build(),
    Field.FieldBuilder("quality", VideoQuality.type).build(),
    Field.FieldBuilder("logo", TypeWrapper.nonNull(ImageAdapter.type))
        .alias("liveStreamLogo")
        .selections(logo)
        .build(),
    Field.FieldBuilder("brand", BrandType.type).selections(brand).build(),
    Field.FieldBuilder("gracenoteId", StringScalar.type).build()
  )
}
