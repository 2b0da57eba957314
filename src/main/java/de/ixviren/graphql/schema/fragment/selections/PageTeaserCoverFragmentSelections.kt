/*
 * Declares the fields fetched for a page teaser cover as nested lists, one per object level. The
 * images, logo and livestream lists are plugged into brands, and brands and images are plugged
 * into the public __root. Only __root is public, so the inner lists are reachable only through it.
 * The lists are declared innermost first because object properties are initialized top to bottom,
 * and each parent's initializer reads its children.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.BooleanType
import app.graphql.DateScalarAdapters
import app.graphql.HexColorCodeType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IdType
import app.graphql.IntType
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamAdapter
import app.graphql.StringScalar
import app.graphql.SubscriptionTier
import app.graphql.BrandType
import app.graphql.VideoQuality
import apollo.api.b0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.x_2

public object PageTeaserCoverFragmentSelections {
  /**
   * accentColor appears twice, once with VIBRANT and once with DARK_VIBRANT. GraphQL does not
   * allow one response key for a field requested with different arguments, so the two copies come
   * back as lightAccentColor and darkAccentColor.
   */
  private val __images: List<b0_2> = listOf(
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a(
        "lightAccentColor").b(listOf(s_2.a_2(ImageAdapter.typeField).b("VIBRANT").a())).c(),
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).a(
        "darkAccentColor").b(listOf(s_2.a_2(ImageAdapter.typeField).b("DARK_VIBRANT").a())).c(),
    v_2.a_2("type", x_2.b(ImageType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c(),
  )

  private val __livestream: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("liveStreamGroups", x_2.a(LiveStreamGroup.type)).c(),
    v_2.a_2("agofCode", StringScalar.adapter.type).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("quality", VideoQuality.qualityType).c(),
    v_2.a_2("markings", x_2.a(SubscriptionTier.rawType)).c(),
  )

  private val __logo: List<b0_2> = listOf(
    v_2.a_2("accentColor", x_2.b(HexColorCodeType.type)).c(),
    v_2.a_2("url", x_2.b(StringScalar.adapter.type)).c(),
  )

  private val __brands: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("livestream", LivestreamAdapter.type).e(__livestream).c(),
    v_2.a_2("logo", x_2.b(ImageAdapter.type)).e(__logo).c(),
    v_2.a_2("hasVodContent", BooleanType.type).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("logoOpacity", IntType.type).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
  )

  /**
   * images, startDate, endDate and brands are returned as teaserImages, teaserStartDate,
   * teaserEndDate and teaserBrands. Reading the response means looking up these names, not the
   * schema field names.
   */
  public val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
    v_2.a_2("title", x_2.b(StringScalar.adapter.type)).c(),
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("relatedPathText", StringScalar.adapter.type).c(),
    v_2.a_2("relatedPath", StringScalar.adapter.type).c(),
    v_2.a_2("path", StringScalar.adapter.type).c(),
    v_2.a_2("information", StringScalar.adapter.type).c(),
    v_2.a_2("keywords", x_2.b(x_2.a(StringScalar.adapter.type))).c(),
    v_2.a_2("images", x_2.b(x_2.a(ImageAdapter.type))).a("teaserImages").e(__images).c(),
    v_2.a_2("startDate", DateScalarAdapters.type).a("teaserStartDate").c(),
    v_2.a_2("endDate", DateScalarAdapters.type).a("teaserEndDate").c(),
    v_2.a_2("brands", x_2.b(x_2.a(BrandType.brandType))).a("teaserBrands").e(__brands).c(),
    v_2.a_2("label", StringScalar.adapter.type).c(),
  )
}
