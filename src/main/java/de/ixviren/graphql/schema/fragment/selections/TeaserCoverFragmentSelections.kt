/*
 * Declares the selection tree for a teaser cover: top-level text fields, images, a date window and
 * brands, where each brand carries an optional livestream and a logo. Four root fields are renamed
 * through aliases, so parsed data uses the teaser-prefixed keys rather than the schema field
 * names. Each private list feeds one .selections(...) call. __livestream and __logo must stay
 * above __brands, which reads both during initialization.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledField
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LivestreamAdapter
import app.graphql.LiveStreamGroup
import app.graphql.SubscriptionTier
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality

public object TeaserCoverFragmentSelections {
  /**
   * Same light/dark accent pair as in SportsMatchCoverFragmentSelections: the aliases are needed
   * because both entries ask for accentColor with different argument values, which a single
   * response key cannot hold.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
        .alias("lightAccentColor")
        .arguments(
          listOf(
            CompiledArgument.Builder(ImageAdapter.accentColorTypeArgument)
                .value("VIBRANT")
                .build()
          )
        )
        .build(),
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
        .alias("darkAccentColor")
        .arguments(
          listOf(
            CompiledArgument.Builder(ImageAdapter.accentColorTypeArgument)
                .value("DARK_VIBRANT")
                .build()
          )
        )
        .build(),
    CompiledField.Builder("type", ImageType.type.notNull())
        .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
        .build()
  )

  /**
   * liveStreamGroups and markings are leaf lists with no sub-selection, nullable both as a whole
   * and per entry; only id and title are required.
   */
  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("liveStreamGroups", LiveStreamGroup.type.list())
        .build(),
    CompiledField.Builder("agofCode", StringScalar.type)
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("quality", VideoQuality.qualityType)
        .build(),
    CompiledField.Builder("markings", SubscriptionTier.rawType.list())
        .build()
  )

  /**
   * The first accentColor has no alias and passes no argument, so it keeps the key accentColor;
   * the second passes DARK_VIBRANT under darkAccentColor. Because the keys differ, the two entries
   * do not collide.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
        .build(),
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
        .alias("darkAccentColor")
        .arguments(
          listOf(
            CompiledArgument.Builder(ImageAdapter.accentColorTypeArgument)
                .value("DARK_VIBRANT")
                .build()
          )
        )
        .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
        .build()
  )

  /**
   * livestream is nullable, so a brand without one parses with livestream null, while logo is
   * required and read through __logo.
   */
  private val __brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("livestream", LivestreamAdapter.type)
        .selections(
          __livestream
        )
        .build(),
    CompiledField.Builder("logo", ImageAdapter.type.notNull())
        .selections(
          __logo
        )
        .build(),
    CompiledField.Builder("hasVodContent", BooleanType.type)
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("logoOpacity", IntType.type)
        .build(),
    CompiledField.Builder("path", StringScalar.type)
        .build()
  )

  /**
   * The aliases mean a response carries teaserImages, teaserStartDate, teaserEndDate and
   * teaserBrands, so code reading this fragment by response key must use those names, and dropping
   * an alias would change the key. For example, images comes back under teaserImages, with each
   * entry shaped by __images.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("description", StringScalar.type)
        .build(),
    CompiledField.Builder("relatedPathText", StringScalar.type)
        .build(),
    CompiledField.Builder("relatedPath", StringScalar.type)
        .build(),
    CompiledField.Builder("path", StringScalar.type)
        .build(),
    CompiledField.Builder("information", StringScalar.type)
        .build(),
    CompiledField.Builder("keywords", StringScalar.type.list().notNull())
        .build(),
    CompiledField.Builder("images", ImageAdapter.type.list().notNull())
        .alias("teaserImages")
        .selections(
          __images
        )
        .build(),
    CompiledField.Builder("startDate", TimestampType.type)
        .alias("teaserStartDate")
        .build(),
    CompiledField.Builder("endDate", TimestampType.type)
        .alias("teaserEndDate")
        .build(),
    CompiledField.Builder("brands", BrandType.type.list().notNull())
        .alias("teaserBrands")
        .selections(
          __brands
        )
        .build()
  )
}
